/*
 * Exposes the ten id-carrying views of activity_activity_details as final fields, including root
 * for the layout's top view. The inflate overloads load that layout, and the bind overloads wrap a
 * view already inflated from it.
 */
package com.ixnoria.fitket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnoria.fitket.R;

/**
 * Holds a final reference to each view with an id in activity_activity_details.
 */
public abstract class ActivityActivityDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final Button btnTaskAction;

  @NonNull
  public final ImageView imgBanner;

  /**
   * Refers to the layout's top view, the same view that getRoot() returns after binding.
   */
  @NonNull
  public final View root;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvEarnPoint;

  @NonNull
  public final TextView tvRuns;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTime;

  /**
   * Takes ten views in field-name order, starting with btnBack; the subclass chooses which mapped
   * slot fills each one.
   */
  protected ActivityActivityDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, Button btnPlay, Button btnTaskAction,
      ImageView imgBanner, View root, TextView title, TextView tvEarnPoint, TextView tvRuns,
      TextView tvSubTitle, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnPlay = btnPlay;
    this.btnTaskAction = btnTaskAction;
    this.imgBanner = imgBanner;
    this.root = root;
    this.title = title;
    this.tvEarnPoint = tvEarnPoint;
    this.tvRuns = tvRuns;
    this.tvSubTitle = tvSubTitle;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActivityActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and the default component, so the returned root is detached and has default
    // layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as the parent with attach set to false inflates the layout standalone.
    return ViewDataBinding.<ActivityActivityDetailsBinding>inflateInternal(inflater, R.layout.activity_activity_details, null, false, component);
  }

  @NonNull
  public static ActivityActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent lets the layout's own sizes resolve; attachToParent true also adds the root as a
    // child.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the activity_activity_details layout id.
    return ViewDataBinding.<ActivityActivityDetailsBinding>inflateInternal(inflater, R.layout.activity_activity_details, root, attachToRoot, component);
  }

  public static ActivityActivityDetailsBinding bind(@NonNull View view) {
    // Uses the default component; bind returns the binding for an already inflated root of this
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityActivityDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a root of activity_activity_details.
    return (ActivityActivityDetailsBinding)bind(component, view, R.layout.activity_activity_details);
  }
}

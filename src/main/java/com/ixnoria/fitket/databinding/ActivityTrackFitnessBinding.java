/*
 * Exposes the single view with an id in activity_track_fitness, a button, as a final non-null
 * field. It also supplies static inflate and bind factories. The inflate overloads funnel into
 * ViewDataBinding.inflateInternal with R.layout.activity_track_fitness, and the bind overloads
 * into the inherited bind with the same id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixnoria.fitket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnoria.fitket.R;

/**
 * Holds a final reference to each view with an id in activity_track_fitness.
 */
public abstract class ActivityTrackFitnessBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConnectFit;

  /**
   * Sets the button field once; because it is final, the subclass must supply it here.
   */
  protected ActivityTrackFitnessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConnectFit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConnectFit = btnConnectFit;
  }

  @NonNull
  public static ActivityTrackFitnessBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent, so the root is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrackFitnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false means no container layout params are applied to the root.
    return ViewDataBinding.<ActivityTrackFitnessBinding>inflateInternal(inflater, R.layout.activity_track_fitness, null, false, component);
  }

  @NonNull
  public static ActivityTrackFitnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the tree is added to parent; when false, parent only supplies
    // layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrackFitnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTrackFitnessBinding>inflateInternal(inflater, R.layout.activity_track_fitness, root, attachToRoot, component);
  }

  public static ActivityTrackFitnessBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_track_fitness layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrackFitnessBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds by R.layout.activity_track_fitness, then casts the result to this type.
    return (ActivityTrackFitnessBinding)bind(component, view, R.layout.activity_track_fitness);
  }
}

/*
 * Exposes the twelve id-carrying views of activity_challenge as final fields, among them one named
 * root. The inflate overloads load the layout, and the bind overloads wrap a view already loaded
 * from it. Each returns the binding typed as ActivityChallengeBinding.
 */
package com.ixnoria.fitket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnoria.fitket.R;

/**
 * Holds a final reference to each view with an id in activity_challenge.
 */
public abstract class ActivityChallengeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final Button btnTaskAction;

  @NonNull
  public final ImageView imgBanner;

  /**
   * playAudio and recordVideo are typed as plain View, so only View methods are available without
   * a cast.
   */
  @NonNull
  public final View playAudio;

  @NonNull
  public final TextView playTxt;

  @NonNull
  public final View recordVideo;

  @NonNull
  public final View root;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvEarnPoint;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Typed as a LinearLayout, so its children can be added or removed through this field.
   */
  @NonNull
  public final LinearLayout videoRecordLinear;

  /**
   * Takes the twelve views in field-name order and stores each one as given. _localFieldCount is
   * the number of observable fields tracked.
   */
  protected ActivityChallengeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, Button btnPlay, Button btnTaskAction, ImageView imgBanner, View playAudio,
      TextView playTxt, View recordVideo, View root, TextView title, TextView tvEarnPoint,
      TextView tvSubTitle, LinearLayout videoRecordLinear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnPlay = btnPlay;
    this.btnTaskAction = btnTaskAction;
    this.imgBanner = imgBanner;
    this.playAudio = playAudio;
    this.playTxt = playTxt;
    this.recordVideo = recordVideo;
    this.root = root;
    this.title = title;
    this.tvEarnPoint = tvEarnPoint;
    this.tvSubTitle = tvSubTitle;
    this.videoRecordLinear = videoRecordLinear;
  }

  @NonNull
  public static ActivityChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent; the root comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates activity_challenge and returns its binding cast to this type.
    return ViewDataBinding.<ActivityChallengeBinding>inflateInternal(inflater, R.layout.activity_challenge, null, false, component);
  }

  @NonNull
  public static ActivityChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent; with false, parent only supplies
    // layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChallengeBinding>inflateInternal(inflater, R.layout.activity_challenge, root, attachToRoot, component);
  }

  public static ActivityChallengeBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_challenge, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChallengeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChallengeBinding)bind(component, view, R.layout.activity_challenge);
  }
}

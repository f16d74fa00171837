/*
 * Exposes typed, final references to the views of the activity_goal_set layout, together with
 * static factories that inflate that layout or bind a view already inflated from it. The overloads
 * without a component fill in DataBindingUtil.getDefaultComponent(). The component-taking
 * overloads then call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_goal_set. A subclass passes the view instances to the protected constructor,
 * which stores each one.
 */
package com.ixnoria.fitket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.airbnb.lottie.LottieAnimationView;
import com.ixnoria.fitket.R;

public abstract class ActivityGoalSetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSetGoal;

  /**
   * circularProgress comes from a third-party circular progress indicator library, so that library
   * must be on the classpath for the layout to inflate.
   */
  @NonNull
  public final CircularProgressIndicator circularProgress;

  @NonNull
  public final LinearLayout llRuns;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * runAnim is a Lottie animation view, so it plays only the animation the layout or code assigns
   * to it.
   */
  @NonNull
  public final LottieAnimationView runAnim;

  @NonNull
  public final RelativeLayout secondSectionLinear;

  @NonNull
  public final RelativeLayout thirdSectionLinear;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDesc;

  /**
   * tvRunsHundreds, tvRunsOnes and tvRunsTens are three separate TextViews, so callers set each
   * one on its own.
   */
  @NonNull
  public final TextView tvRunsHundreds;

  @NonNull
  public final TextView tvRunsOnes;

  @NonNull
  public final TextView tvRunsTens;

  /**
   * Views are supplied by position, so a subclass must keep this exact parameter order.
   * _localFieldCount is forwarded unchanged to ViewDataBinding.
   */
  protected ActivityGoalSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSetGoal, CircularProgressIndicator circularProgress, LinearLayout llRuns,
      RelativeLayout relativeLayout, LottieAnimationView runAnim,
      RelativeLayout secondSectionLinear, RelativeLayout thirdSectionLinear, TextView title,
      TextView tvDesc, TextView tvRunsHundreds, TextView tvRunsOnes, TextView tvRunsTens) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSetGoal = btnSetGoal;
    this.circularProgress = circularProgress;
    this.llRuns = llRuns;
    this.relativeLayout = relativeLayout;
    this.runAnim = runAnim;
    this.secondSectionLinear = secondSectionLinear;
    this.thirdSectionLinear = thirdSectionLinear;
    this.title = title;
    this.tvDesc = tvDesc;
    this.tvRunsHundreds = tvRunsHundreds;
    this.tvRunsOnes = tvRunsOnes;
    this.tvRunsTens = tvRunsTens;
  }

  @NonNull
  public static ActivityGoalSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoalSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root is detached and has no parent layout
    // params.
    return ViewDataBinding.<ActivityGoalSetBinding>inflateInternal(inflater, R.layout.activity_goal_set, null, false, component);
  }

  @NonNull
  public static ActivityGoalSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying a parent gives the root matching layout params. attachToParent true also adds the
    // root to that parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoalSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGoalSetBinding>inflateInternal(inflater, R.layout.activity_goal_set, root, attachToRoot, component);
  }

  public static ActivityGoalSetBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoalSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The library chooses the binding class from the layout id. The cast therefore holds only for
    // a view inflated from activity_goal_set.
    return (ActivityGoalSetBinding)bind(component, view, R.layout.activity_goal_set);
  }
}

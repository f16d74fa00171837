/*
 * Holds typed references to three views of the activity_info1 layout, one Button and two
 * TextViews, with the same inflate and bind entry points as the home page binding. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to their deprecated twins, which
 * give R.layout.activity_info1 to the ViewDataBinding helpers.
 */
package com.ixnoria.fitket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnoria.fitket.R;

public abstract class ActivityInfo1Binding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDesc;

  /**
   * Arguments are positional. Swapping title and tvDesc, both TextViews, would compile but store
   * each view in the other's field.
   */
  protected ActivityInfo1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, TextView title, TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.title = title;
    this.tvDesc = tvDesc;
  }

  @NonNull
  public static ActivityInfo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInfo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInfo1Binding>inflateInternal(inflater, R.layout.activity_info1, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInfo1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInfo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false for attachToRoot, so the caller must place the returned root itself.
    return ViewDataBinding.<ActivityInfo1Binding>inflateInternal(inflater, R.layout.activity_info1, null, false, component);
  }

  public static ActivityInfo1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInfo1Binding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding found for the view is of another class.
    return (ActivityInfo1Binding)bind(component, view, R.layout.activity_info1);
  }
}

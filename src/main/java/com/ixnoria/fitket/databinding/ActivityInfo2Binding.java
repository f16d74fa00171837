/*
 * Exposes the button and description views of activity_info2 as final fields, together with static
 * factories that either inflate the layout or wrap a view tree that is already inflated. Overloads
 * without a component fall back to DataBindingUtil's default component. Overloads without a parent
 * inflate detached. Every path ends in ViewDataBinding, which builds the binding for
 * R.layout.activity_info2 and fills these fields through the protected constructor.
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

/**
 * Holds a final reference to each view with an id in activity_info2.
 */
public abstract class ActivityInfo2Binding extends ViewDataBinding {
  @NonNull
  public final Button btnGetStarted;

  @NonNull
  public final TextView tvDesc;

  /**
   * Takes views that the subclass has already cast. ActivityInfo2BindingImpl passes 0 for
   * _localFieldCount.
   */
  protected ActivityInfo2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGetStarted, TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetStarted = btnGetStarted;
    this.tvDesc = tvDesc;
  }

  @NonNull
  public static ActivityInfo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root gets no layout params from a
    // container and the caller must add it to a hierarchy.
    return ViewDataBinding.<ActivityInfo2Binding>inflateInternal(inflater, R.layout.activity_info2, null, false, component);
  }

  @NonNull
  public static ActivityInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInfo2Binding>inflateInternal(inflater, R.layout.activity_info2, root, attachToRoot, component);
  }

  public static ActivityInfo2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInfo2Binding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from activity_info2 instead of inflating a new one.
    // The cast assumes the view came from that layout.
    return (ActivityInfo2Binding)bind(component, view, R.layout.activity_info2);
  }
}

/*
 * Gives typed access to the activities_fragment layout. The inflate overloads load that layout
 * through ViewDataBinding.inflateInternal, and bind wraps a view already inflated from it. Each
 * returns the binding whose listView field holds the layout's list.
 */
package com.ixnoria.fitket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnoria.fitket.R;

/**
 * Holds a final reference to each view with an id in activities_fragment.
 */
public abstract class ActivitiesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ListView listView;

  /**
   * Receives the view already looked up by the subclass. _localFieldCount is how many observable
   * fields the binding tracks.
   */
  protected ActivitiesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
  }

  @NonNull
  public static ActivitiesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component set on DataBindingUtil as the default and no parent, so the root is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitiesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitiesFragmentBinding>inflateInternal(inflater, R.layout.activities_fragment, null, false, component);
  }

  @NonNull
  public static ActivitiesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the inflated root to parent; false only uses parent for layout
    // parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitiesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitiesFragmentBinding>inflateInternal(inflater, R.layout.activities_fragment, root, attachToRoot, component);
  }

  public static ActivitiesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitiesFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activities_fragment.
    return (ActivitiesFragmentBinding)bind(component, view, R.layout.activities_fragment);
  }
}

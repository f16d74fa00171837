/*
 * Wraps the three views with ids in activity_state_wise_teams, a submit button, a skip view and a
 * RecyclerView, in final non-null fields. It offers static factories to inflate the layout or bind
 * an existing root. Every inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.activity_state_wise_teams, and every bind overload reaches the inherited bind with that
 * id. Missing component arguments are filled with DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.ixnoria.fitket.R;

/**
 * Holds a final reference to each view with an id in activity_state_wise_teams.
 */
public abstract class ActivityStateWiseTeamsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  /**
   * Typed as a plain View, so any widget-specific call on it needs a cast.
   */
  @NonNull
  public final View skip;

  @NonNull
  public final RecyclerView teamsRecyclerView;

  /**
   * The argument order is button, skip, then RecyclerView. This differs from the id slot order
   * used by the subclass, so each argument must be matched by type and name, not by position in
   * the layout.
   */
  protected ActivityStateWiseTeamsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmit, View skip, RecyclerView teamsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.skip = skip;
    this.teamsRecyclerView = teamsRecyclerView;
  }

  @NonNull
  public static ActivityStateWiseTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and carries no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStateWiseTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false returns the tree unattached for the caller to place.
    return ViewDataBinding.<ActivityStateWiseTeamsBinding>inflateInternal(inflater, R.layout.activity_state_wise_teams, null, false, component);
  }

  @NonNull
  public static ActivityStateWiseTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params; attachToParent controls whether the tree is also added as a
    // child.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStateWiseTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStateWiseTeamsBinding>inflateInternal(inflater, R.layout.activity_state_wise_teams, root, attachToRoot, component);
  }

  public static ActivityStateWiseTeamsBinding bind(@NonNull View view) {
    // The view passed must be the root of an inflated activity_state_wise_teams layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStateWiseTeamsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds by the layout id and casts, so a view from another layout will not yield this type.
    return (ActivityStateWiseTeamsBinding)bind(component, view, R.layout.activity_state_wise_teams);
  }
}

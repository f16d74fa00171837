/*
 * Holds the nine id'd views of activity_rewards as final fields. Among them are a RecyclerView, a
 * SwipeRefreshLayout and two LinearLayouts. It also offers static factories that inflate the
 * layout or bind an existing view. Factories without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overload. A subclass
 * assigns the fields once, through the constructor.
 */
package com.ixnoria.fitket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixnoria.fitket.R;

/**
 * Holds a final reference to each view with an id in activity_rewards.
 */
public abstract class ActivityRewardsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView categoryItemlist;

  @NonNull
  public final ImageView chores;

  /**
   * Typed only as View, so callers must cast to use anything beyond View methods.
   */
  @NonNull
  public final View claimedButton;

  @NonNull
  public final ImageView imageback;

  @NonNull
  public final TextView noRewardDesc;

  /**
   * Both this and rewardsLinear are LinearLayouts, so their types alone do not keep them apart
   * when they are passed in.
   */
  @NonNull
  public final LinearLayout noRewardsLinear;

  @NonNull
  public final LinearLayout rewardsLinear;

  @NonNull
  public final SwipeRefreshLayout rewardsRefresh;

  @NonNull
  public final TextView totalruns;

  /**
   * Parameters are in alphabetical order of the field names, not layout order. A subclass must
   * pass each view to the parameter of the same name, because the two ImageViews, two TextViews
   * and two LinearLayouts could each be swapped without a type error.
   */
  protected ActivityRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView categoryItemlist, ImageView chores, View claimedButton, ImageView imageback,
      TextView noRewardDesc, LinearLayout noRewardsLinear, LinearLayout rewardsLinear,
      SwipeRefreshLayout rewardsRefresh, TextView totalruns) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryItemlist = categoryItemlist;
    this.chores = chores;
    this.claimedButton = claimedButton;
    this.imageback = imageback;
    this.noRewardDesc = noRewardDesc;
    this.noRewardsLinear = noRewardsLinear;
    this.rewardsLinear = rewardsLinear;
    this.rewardsRefresh = rewardsRefresh;
    this.totalruns = totalruns;
  }

  @NonNull
  public static ActivityRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component. The root is inflated without a parent and comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRewardsBinding>inflateInternal(inflater, R.layout.activity_rewards, null, false, component);
  }

  @NonNull
  public static ActivityRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, and attachToRoot only has an effect when a root is given.
    return ViewDataBinding.<ActivityRewardsBinding>inflateInternal(inflater, R.layout.activity_rewards, root, attachToRoot, component);
  }

  public static ActivityRewardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRewardsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for a view inflated from activity_rewards.
    return (ActivityRewardsBinding)bind(component, view, R.layout.activity_rewards);
  }
}

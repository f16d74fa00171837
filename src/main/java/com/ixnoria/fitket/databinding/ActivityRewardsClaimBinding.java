/*
 * Holds the two id'd views of activity_rewards_claim, an ImageView and a RecyclerView, as final
 * fields. It also offers static factories that inflate the layout or bind an existing view.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overload. That overload resolves the layout through R.layout.activity_rewards_claim.
 */
package com.ixnoria.fitket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnoria.fitket.R;

/**
 * Holds a final reference to each view with an id in activity_rewards_claim.
 */
public abstract class ActivityRewardsClaimBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageback;

  @NonNull
  public final RecyclerView list;

  /**
   * Only subclasses call this, passing views they have already resolved. Each field is set once.
   */
  protected ActivityRewardsClaimBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageback, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageback = imageback;
    this.list = list;
  }

  @NonNull
  public static ActivityRewardsClaimBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflated root comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRewardsClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRewardsClaimBinding>inflateInternal(inflater, R.layout.activity_rewards_claim, null, false, component);
  }

  @NonNull
  public static ActivityRewardsClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRewardsClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, and attachToRoot only has an effect when a root is given.
    return ViewDataBinding.<ActivityRewardsClaimBinding>inflateInternal(inflater, R.layout.activity_rewards_claim, root, attachToRoot, component);
  }

  public static ActivityRewardsClaimBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_rewards_claim, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRewardsClaimBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRewardsClaimBinding)bind(component, view, R.layout.activity_rewards_claim);
  }
}

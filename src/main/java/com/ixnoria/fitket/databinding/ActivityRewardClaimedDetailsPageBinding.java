/*
 * Holds the eleven id'd views of activity_reward_claimed_details_page as final fields: nine
 * TextViews and two ImageViews. It also offers static factories that either inflate the layout or
 * bind a view that already exists. A subclass assigns the fields once, in the constructor.
 * Factories without a component argument fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the overload that takes one.
 */
package com.ixnoria.fitket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnoria.fitket.R;

/**
 * Holds a final reference to each view with an id in activity_reward_claimed_details_page.
 */
public abstract class ActivityRewardClaimedDetailsPageBinding extends ViewDataBinding {
  @NonNull
  public final TextView claimedItemTitle;

  @NonNull
  public final TextView claimedItemdesc;

  @NonNull
  public final TextView deliveryDate;

  @NonNull
  public final TextView estDeliveryDate;

  @NonNull
  public final ImageView imageList;

  @NonNull
  public final ImageView imageback;

  @NonNull
  public final TextView orderDate1;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView orderMobileNumber;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView shippingAddress;

  /**
   * Parameters are in alphabetical order of the field names, which differs from the order of the
   * views in the layout. A subclass must match each view to the parameter of the same name. Nine
   * TextView parameters would accept a swapped pair without any type error.
   */
  protected ActivityRewardClaimedDetailsPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView claimedItemTitle, TextView claimedItemdesc,
      TextView deliveryDate, TextView estDeliveryDate, ImageView imageList, ImageView imageback,
      TextView orderDate1, TextView orderId, TextView orderMobileNumber, TextView orderStatus,
      TextView shippingAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.claimedItemTitle = claimedItemTitle;
    this.claimedItemdesc = claimedItemdesc;
    this.deliveryDate = deliveryDate;
    this.estDeliveryDate = estDeliveryDate;
    this.imageList = imageList;
    this.imageback = imageback;
    this.orderDate1 = orderDate1;
    this.orderId = orderId;
    this.orderMobileNumber = orderMobileNumber;
    this.orderStatus = orderStatus;
    this.shippingAddress = shippingAddress;
  }

  @NonNull
  public static ActivityRewardClaimedDetailsPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component. With no parent, the root comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRewardClaimedDetailsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRewardClaimedDetailsPageBinding>inflateInternal(inflater, R.layout.activity_reward_claimed_details_page, null, false, component);
  }

  @NonNull
  public static ActivityRewardClaimedDetailsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRewardClaimedDetailsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, and attachToRoot only has an effect when a root is given.
    return ViewDataBinding.<ActivityRewardClaimedDetailsPageBinding>inflateInternal(inflater, R.layout.activity_reward_claimed_details_page, root, attachToRoot, component);
  }

  public static ActivityRewardClaimedDetailsPageBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_reward_claimed_details_page rather than
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRewardClaimedDetailsPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRewardClaimedDetailsPageBinding)bind(component, view, R.layout.activity_reward_claimed_details_page);
  }
}

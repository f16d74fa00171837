/*
 * Holds the sixteen id'd views of activity_rewards_address as final fields: seven EditTexts, two
 * Spinners, two ImageViews, two TextViews and three plain Views. It also offers static factories
 * that inflate the layout or bind an existing view. Factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overload. A subclass sets the fields
 * once, in the constructor.
 */
package com.ixnoria.fitket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnoria.fitket.R;

/**
 * Holds a final reference to each view with an id in activity_rewards_address.
 */
public abstract class ActivityRewardsAddressBinding extends ViewDataBinding {
  @NonNull
  public final EditText address1;

  @NonNull
  public final EditText address2;

  /**
   * A Spinner, like state, so its value comes from a selected item rather than typed text.
   */
  @NonNull
  public final Spinner city;

  /**
   * Typed only as View, like delete and orderPlaced, so callers get View methods here unless they
   * cast.
   */
  @NonNull
  public final View clearAddress;

  @NonNull
  public final EditText country;

  @NonNull
  public final View delete;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final ImageView imageList;

  @NonNull
  public final ImageView imageback;

  @NonNull
  public final EditText landMark;

  @NonNull
  public final View orderPlaced;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final TextView rewardclaimTitle;

  @NonNull
  public final TextView rewardclaimdesc;

  @NonNull
  public final Spinner state;

  @NonNull
  public final EditText zip;

  /**
   * Parameters are in alphabetical order of the field names, not layout order. Seven EditText
   * parameters would accept a swapped pair without a type error, so each view must go to the
   * parameter of the same name.
   */
  protected ActivityRewardsAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText address1, EditText address2, Spinner city, View clearAddress,
      EditText country, View delete, EditText firstName, ImageView imageList, ImageView imageback,
      EditText landMark, View orderPlaced, EditText phoneNumber, TextView rewardclaimTitle,
      TextView rewardclaimdesc, Spinner state, EditText zip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address1 = address1;
    this.address2 = address2;
    this.city = city;
    this.clearAddress = clearAddress;
    this.country = country;
    this.delete = delete;
    this.firstName = firstName;
    this.imageList = imageList;
    this.imageback = imageback;
    this.landMark = landMark;
    this.orderPlaced = orderPlaced;
    this.phoneNumber = phoneNumber;
    this.rewardclaimTitle = rewardclaimTitle;
    this.rewardclaimdesc = rewardclaimdesc;
    this.state = state;
    this.zip = zip;
  }

  @NonNull
  public static ActivityRewardsAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component. The root is inflated without a parent and returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRewardsAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRewardsAddressBinding>inflateInternal(inflater, R.layout.activity_rewards_address, null, false, component);
  }

  @NonNull
  public static ActivityRewardsAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRewardsAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, and attachToRoot only matters when a root is supplied.
    return ViewDataBinding.<ActivityRewardsAddressBinding>inflateInternal(inflater, R.layout.activity_rewards_address, root, attachToRoot, component);
  }

  public static ActivityRewardsAddressBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_rewards_address, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRewardsAddressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRewardsAddressBinding)bind(component, view, R.layout.activity_rewards_address);
  }
}

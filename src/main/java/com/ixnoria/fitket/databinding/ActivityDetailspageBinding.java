/*
 * Holds typed, final references to the views of the activity_detailspage layout, so screens can
 * reach them without looking each one up. It also offers static factories that either inflate that
 * layout or wrap a view already inflated from it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_detailspage, and every bind overload ends
 * in ViewDataBinding.bind with the same layout id. The overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent(). ActivityDetailspageBindingImpl extends this class and
 * hands the views to the protected constructor.
 */
package com.ixnoria.fitket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixnoria.fitket.R;

public abstract class ActivityDetailspageBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so a binding instance keeps pointing
   * at the same view tree for its whole life.
   */
  @NonNull
  public final Button claimButton;

  @NonNull
  public final TextView detailitemTitle;

  @NonNull
  public final ImageView imageback;

  @NonNull
  public final ImageView itemClaimType;

  @NonNull
  public final TextView itemDetailDesc;

  @NonNull
  public final TextView itemRuns;

  @NonNull
  public final TextView itemShortDesc;

  @NonNull
  public final LinearLayout layoutDot;

  @NonNull
  public final RelativeLayout notEligibleLayout;

  @NonNull
  public final TextView noteligible;

  @NonNull
  public final TextView productName;

  @NonNull
  public final RelativeLayout rlCovidDisclaimer;

  @NonNull
  public final Spinner spinnersize;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final RelativeLayout toplayout;

  @NonNull
  public final TextView tvCovid19Disclaimer;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The views are matched by position, not by name, so a subclass must pass them in exactly this
   * parameter order. _localFieldCount goes straight to ViewDataBinding;
   * ActivityDetailspageBindingImpl passes 0.
   */
  protected ActivityDetailspageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button claimButton, TextView detailitemTitle, ImageView imageback, ImageView itemClaimType,
      TextView itemDetailDesc, TextView itemRuns, TextView itemShortDesc, LinearLayout layoutDot,
      RelativeLayout notEligibleLayout, TextView noteligible, TextView productName,
      RelativeLayout rlCovidDisclaimer, Spinner spinnersize, RelativeLayout toolbar,
      RelativeLayout toplayout, TextView tvCovid19Disclaimer, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.claimButton = claimButton;
    this.detailitemTitle = detailitemTitle;
    this.imageback = imageback;
    this.itemClaimType = itemClaimType;
    this.itemDetailDesc = itemDetailDesc;
    this.itemRuns = itemRuns;
    this.itemShortDesc = itemShortDesc;
    this.layoutDot = layoutDot;
    this.notEligibleLayout = notEligibleLayout;
    this.noteligible = noteligible;
    this.productName = productName;
    this.rlCovidDisclaimer = rlCovidDisclaimer;
    this.spinnersize = spinnersize;
    this.toolbar = toolbar;
    this.toplayout = toplayout;
    this.tvCovid19Disclaimer = tvCovid19Disclaimer;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityDetailspageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default binding component, so ordinary
    // callers never handle a component themselves.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailspageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view itself.
    return ViewDataBinding.<ActivityDetailspageBinding>inflateInternal(inflater, R.layout.activity_detailspage, null, false, component);
  }

  @NonNull
  public static ActivityDetailspageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving a parent lets the layout's root take layout params from it. Passing attachToParent
    // true also adds the root to that parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailspageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDetailspageBinding>inflateInternal(inflater, R.layout.activity_detailspage, root, attachToRoot, component);
  }

  public static ActivityDetailspageBinding bind(@NonNull View view) {
    // Use this form when the view tree already exists and only the typed field access is needed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailspageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding library which binding class to build for the given
    // view. The cast relies on that view having been inflated from activity_detailspage.
    return (ActivityDetailspageBinding)bind(component, view, R.layout.activity_detailspage);
  }
}

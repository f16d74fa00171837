/*
 * Keeps typed, non-null references to the eight views with ids in activity_user_progress: images,
 * text fields, a TabLayout, a ViewPager and a CircleImageView. It also exposes static factories
 * that inflate the layout or bind a root that already exists. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_user_progress, and each bind overload
 * ends in the inherited bind with the same id. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixnoria.fitket.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds a final reference to each view with an id in activity_user_progress.
 */
public abstract class ActivityUserProgressBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImg;

  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final ImageView imgEdtprofile;

  /**
   * The TabLayout and the ViewPager below are separate fields; nothing in this class connects one
   * to the other.
   */
  @NonNull
  public final TabLayout slidingTabs;

  @NonNull
  public final TextView tvProfileLevel;

  @NonNull
  public final TextView tvProfileName;

  @NonNull
  public final TextView tvStreak;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The eight views arrive in field order and each final field is assigned exactly once. Three of
   * the arguments are TextViews and two are ImageViews, so a swapped pair would still compile; the
   * subclass must keep each one in its named slot.
   */
  protected ActivityUserProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImg, CircleImageView circleImageView, ImageView imgEdtprofile,
      TabLayout slidingTabs, TextView tvProfileLevel, TextView tvProfileName, TextView tvStreak,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.circleImageView = circleImageView;
    this.imgEdtprofile = imgEdtprofile;
    this.slidingTabs = slidingTabs;
    this.tvProfileLevel = tvProfileLevel;
    this.tvProfileName = tvProfileName;
    this.tvStreak = tvStreak;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityUserProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and inflates detached, without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attach false leave the root without container layout params.
    return ViewDataBinding.<ActivityUserProgressBinding>inflateInternal(inflater, R.layout.activity_user_progress, null, false, component);
  }

  @NonNull
  public static ActivityUserProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params; attachToParent decides whether the tree is also added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserProgressBinding>inflateInternal(inflater, R.layout.activity_user_progress, root, attachToRoot, component);
  }

  public static ActivityUserProgressBinding bind(@NonNull View view) {
    // Expects the root of an inflated activity_user_progress layout and uses the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds against R.layout.activity_user_progress and casts the result to this type.
    return (ActivityUserProgressBinding)bind(component, view, R.layout.activity_user_progress);
  }
}

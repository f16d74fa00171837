/*
 * Exposes the back image, spinner, tab strip, view pager and a second image of
 * activity_leader_board as final fields. It also offers static factories that inflate the layout
 * or bind to an existing view. The two-argument inflate and the one-argument bind plug in
 * DataBindingUtil's default component, then defer to the deprecated overloads. Those call
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_leader_board, which creates the
 * binding and passes the views to the protected constructor.
 */
package com.ixnoria.fitket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixnoria.fitket.R;

/**
 * Holds a final reference to each view with an id in activity_leader_board.
 */
public abstract class ActivityLeaderBoardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chores;

  @NonNull
  public final ImageView imageback;

  @NonNull
  public final TabLayout slidingTabs;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters come in the alphabetical order of the fields. This differs from the id order used
   * by ActivityLeaderBoardBindingImpl's slot table, so the subclass must match them by position
   * with care.
   */
  protected ActivityLeaderBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView chores, ImageView imageback, TabLayout slidingTabs, Spinner spinner,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chores = chores;
    this.imageback = imageback;
    this.slidingTabs = slidingTabs;
    this.spinner = spinner;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityLeaderBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout is inflated standalone and the caller must add
    // the returned root itself.
    return ViewDataBinding.<ActivityLeaderBoardBinding>inflateInternal(inflater, R.layout.activity_leader_board, null, false, component);
  }

  @NonNull
  public static ActivityLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's default component, then defers to the four-argument form.
    // attachToParent only has an effect when parent is not null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLeaderBoardBinding>inflateInternal(inflater, R.layout.activity_leader_board, root, attachToRoot, component);
  }

  /**
   * Wraps a view tree that was already inflated from activity_leader_board rather than creating a
   * new one.
   */
  public static ActivityLeaderBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLeaderBoardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLeaderBoardBinding)bind(component, view, R.layout.activity_leader_board);
  }
}

/*
 * Gives typed access to the views of the activity_feed layout, and provides static inflate and
 * bind factories for that layout. The factories that take no component pass
 * DataBindingUtil.getDefaultComponent() down to the component-taking versions. Those versions call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_feed. The
 * protected constructor receives the view instances from ActivityFeedBindingImpl and stores them
 * in final fields.
 */
package com.ixnoria.fitket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixnoria.fitket.R;

public abstract class ActivityFeedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView activity;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ImageView chores;

  @NonNull
  public final ImageView fab;

  /**
   * feedsRefresh is a SwipeRefreshLayout, so pull-to-refresh handling is attached to it by whoever
   * uses this binding.
   */
  @NonNull
  public final SwipeRefreshLayout feedsRefresh;

  @NonNull
  public final ImageView imageback;

  @NonNull
  public final ImageView leaderBoard;

  @NonNull
  public final LinearLayout linId;

  /**
   * list is a RecyclerView, so it shows nothing until an adapter and a layout manager are set on
   * it.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView rewards;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * The views must arrive in this parameter order, because ActivityFeedBindingImpl supplies them
   * by position from its bindings array.
   */
  protected ActivityFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView activity, LinearLayout buttonLayout, ImageView chores, ImageView fab,
      SwipeRefreshLayout feedsRefresh, ImageView imageback, ImageView leaderBoard,
      LinearLayout linId, RecyclerView list, ImageView rewards, RelativeLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activity = activity;
    this.buttonLayout = buttonLayout;
    this.chores = chores;
    this.fab = fab;
    this.feedsRefresh = feedsRefresh;
    this.imageback = imageback;
    this.leaderBoard = leaderBoard;
    this.linId = linId;
    this.list = list;
    this.rewards = rewards;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, which the caller then places
    // on screen.
    return ViewDataBinding.<ActivityFeedBinding>inflateInternal(inflater, R.layout.activity_feed, null, false, component);
  }

  @NonNull
  public static ActivityFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent gives the root proper layout params. attachToParent true also adds the root
    // to that parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedBinding>inflateInternal(inflater, R.layout.activity_feed, root, attachToRoot, component);
  }

  public static ActivityFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here decides which binding class the library builds for the view. The
    // cast assumes the view came from activity_feed.
    return (ActivityFeedBinding)bind(component, view, R.layout.activity_feed);
  }
}

/*
 * Wraps the activity_full_screen_player layout, which holds an ExoPlayer PlayerView, a plain
 * overlay view, a progress bar and control views. It exposes these as typed final fields and
 * offers static factories to inflate the layout or bind an existing view. Each overload that takes
 * no component adds DataBindingUtil.getDefaultComponent(). The overloads then reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_full_screen_player.
 */
package com.ixnoria.fitket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.ixnoria.fitket.R;

public abstract class ActivityFullScreenPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnMute;

  @NonNull
  public final ImageView play;

  /**
   * player is an ExoPlayer PlayerView, so it shows video only after a player instance has been
   * attached to it.
   */
  @NonNull
  public final PlayerView player;

  /**
   * playerOverlay is typed as a plain View, so only generic View operations are available on it
   * through this field.
   */
  @NonNull
  public final View playerOverlay;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlControls;

  @NonNull
  public final TextView timeRemaining;

  @NonNull
  public final TextView tvRuns;

  /**
   * ActivityFullScreenPlayerBindingImpl supplies these views by position, so the parameter order
   * must not change.
   */
  protected ActivityFullScreenPlayerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnMute, ImageView play, PlayerView player,
      View playerOverlay, ProgressBar progress, RelativeLayout rlControls, TextView timeRemaining,
      TextView tvRuns) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMute = btnMute;
    this.play = play;
    this.player = player;
    this.playerOverlay = playerOverlay;
    this.progress = progress;
    this.rlControls = rlControls;
    this.timeRemaining = timeRemaining;
    this.tvRuns = tvRuns;
  }

  @NonNull
  public static ActivityFullScreenPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, delegating to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFullScreenPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // itself.
    return ViewDataBinding.<ActivityFullScreenPlayerBinding>inflateInternal(inflater, R.layout.activity_full_screen_player, null, false, component);
  }

  @NonNull
  public static ActivityFullScreenPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params. attachToParent true also inserts the root into
    // that parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFullScreenPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFullScreenPlayerBinding>inflateInternal(inflater, R.layout.activity_full_screen_player, root, attachToRoot, component);
  }

  public static ActivityFullScreenPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFullScreenPlayerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_full_screen_player, since the
    // library picks the binding class by that layout id.
    return (ActivityFullScreenPlayerBinding)bind(component, view, R.layout.activity_full_screen_player);
  }
}

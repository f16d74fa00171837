/*
 * Exposes fifteen views of activity_notification as final fields: buttons, a mute image, a plain
 * View named play, eleven score and event text views, and an ExoPlayer PlayerView. Static
 * factories either inflate the layout or bind to an existing view. Factories without a component
 * use DataBindingUtil's default component, and those without a parent inflate detached. Both
 * routes reach ViewDataBinding, which creates the binding for R.layout.activity_notification and
 * fills the fields through the protected constructor.
 */
package com.ixnoria.fitket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.ixnoria.fitket.R;

/**
 * Holds a final reference to each view with an id in activity_notification.
 */
public abstract class ActivityNotificationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCelebrate;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ImageView btnMute;

  @NonNull
  public final Button btnPlay;

  /**
   * Typed as a plain View, so callers can use only View methods on it without casting.
   */
  @NonNull
  public final View play;

  @NonNull
  public final TextView tvBTeam;

  @NonNull
  public final TextView tvBTeamOvers;

  @NonNull
  public final TextView tvBTeamScore;

  @NonNull
  public final TextView tvFTeam;

  @NonNull
  public final TextView tvFTeamOvers;

  @NonNull
  public final TextView tvFTeamScore;

  @NonNull
  public final TextView tvMatchEvent;

  @NonNull
  public final TextView tvMatchEventCmt;

  @NonNull
  public final TextView tvMatchEventMsg;

  /**
   * Holds the PlayerView reference only. Nothing here attaches or configures a player.
   */
  @NonNull
  public final PlayerView videoView;

  /**
   * Receives all fifteen views already cast and stores each one in a final field, so the
   * references cannot change after construction. Several parameters share the TextView type, so
   * passing two of them in the wrong order would still compile.
   */
  protected ActivityNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCelebrate, Button btnClose, ImageView btnMute, Button btnPlay, View play,
      TextView tvBTeam, TextView tvBTeamOvers, TextView tvBTeamScore, TextView tvFTeam,
      TextView tvFTeamOvers, TextView tvFTeamScore, TextView tvMatchEvent, TextView tvMatchEventCmt,
      TextView tvMatchEventMsg, PlayerView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCelebrate = btnCelebrate;
    this.btnClose = btnClose;
    this.btnMute = btnMute;
    this.btnPlay = btnPlay;
    this.play = play;
    this.tvBTeam = tvBTeam;
    this.tvBTeamOvers = tvBTeamOvers;
    this.tvBTeamScore = tvBTeamScore;
    this.tvFTeam = tvFTeam;
    this.tvFTeamOvers = tvFTeamOvers;
    this.tvFTeamScore = tvFTeamScore;
    this.tvMatchEvent = tvMatchEvent;
    this.tvMatchEventCmt = tvMatchEventCmt;
    this.tvMatchEventMsg = tvMatchEventMsg;
    this.videoView = videoView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root to a view hierarchy
    // itself.
    return ViewDataBinding.<ActivityNotificationBinding>inflateInternal(inflater, R.layout.activity_notification, null, false, component);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNotificationBinding>inflateInternal(inflater, R.layout.activity_notification, root, attachToRoot, component);
  }

  /**
   * Shorthand for the deprecated form, using DataBindingUtil's default component.
   */
  public static ActivityNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view tree inflated from activity_notification, and casts the result to
    // this type.
    return (ActivityNotificationBinding)bind(component, view, R.layout.activity_notification);
  }
}

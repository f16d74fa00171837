/*
 * Exposes the WebView of activity_play_youtube as a final field and offers static ways to get a
 * binding, either by inflating the layout or by attaching to a view that is already inflated. Each
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() to the
 * deprecated overload that takes one. That overload then resolves the layout through
 * R.layout.activity_play_youtube.
 */
package com.ixnoria.fitket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnoria.fitket.R;

/**
 * Holds a final reference to each view with an id in activity_play_youtube.
 */
public abstract class ActivityPlayYoutubeBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  /**
   * Only subclasses call this, handing in the WebView they have already resolved. The field is set
   * once here and cannot be reassigned.
   */
  protected ActivityPlayYoutubeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static ActivityPlayYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and nothing is attached, so the root's layout parameters are not applied
    // by a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayYoutubeBinding>inflateInternal(inflater, R.layout.activity_play_youtube, null, false, component);
  }

  @NonNull
  public static ActivityPlayYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayYoutubeBinding>inflateInternal(inflater, R.layout.activity_play_youtube, root, attachToRoot, component);
  }

  /**
   * Attaches to a view already inflated from activity_play_youtube instead of inflating a new one.
   * The cast assumes that layout.
   */
  public static ActivityPlayYoutubeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayYoutubeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPlayYoutubeBinding)bind(component, view, R.layout.activity_play_youtube);
  }
}

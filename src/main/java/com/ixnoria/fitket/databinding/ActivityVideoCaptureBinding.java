/*
 * Gives typed access to the six views with an id in the video capture layout: two buttons, two
 * image views, a chronometer and a CameraView. Callers get an instance through inflate, which
 * builds a new view tree from that layout, or through bind, which wraps a tree already inflated
 * from it. Each overload without a component passes DataBindingUtil's default component to its
 * sibling. Every path ends in ViewDataBinding, which looks the views up and hands them to the
 * protected constructor.
 */
package com.ixnoria.fitket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnoria.fitket.R;
import com.otaliastudios.cameraview.CameraView;

/**
 * Holds a final reference to each view with an id in activity_video_capture.
 */
public abstract class ActivityVideoCaptureBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCapture;

  @NonNull
  public final Button btnStopCapture;

  @NonNull
  public final ImageView ivCameraChange;

  @NonNull
  public final ImageView ivFlashChange;

  @NonNull
  public final Chronometer tvTimer;

  @NonNull
  public final CameraView videoCamera;

  /**
   * Each argument is stored unchanged, and the fields are final, so a binding always points at the
   * views it was created with.
   */
  protected ActivityVideoCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCapture, Button btnStopCapture, ImageView ivCameraChange, ImageView ivFlashChange,
      Chronometer tvTimer, CameraView videoCamera) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCapture = btnCapture;
    this.btnStopCapture = btnStopCapture;
    this.ivCameraChange = ivCameraChange;
    this.ivFlashChange = ivFlashChange;
    this.tvTimer = tvTimer;
    this.videoCamera = videoCamera;
  }

  @NonNull
  public static ActivityVideoCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container until the caller adds the root somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoCaptureBinding>inflateInternal(inflater, R.layout.activity_video_capture, null, false, component);
  }

  /**
   * With attachToParent false, parent only supplies layout params, and the caller must add the
   * root later.
   */
  @NonNull
  public static ActivityVideoCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoCaptureBinding>inflateInternal(inflater, R.layout.activity_video_capture, root, attachToRoot, component);
  }

  public static ActivityVideoCaptureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoCaptureBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_video_capture, because the lookup is keyed by that layout
    // id.
    return (ActivityVideoCaptureBinding)bind(component, view, R.layout.activity_video_capture);
  }
}

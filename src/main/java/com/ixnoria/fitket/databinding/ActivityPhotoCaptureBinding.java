/*
 * Exposes the capture button, two ImageViews and a CameraView from the otaliastudios cameraview
 * library for activity_photo_capture as final fields. Static factories either inflate the layout
 * or bind to an existing view. Overloads without a component fall back to DataBindingUtil's
 * default component. The deprecated overloads pass R.layout.activity_photo_capture to
 * ViewDataBinding, which creates the binding and fills the fields through the protected
 * constructor.
 */
package com.ixnoria.fitket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnoria.fitket.R;
import com.otaliastudios.cameraview.CameraView;

/**
 * Holds a final reference to each view with an id in activity_photo_capture.
 */
public abstract class ActivityPhotoCaptureBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCapture;

  @NonNull
  public final ImageView ivCameraChange;

  @NonNull
  public final ImageView ivFlashChange;

  /**
   * Holds the CameraView reference only. This class does not open, start or configure the camera.
   */
  @NonNull
  public final CameraView photoCamera;

  /**
   * Receives four views already cast, and passes _localFieldCount through to ViewDataBinding
   * unchanged.
   */
  protected ActivityPhotoCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCapture, ImageView ivCameraChange, ImageView ivFlashChange,
      CameraView photoCamera) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCapture = btnCapture;
    this.ivCameraChange = ivCameraChange;
    this.ivFlashChange = ivFlashChange;
    this.photoCamera = photoCamera;
  }

  @NonNull
  public static ActivityPhotoCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotoCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, so the root's layout params from any container
    // are not applied.
    return ViewDataBinding.<ActivityPhotoCaptureBinding>inflateInternal(inflater, R.layout.activity_photo_capture, null, false, component);
  }

  @NonNull
  public static ActivityPhotoCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotoCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhotoCaptureBinding>inflateInternal(inflater, R.layout.activity_photo_capture, root, attachToRoot, component);
  }

  public static ActivityPhotoCaptureBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, then defers to the deprecated two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhotoCaptureBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view tree that was inflated from activity_photo_capture, and casts the
    // result to this type.
    return (ActivityPhotoCaptureBinding)bind(component, view, R.layout.activity_photo_capture);
  }
}

/*
 * Exposes the inputs of activity_personalize as final fields: four TextInputEditText fields, four
 * TextInputLayout fields and a next-step button. Static factories inflate the layout or bind to a
 * tree that already exists. The overloads without a component supply DataBindingUtil's default
 * component, and the deprecated overloads pass R.layout.activity_personalize to ViewDataBinding.
 * ViewDataBinding creates the binding and fills these fields through the protected constructor.
 */
package com.ixnoria.fitket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixnoria.fitket.R;

/**
 * Holds a final reference to each view with an id in activity_personalize.
 */
public abstract class ActivityPersonalizeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final TextInputEditText etFname;

  @NonNull
  public final TextInputEditText etHeight;

  @NonNull
  public final TextInputEditText etLname;

  @NonNull
  public final TextInputEditText etWeight;

  @NonNull
  public final TextInputLayout tilFname;

  @NonNull
  public final TextInputLayout tilHeight;

  @NonNull
  public final TextInputLayout tilLname;

  @NonNull
  public final TextInputLayout tilWeight;

  /**
   * Takes nine views already cast by the subclass, in field-name order. Swapping two same-typed
   * arguments, such as etHeight and etLname, would compile but store the wrong view.
   */
  protected ActivityPersonalizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNextStep, TextInputEditText etFname, TextInputEditText etHeight,
      TextInputEditText etLname, TextInputEditText etWeight, TextInputLayout tilFname,
      TextInputLayout tilHeight, TextInputLayout tilLname, TextInputLayout tilWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNextStep = btnNextStep;
    this.etFname = etFname;
    this.etHeight = etHeight;
    this.etLname = etLname;
    this.etWeight = etWeight;
    this.tilFname = tilFname;
    this.tilHeight = tilHeight;
    this.tilLname = tilLname;
    this.tilWeight = tilWeight;
  }

  @NonNull
  public static ActivityPersonalizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the caller must add the returned root to a hierarchy.
    return ViewDataBinding.<ActivityPersonalizeBinding>inflateInternal(inflater, R.layout.activity_personalize, null, false, component);
  }

  @NonNull
  public static ActivityPersonalizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Plugs in DataBindingUtil's default component and defers to the four-argument form.
    // attachToParent has an effect only when parent is not null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalizeBinding>inflateInternal(inflater, R.layout.activity_personalize, root, attachToRoot, component);
  }

  public static ActivityPersonalizeBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from activity_personalize, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalizeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPersonalizeBinding)bind(component, view, R.layout.activity_personalize);
  }
}

/*
 * Gives typed, non-null access to the twelve views with ids in the activity_settings layout, and
 * offers static factories that either inflate that layout or bind a root that is already inflated.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.activity_settings,
 * and every bind overload ends in the inherited bind with the same layout id. The data binding
 * runtime then builds the concrete subclass, which fills the fields through the protected
 * constructor. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.ixnoria.fitket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnoria.fitket.R;

/**
 * Holds a final reference to each view with an id in activity_settings.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final RelativeLayout rlAboutUs;

  @NonNull
  public final RelativeLayout rlPrivacyPolicy;

  @NonNull
  public final RelativeLayout rlShareToken;

  @NonNull
  public final RelativeLayout rlSignOut;

  @NonNull
  public final LinearLayout termConditionLayout;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as a plain View rather than a TextView, so any text call on it needs a cast; tvSignout
   * below is typed the same way.
   */
  @NonNull
  public final View tvShareToken;

  @NonNull
  public final View tvSignout;

  @NonNull
  public final TextView versionName;

  /**
   * Takes the views in field order and stores each one exactly once, because every field is final.
   * A subclass must pass each view in its matching slot, since a swapped pair of the same type
   * would compile and silently point the fields at the wrong views.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, ImageView imgProfile, RelativeLayout rlAboutUs,
      RelativeLayout rlPrivacyPolicy, RelativeLayout rlShareToken, RelativeLayout rlSignOut,
      LinearLayout termConditionLayout, TextView tvEmail, TextView tvName, View tvShareToken,
      View tvSignout, TextView versionName) {
    // _localFieldCount is the number of observable objects the parent will track for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.imgProfile = imgProfile;
    this.rlAboutUs = rlAboutUs;
    this.rlPrivacyPolicy = rlPrivacyPolicy;
    this.rlShareToken = rlShareToken;
    this.rlSignOut = rlSignOut;
    this.termConditionLayout = termConditionLayout;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvShareToken = tvShareToken;
    this.tvSignout = tvSignout;
    this.versionName = versionName;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; use the parent
    // overload when those params matter.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach flag mean the inflated tree is returned detached, and the
    // caller adds it to a window or container itself.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the inflated tree is added to parent; with false, parent is used
    // only to build layout params for the root.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an inflated activity_settings layout; the binding is built for
   * that layout id and cast to this type.
   */
  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind is matched against R.layout.activity_settings, so the cast to this type
    // holds for a view inflated from that layout.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}

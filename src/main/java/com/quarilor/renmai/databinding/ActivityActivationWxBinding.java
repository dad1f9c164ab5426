/*
 * Binding class for the activation layout, exposing its single button as btnSubmit; every static
 * factory resolves to R.layout.activity_activation_wx. Overloads without a component use
 * DataBindingUtil's default one, while the deprecated overloads let the caller pass it.
 */
package com.quarilor.renmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarilor.renmai.R;

/**
 * Typed holder for R.layout.activity_activation_wx, one field per view with an id.
 */
public abstract class ActivityActivationWxBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  /**
   * Only the concrete subclass calls this, passing the view it found by id and the count of
   * observable fields.
   */
  protected ActivityActivationWxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
  }

  @NonNull
  public static ActivityActivationWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityActivationWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; root may be null.
    return ViewDataBinding.<ActivityActivationWxBinding>inflateInternal(inflater, R.layout.activity_activation_wx, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityActivationWxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityActivationWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root view itself.
    return ViewDataBinding.<ActivityActivationWxBinding>inflateInternal(inflater, R.layout.activity_activation_wx, null, false, component);
  }

  public static ActivityActivationWxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityActivationWxBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view, which must be this layout's root; the cast relies on the
    // library building the binding for this layout id.
    return (ActivityActivationWxBinding)bind(component, view, R.layout.activity_activation_wx);
  }
}

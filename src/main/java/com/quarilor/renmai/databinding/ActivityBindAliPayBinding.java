/*
 * Binding class whose only view field is btnSubmit; all static factories resolve to
 * R.layout.activity_bind_ali_pay. The plain overloads pass DataBindingUtil's default component,
 * and the deprecated ones forward whatever component the caller gives.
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
 * Typed holder for R.layout.activity_bind_ali_pay, one field per view with an id.
 */
public abstract class ActivityBindAliPayBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  /**
   * Reached only from the concrete subclass, which supplies the button from its slot array and the
   * number of observable fields it tracks.
   */
  protected ActivityBindAliPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
  }

  @NonNull
  public static ActivityBindAliPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindAliPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; when attachToRoot is false the tree is returned unattached and root only
    // provides layout params.
    return ViewDataBinding.<ActivityBindAliPayBinding>inflateInternal(inflater, R.layout.activity_bind_ali_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindAliPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindAliPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the returned root view is detached.
    return ViewDataBinding.<ActivityBindAliPayBinding>inflateInternal(inflater, R.layout.activity_bind_ali_pay, null, false, component);
  }

  public static ActivityBindAliPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindAliPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be this layout's inflated root; the cast depends on the library
    // building this layout's binding.
    return (ActivityBindAliPayBinding)bind(component, view, R.layout.activity_bind_ali_pay);
  }
}

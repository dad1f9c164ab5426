/*
 * Declares typed fields for the login layout's five views with ids, and the static factories that
 * inflate or bind it. The inflate overloads reach ViewDataBinding.inflateInternal with
 * R.layout.activity_login and differ only in parent, attach flag and component; bind wraps a view
 * already inflated. Overloads lacking a component pass DataBindingUtil.getDefaultComponent().
 */
package com.quarilor.renmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarilor.renmai.R;

/**
 * Typed holder for R.layout.activity_login, one field per view with an id.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLoginPhone;

  /**
   * Typed as TextView, not Button, so only TextView members are available through this field; the
   * same holds for btnRoute.
   */
  @NonNull
  public final TextView btnPrivacy;

  @NonNull
  public final TextView btnRoute;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final Button wxLogin;

  /**
   * Arguments go in field-name order; the implementation maps slot 2 to btnLoginPhone and slot 1
   * to wxLogin.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLoginPhone, TextView btnPrivacy, TextView btnRoute, CheckBox cb, Button wxLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLoginPhone = btnLoginPhone;
    this.btnPrivacy = btnPrivacy;
    this.btnRoute = btnRoute;
    this.cb = cb;
    this.wxLogin = wxLogin;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root receives the tree only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must place the returned root.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from R.layout.activity_login.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}

/*
 * Declares typed fields for the fullscreen web layout, a RelativeLayout and a MyWebView, plus
 * static factories. The inflate overloads differ only in parent and attach arguments, and all
 * reach ViewDataBinding.inflateInternal with R.layout.activity_fullscreen_web; bind wraps a view
 * that already exists. Forms without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated forms that take one.
 */
package com.quarilor.renmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarilor.renmai.R;
import com.quarilor.renmai.view.MyWebView;

/**
 * Typed holder for R.layout.activity_fullscreen_web, one field per view with an id.
 */
public abstract class ActivityFullscreenWebBinding extends ViewDataBinding {
  /**
   * The implementation fills this from slot 0, so it is the layout's root view itself.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final MyWebView wvWeb;

  protected ActivityFullscreenWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlRoot, MyWebView wvWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlRoot = rlRoot;
    this.wvWeb = wvWeb;
  }

  @NonNull
  public static ActivityFullscreenWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFullscreenWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFullscreenWebBinding>inflateInternal(inflater, R.layout.activity_fullscreen_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFullscreenWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFullscreenWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no layout params are generated for the root view.
    return ViewDataBinding.<ActivityFullscreenWebBinding>inflateInternal(inflater, R.layout.activity_fullscreen_web, null, false, component);
  }

  public static ActivityFullscreenWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFullscreenWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires that the view was inflated from R.layout.activity_fullscreen_web.
    return (ActivityFullscreenWebBinding)bind(component, view, R.layout.activity_fullscreen_web);
  }
}

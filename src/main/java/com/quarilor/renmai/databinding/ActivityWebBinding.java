/*
 * Holds the web screen's views: four TextViews, a ProgressBar, a RelativeLayout and a MyWebView.
 * It also provides static factories. The inflate overloads route to inflateInternal with
 * R.layout.activity_web, and the bind overloads route to ViewDataBinding.bind. Overloads without a
 * component take DataBindingUtil.getDefaultComponent.
 */
package com.quarilor.renmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarilor.renmai.R;
import com.quarilor.renmai.view.MyWebView;

/**
 * Typed holder for R.layout.activity_web, one field per view with an id.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnRefresh;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ProgressBar webPb;

  /**
   * Typed as the app's MyWebView, so the layout must declare that class for R.id.wv_web.
   */
  @NonNull
  public final MyWebView wvWeb;

  /**
   * The seven view parameters are in field order. The subclass must pass its casts in exactly this
   * order, which is not the order of their mapping slots.
   */
  protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBack, TextView btnClose, TextView btnRefresh, RelativeLayout rlRoot,
      TextView tvTitle, ProgressBar webPb, MyWebView wvWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnRefresh = btnRefresh;
    this.rlRoot = rlRoot;
    this.tvTitle = tvTitle;
    this.webPb = webPb;
    this.wvWeb = wvWeb;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding registered for R.layout.activity_web, typed through the generic
    // parameter.
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, null, false, component);
  }

  public static ActivityWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_web layout.
    return (ActivityWebBinding)bind(component, view, R.layout.activity_web);
  }
}

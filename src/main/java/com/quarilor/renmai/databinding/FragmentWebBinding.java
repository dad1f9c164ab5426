/*
 * Gives typed access to the banner container, SmartRefreshLayout, ProgressBar and MyWebView of the
 * fragment_web layout. Static inflate and bind overloads all reach ViewDataBinding with
 * R.layout.fragment_web, filling in DataBindingUtil.getDefaultComponent() when no component is
 * given. The object they return is the concrete subclass, which supplies each view through the
 * protected constructor.
 */
package com.quarilor.renmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarilor.renmai.R;
import com.quarilor.renmai.view.MyWebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentWebBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bannerAd;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ProgressBar webPb;

  @NonNull
  public final MyWebView wvWeb;

  /**
   * Stores the four views as given; the fields are final, so they never change after construction.
   */
  protected FragmentWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bannerAd, SmartRefreshLayout refreshLayout, ProgressBar webPb,
      MyWebView wvWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerAd = bannerAd;
    this.refreshLayout = refreshLayout;
    this.webPb = webPb;
    this.wvWeb = wvWeb;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWebBinding>inflateInternal(inflater, R.layout.fragment_web, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is returned detached.
    return ViewDataBinding.<FragmentWebBinding>inflateInternal(inflater, R.layout.fragment_web, null, false, component);
  }

  public static FragmentWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up or creates the binding for a view of fragment_web, and the cast narrows it to
    // this type.
    return (FragmentWebBinding)bind(component, view, R.layout.fragment_web);
  }
}

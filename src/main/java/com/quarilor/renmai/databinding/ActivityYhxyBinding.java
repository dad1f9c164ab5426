/*
 * Gives typed access to the views of R.layout.activity_yhxy; its one view field is the MyWebView
 * with id wv_web. The inflate overloads build a new view tree from that layout, and the bind
 * overloads wrap a tree that already exists. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated sibling, which passes the
 * layout id to ViewDataBinding. ActivityYhxyBindingImpl finds the view and hands it to the
 * protected constructor.
 */
package com.quarilor.renmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarilor.renmai.R;
import com.quarilor.renmai.view.MyWebView;

/**
 * Typed holder for R.layout.activity_yhxy, one field per view with an id.
 */
public abstract class ActivityYhxyBinding extends ViewDataBinding {
  @NonNull
  public final MyWebView wvWeb;

  protected ActivityYhxyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyWebView wvWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wvWeb = wvWeb;
  }

  @NonNull
  public static ActivityYhxyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root, the inflated tree takes its layout params from root. Passing
    // attachToRoot as true also adds the tree to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityYhxyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityYhxyBinding>inflateInternal(inflater, R.layout.activity_yhxy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityYhxyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityYhxyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the root view has no parent layout params
    // until the caller places it.
    return ViewDataBinding.<ActivityYhxyBinding>inflateInternal(inflater, R.layout.activity_yhxy, null, false, component);
  }

  public static ActivityYhxyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityYhxyBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for view by this layout id, and the cast expects that binding to be of
    // this type.
    return (ActivityYhxyBinding)bind(component, view, R.layout.activity_yhxy);
  }
}

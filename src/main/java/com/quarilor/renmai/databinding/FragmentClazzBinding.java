/*
 * Gives typed access to R.layout.fragment_clazz, whose single view field rv is a RecyclerViewBase
 * found by id rv. The inflate overloads produce a new tree from the layout, and the bind overloads
 * wrap an existing one. Every overload without a component argument substitutes
 * DataBindingUtil.getDefaultComponent() and calls its deprecated counterpart, which forwards the
 * layout id to ViewDataBinding. FragmentClazzBindingImpl finds rv and passes it to the protected
 * constructor.
 */
package com.quarilor.renmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.base.library.widget.RecyclerViewBase;
import com.quarilor.renmai.R;

/**
 * Typed holder for R.layout.fragment_clazz, one field per view with an id.
 */
public abstract class FragmentClazzBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerViewBase rv;

  protected FragmentClazzBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerViewBase rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static FragmentClazzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root provides layout params for the inflated tree, and attachToRoot true also
    // inserts the tree into root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClazzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentClazzBinding>inflateInternal(inflater, R.layout.fragment_clazz, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClazzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClazzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is supplied, so the root view lacks container layout params until the caller
    // attaches it.
    return ViewDataBinding.<FragmentClazzBinding>inflateInternal(inflater, R.layout.fragment_clazz, null, false, component);
  }

  public static FragmentClazzBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClazzBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding registered for view under R.layout.fragment_clazz; the cast expects
    // this binding type.
    return (FragmentClazzBinding)bind(component, view, R.layout.fragment_clazz);
  }
}

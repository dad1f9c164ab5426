/*
 * Abstract binding for the search_item layout that exposes its single tvZi TextView, plus static
 * factories that inflate the layout or bind an existing view. It declares no variables, so it only
 * gives typed access to that view. Each inflate or bind overload without a component forwards
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that takes one.
 */
package com.quarilor.renmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarilor.renmai.R;

public abstract class SearchItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvZi;

  protected SearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView tvZi) {
    super(_bindingComponent, _root, _localFieldCount
        );
    this.tvZi = tvZi;
  }
  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // attachToParent true adds the root to parent; when false, parent only supplies layout params.
    return (SearchItemBinding)inflateInternal(inflater, R.layout.search_item, parent, attachToParent, bindingComponent);
  }
  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // With no parent, the root is neither attached nor given a container's layout params.
    return (SearchItemBinding)inflateInternal(inflater, R.layout.search_item, null, false, bindingComponent);
  }
  public static SearchItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static SearchItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Returns the binding for a view already inflated from search_item.
    return (SearchItemBinding)bind(bindingComponent, view, R.layout.search_item);
  }
}

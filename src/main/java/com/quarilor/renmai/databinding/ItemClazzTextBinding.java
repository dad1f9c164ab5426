/*
 * Gives typed access to the single tv_title TextView of item_clazz_text, with no bound variables.
 * Inflate and bind overloads all reach ViewDataBinding with R.layout.item_clazz_text, supplying
 * DataBindingUtil.getDefaultComponent() when no component is passed. The concrete subclass they
 * return hands the TextView to the protected constructor.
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

public abstract class ItemClazzTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the TextView unchanged; the superclass keeps the component, root and local field count.
   */
  protected ItemClazzTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemClazzTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated row is added to root or only takes its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemClazzTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemClazzTextBinding>inflateInternal(inflater, R.layout.item_clazz_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClazzTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemClazzTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, returning a detached root.
    return ViewDataBinding.<ItemClazzTextBinding>inflateInternal(inflater, R.layout.item_clazz_text, null, false, component);
  }

  public static ItemClazzTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClazzTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from item_clazz_text.
    return (ItemClazzTextBinding)bind(component, view, R.layout.item_clazz_text);
  }
}

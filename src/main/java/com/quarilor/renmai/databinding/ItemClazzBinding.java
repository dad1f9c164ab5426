/*
 * Declares the item_clazz binding: a FlexboxLayout reference plus an item variable of type
 * ClazzItem held in mItem. setItem is abstract, so the concrete subclass decides how a new item
 * marks the binding dirty, while getItem only reads the field. Inflate and bind overloads all
 * reach ViewDataBinding with R.layout.item_clazz, using DataBindingUtil.getDefaultComponent() when
 * none is passed.
 */
package com.quarilor.renmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarilor.renmai.R;
import com.quarilor.renmai.item.ClazzItem;
import com.google.android.flexbox.FlexboxLayout;

public abstract class ItemClazzBinding extends ViewDataBinding {
  @NonNull
  public final FlexboxLayout flex;

  /**
   * Starts null until setItem assigns it.
   */
  @Bindable
  protected ClazzItem mItem;

  protected ItemClazzBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlexboxLayout flex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flex = flex;
  }

  public abstract void setItem(@Nullable ClazzItem item);

  @Nullable
  public ClazzItem getItem() {
    // Returns whatever setItem last stored, possibly null.
    return mItem;
  }

  @NonNull
  public static ItemClazzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemClazzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemClazzBinding>inflateInternal(inflater, R.layout.item_clazz, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClazzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemClazzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no attach.
    return ViewDataBinding.<ItemClazzBinding>inflateInternal(inflater, R.layout.item_clazz, null, false, component);
  }

  public static ItemClazzBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClazzBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_clazz for the cast to hold.
    return (ItemClazzBinding)bind(component, view, R.layout.item_clazz);
  }
}

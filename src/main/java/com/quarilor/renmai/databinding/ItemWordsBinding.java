/*
 * Abstract binding for the item_words layout that holds the bindable WordsItem and offers static
 * factories to inflate the layout or attach it to an existing view. Each inflate and bind overload
 * that takes no component passes DataBindingUtil.getDefaultComponent() to the deprecated variant
 * that does take one. The concrete subclass wires the views and implements setItem.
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
import com.quarilor.renmai.item.WordsItem;

public abstract class ItemWordsBinding extends ViewDataBinding {

  @Bindable
  protected WordsItem mItem;

  public abstract void setItem(@Nullable WordsItem Item);
  @Nullable
  public WordsItem getItem() {
    return mItem;
   }

  protected ItemWordsBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount
        );
  }
  @NonNull
  public static ItemWordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root to parent; when false, parent is still used for the root's
    // layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ItemWordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return (ItemWordsBinding)inflateInternal(inflater, R.layout.item_words, parent, attachToParent, bindingComponent);
  }
  @NonNull
  public static ItemWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ItemWordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // With no parent, the root is neither attached to a container nor given layout params from
    // one.
    return (ItemWordsBinding)inflateInternal(inflater, R.layout.item_words, null, false, bindingComponent);
  }
  public static ItemWordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemWordsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Returns the binding for a view already inflated from item_words.
    return (ItemWordsBinding)bind(bindingComponent, view, R.layout.item_words);
  }
}

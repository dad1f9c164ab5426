/*
 * Holds the word-list layout's single RecyclerViewBase and provides static ways to create or
 * attach the binding. The inflate overloads go to inflateInternal with
 * R.layout.activity_words_list, and the bind overloads go to ViewDataBinding.bind. When a caller
 * omits the component, DataBindingUtil.getDefaultComponent supplies it.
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
 * Typed holder for R.layout.activity_words_list, one field per view with an id.
 */
public abstract class ActivityWordsListBinding extends ViewDataBinding {
  /**
   * Assigned once from the view mapped for R.id.rv and never reassigned.
   */
  @NonNull
  public final RecyclerViewBase rv;

  protected ActivityWordsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerViewBase rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static ActivityWordsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWordsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWordsListBinding>inflateInternal(inflater, R.layout.activity_words_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWordsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWordsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWordsListBinding>inflateInternal(inflater, R.layout.activity_words_list, null, false, component);
  }

  public static ActivityWordsListBinding bind(@NonNull View view) {
    // The view must be the root of an activity_words_list layout for the returned binding to match
    // it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWordsListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWordsListBinding)bind(component, view, R.layout.activity_words_list);
  }
}

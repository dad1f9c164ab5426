/*
 * Holds the word-details layout's views: one ImageView and three TextViews. It also provides
 * static factories that produce or attach the binding. The inflate overloads lead to
 * inflateInternal with R.layout.activity_words_details, and the bind overloads lead to
 * ViewDataBinding.bind. Overloads without a component use DataBindingUtil.getDefaultComponent.
 */
package com.quarilor.renmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarilor.renmai.R;

/**
 * Typed holder for R.layout.activity_words_details, one field per view with an id.
 */
public abstract class ActivityWordsDetailsBinding extends ViewDataBinding {
  /**
   * The only ImageView here; the other three fields are TextViews.
   */
  @NonNull
  public final ImageView collection;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView sound;

  @NonNull
  public final TextView text;

  /**
   * Fields are taken in parameter order: collection, desc, sound, text. The subclass must supply
   * its mapped views in this order, not in slot order.
   */
  protected ActivityWordsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView collection, TextView desc, TextView sound, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collection = collection;
    this.desc = desc;
    this.sound = sound;
    this.text = text;
  }

  @NonNull
  public static ActivityWordsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWordsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWordsDetailsBinding>inflateInternal(inflater, R.layout.activity_words_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWordsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWordsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached result: the parent is null and attachToRoot is false, so the caller must add the
    // root view itself.
    return ViewDataBinding.<ActivityWordsDetailsBinding>inflateInternal(inflater, R.layout.activity_words_details, null, false, component);
  }

  public static ActivityWordsDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWordsDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_words_details layout.
    return (ActivityWordsDetailsBinding)bind(component, view, R.layout.activity_words_details);
  }
}

/*
 * Gives typed access to the eight views of the fragment_translation layout. Static factories
 * either inflate that layout or attach to a view already inflated from it. Every inflate and bind
 * overload ends in ViewDataBinding with R.layout.fragment_translation, and the overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The class is abstract, so the object
 * returned is a concrete subclass that fills every view field through the protected constructor.
 */
package com.quarilor.renmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarilor.renmai.R;

public abstract class FragmentTranslationBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnTranslate;

  @NonNull
  public final ImageView change;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final TextView resultTrtranslate;

  @NonNull
  public final EditText text;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  /**
   * Stores each view argument unchanged in its final field, so the references stay fixed for the
   * binding's life. The component, root and _localFieldCount go to the superclass.
   */
  protected FragmentTranslationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnTranslate, ImageView change, LinearLayout llResult, TextView resultText,
      TextView resultTrtranslate, EditText text, TextView text1, TextView text2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTranslate = btnTranslate;
    this.change = change;
    this.llResult = llResult;
    this.resultText = resultText;
    this.resultTrtranslate = resultTrtranslate;
    this.text = text;
    this.text1 = text1;
    this.text2 = text2;
  }

  @NonNull
  public static FragmentTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTranslationBinding>inflateInternal(inflater, R.layout.fragment_translation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so no container layout parameters are applied to the
    // inflated root.
    return ViewDataBinding.<FragmentTranslationBinding>inflateInternal(inflater, R.layout.fragment_translation, null, false, component);
  }

  public static FragmentTranslationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTranslationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_translation, the layout id passed
    // here.
    return (FragmentTranslationBinding)bind(component, view, R.layout.fragment_translation);
  }
}

/*
 * Abstract binding for sm_layout that gives typed fields for two Buttons, queding and quit, and a
 * TextView, value, along with static factories that inflate the layout or bind an existing view.
 * It declares no variables, so callers set text and click listeners on these fields directly. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * ones that take it.
 */
package com.quarilor.renmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarilor.renmai.R;

public abstract class SmLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button queding;
  @NonNull
  public final Button quit;
  @NonNull
  public final TextView value;

  /**
   * The three views are handed in by the subclass after it maps them, and are stored once as final
   * fields.
   */
  protected SmLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
      , Button queding, Button quit, TextView value) {
    super(_bindingComponent, _root, _localFieldCount
        );
    this.queding = queding;
    this.quit = quit;
    this.value = value;
  }
  @NonNull
  public static SmLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static SmLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // attachToParent true adds the root to parent; when false, parent only supplies layout params.
    return (SmLayoutBinding)inflateInternal(inflater, R.layout.sm_layout, parent, attachToParent, bindingComponent);
  }
  @NonNull
  public static SmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static SmLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Without a parent, the root is neither attached nor given layout params from a container.
    return (SmLayoutBinding)inflateInternal(inflater, R.layout.sm_layout, null, false, bindingComponent);
  }
  public static SmLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static SmLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Returns the binding for a view already inflated from sm_layout.
    return (SmLayoutBinding)bind(bindingComponent, view, R.layout.sm_layout);
  }
}

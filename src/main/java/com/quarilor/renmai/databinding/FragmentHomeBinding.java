/*
 * Gives typed access to eleven views of R.layout.fragment_home: the LinearLayout llSearch, the
 * TextView more and the TextViews textbook1 to textbook9. The inflate overloads build the tree
 * from the layout, and the bind overloads attach to an existing one. Overloads without a component
 * use DataBindingUtil.getDefaultComponent() and delegate to their deprecated versions, which call
 * ViewDataBinding with the layout id. FragmentHomeBindingImpl resolves all eleven views and passes
 * them to the protected constructor in declaration order. All fields are final and set once.
 */
package com.quarilor.renmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarilor.renmai.R;

/**
 * Typed holder for R.layout.fragment_home, one field per view with an id.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView textbook1;

  @NonNull
  public final TextView textbook2;

  @NonNull
  public final TextView textbook3;

  @NonNull
  public final TextView textbook4;

  @NonNull
  public final TextView textbook5;

  @NonNull
  public final TextView textbook6;

  @NonNull
  public final TextView textbook7;

  @NonNull
  public final TextView textbook8;

  @NonNull
  public final TextView textbook9;

  /**
   * Takes the views in field order. The implementation's slots 1 to 11 follow the same order, so
   * each argument lines up with its slot.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llSearch, TextView more, TextView textbook1, TextView textbook2,
      TextView textbook3, TextView textbook4, TextView textbook5, TextView textbook6,
      TextView textbook7, TextView textbook8, TextView textbook9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSearch = llSearch;
    this.more = more;
    this.textbook1 = textbook1;
    this.textbook2 = textbook2;
    this.textbook3 = textbook3;
    this.textbook4 = textbook4;
    this.textbook5 = textbook5;
    this.textbook6 = textbook6;
    this.textbook7 = textbook7;
    this.textbook8 = textbook8;
    this.textbook9 = textbook9;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root supplies layout params to the new tree, and with attachToRoot true the tree is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated without a parent, so its root has no container layout params yet.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Retrieves the binding for view by R.layout.fragment_home, and the cast assumes it is this
    // type.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}

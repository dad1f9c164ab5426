/*
 * Declares typed fields for the eight views with ids in the top bar base layout, including a
 * RelativeLayout named toolbar, the TextView tvTitle and a FrameLayout named viewContent, plus the
 * static factories for the layout. The fields are set once through the protected constructor. The
 * inflate overloads reach ViewDataBinding.inflateInternal with R.layout.activity_main_top_bar_base
 * and differ in parent, attach flag and component. bind wraps an existing view, and forms without
 * a component supply DataBindingUtil.getDefaultComponent().
 */
package com.quarilor.renmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.base.library.widget.ButtonBase;
import com.base.library.widget.ImageViewBase;
import com.quarilor.renmai.R;

/**
 * Typed holder for R.layout.activity_main_top_bar_base, one field per view with an id.
 */
public abstract class ActivityMainTopBarBaseBinding extends ViewDataBinding {
  @NonNull
  public final ButtonBase btnBack;

  @NonNull
  public final ImageViewBase btnRightImg;

  @NonNull
  public final TextView btnRightText;

  @NonNull
  public final ImageView ivReadStatus;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Typed as plain View, so no subclass members are reachable through it.
   */
  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout viewContent;

  /**
   * Parameters follow field-name order, so a caller must pass views in that order, not by their
   * place in the layout.
   */
  protected ActivityMainTopBarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonBase btnBack, ImageViewBase btnRightImg, TextView btnRightText, ImageView ivReadStatus,
      RelativeLayout toolbar, View topLine, TextView tvTitle, FrameLayout viewContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnRightImg = btnRightImg;
    this.btnRightText = btnRightText;
    this.ivReadStatus = ivReadStatus;
    this.toolbar = toolbar;
    this.topLine = topLine;
    this.tvTitle = tvTitle;
    this.viewContent = viewContent;
  }

  @NonNull
  public static ActivityMainTopBarBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The tree is added to root only when attachToRoot is true; otherwise root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainTopBarBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainTopBarBaseBinding>inflateInternal(inflater, R.layout.activity_main_top_bar_base, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainTopBarBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainTopBarBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the returned root is unattached and has no parent layout params.
    return ViewDataBinding.<ActivityMainTopBarBaseBinding>inflateInternal(inflater, R.layout.activity_main_top_bar_base, null, false, component);
  }

  public static ActivityMainTopBarBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainTopBarBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from R.layout.activity_main_top_bar_base.
    return (ActivityMainTopBarBaseBinding)bind(component, view, R.layout.activity_main_top_bar_base);
  }
}

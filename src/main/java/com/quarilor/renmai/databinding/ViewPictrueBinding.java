/*
 * Abstract binding for the view_pictrue layout that exposes three TextViews, tvViewPictureAlbum,
 * tvViewPictureCamera and tvViewPictureCancle, and static methods to inflate the layout or bind an
 * existing view. No bindable variables are declared, so it only gives typed access to these views.
 * ViewPictrueBindingImpl passes them in from its mapped array in the order album, camera, cancle,
 * and the overloads without a component forward DataBindingUtil.getDefaultComponent().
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

public abstract class ViewPictrueBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvViewPictureAlbum;
  @NonNull
  public final TextView tvViewPictureCamera;
  @NonNull
  public final TextView tvViewPictureCancle;

  /**
   * The argument order must match the subclass's super call, which passes bindings[1], [2] and [3]
   * in that order.
   */
  protected ViewPictrueBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView tvViewPictureAlbum, TextView tvViewPictureCamera, TextView tvViewPictureCancle) {
    super(_bindingComponent, _root, _localFieldCount
        );
    this.tvViewPictureAlbum = tvViewPictureAlbum;
    this.tvViewPictureCamera = tvViewPictureCamera;
    this.tvViewPictureCancle = tvViewPictureCancle;
  }
  @NonNull
  public static ViewPictrueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ViewPictrueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // attachToParent true adds the root to parent; when false, parent only supplies layout params.
    return (ViewPictrueBinding)inflateInternal(inflater, R.layout.view_pictrue, parent, attachToParent, bindingComponent);
  }
  @NonNull
  public static ViewPictrueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ViewPictrueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // With no parent, the root is neither attached nor given a container's layout params.
    return (ViewPictrueBinding)inflateInternal(inflater, R.layout.view_pictrue, null, false, bindingComponent);
  }
  public static ViewPictrueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ViewPictrueBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Returns the binding for a view already inflated from view_pictrue.
    return (ViewPictrueBinding)bind(bindingComponent, view, R.layout.view_pictrue);
  }
}

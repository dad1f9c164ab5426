/*
 * Gives typed access to the button, text view, HeadInfoView and four LinearLayout views of the
 * fragment_user layout. Static factories either inflate the layout or attach to an existing view.
 * Each inflate and bind overload ends in ViewDataBinding with R.layout.fragment_user, and those
 * without a component supply DataBindingUtil.getDefaultComponent(). A concrete subclass returned
 * by ViewDataBinding fills each final field through the protected constructor.
 */
package com.quarilor.renmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.base.library.widget.HeadInfoView;
import com.quarilor.renmai.R;

public abstract class FragmentUserBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogout;

  @NonNull
  public final TextView btnName;

  @NonNull
  public final HeadInfoView head;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llCollection;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llShare;

  /**
   * Assigns each view argument to its final field in the order given. The superclass keeps the
   * component, root and local field count.
   */
  protected FragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogout, TextView btnName, HeadInfoView head, LinearLayout llAbout,
      LinearLayout llCollection, LinearLayout llFeedback, LinearLayout llShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogout = btnLogout;
    this.btnName = btnName;
    this.head = head;
    this.llAbout = llAbout;
    this.llCollection = llCollection;
    this.llFeedback = llFeedback;
    this.llShare = llShare;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserBinding>inflateInternal(inflater, R.layout.fragment_user, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so the inflated view is returned without a parent.
    return ViewDataBinding.<FragmentUserBinding>inflateInternal(inflater, R.layout.fragment_user, null, false, component);
  }

  public static FragmentUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to this type, which holds only when the view comes from fragment_user.
    return (FragmentUserBinding)bind(component, view, R.layout.fragment_user);
  }
}

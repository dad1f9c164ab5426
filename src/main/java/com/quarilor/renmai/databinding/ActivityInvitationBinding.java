/*
 * Declares typed fields for the invitation layout's seven views with ids: two share buttons, a
 * HeadInfoView, an ImageView, a LinearLayout and two TextViews. An implementation fills them once
 * through the protected constructor. The static inflate and bind factories reach the data binding
 * library with R.layout.activity_invitation, and those without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.quarilor.renmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.base.library.widget.HeadInfoView;
import com.quarilor.renmai.R;

/**
 * Typed holder for R.layout.activity_invitation, one field per view with an id.
 */
public abstract class ActivityInvitationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSharePyq;

  @NonNull
  public final Button btnShareWx;

  @NonNull
  public final HeadInfoView head;

  @NonNull
  public final ImageView imgQr;

  /**
   * The implementation fills this from slot 1, so it is the view with id ll_share_content and not
   * the root, which the implementation keeps separately.
   */
  @NonNull
  public final LinearLayout llShareContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShareCode;

  /**
   * Parameters come in field-name order rather than layout order, so the implementation picks each
   * slot explicitly; btnSharePyq, first here, is slot 7.
   */
  protected ActivityInvitationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSharePyq, Button btnShareWx, HeadInfoView head, ImageView imgQr,
      LinearLayout llShareContent, TextView tvName, TextView tvShareCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSharePyq = btnSharePyq;
    this.btnShareWx = btnShareWx;
    this.head = head;
    this.imgQr = imgQr;
    this.llShareContent = llShareContent;
    this.tvName = tvName;
    this.tvShareCode = tvShareCode;
  }

  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches to root only when attachToRoot is true; otherwise root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInvitationBinding>inflateInternal(inflater, R.layout.activity_invitation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the returned root is unattached.
    return ViewDataBinding.<ActivityInvitationBinding>inflateInternal(inflater, R.layout.activity_invitation, null, false, component);
  }

  public static ActivityInvitationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInvitationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from R.layout.activity_invitation.
    return (ActivityInvitationBinding)bind(component, view, R.layout.activity_invitation);
  }
}

/*
 * Binding class for the phone layout with seven view fields: TextViews back and btnSend, Button
 * btnSubmit, EditTexts etPhone and etSmsCode, a MyWebView and the root LinearLayout exposed as
 * root. The static factories reach R.layout.activity_bind_phone with DataBindingUtil's default
 * component or, in the deprecated overloads, a caller-supplied one.
 */
package com.quarilor.renmai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarilor.renmai.R;
import com.quarilor.renmai.view.MyWebView;

/**
 * Typed holder for R.layout.activity_bind_phone, one field per view with an id.
 */
public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etSmsCode;

  /**
   * The layout's root view itself, found in slot 0 rather than by id.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MyWebView wvWeb;

  /**
   * Parameters come alphabetically by field name, which differs from the slot numbers the subclass
   * reads them from.
   */
  protected ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back, TextView btnSend, Button btnSubmit, EditText etPhone, EditText etSmsCode,
      LinearLayout root, MyWebView wvWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.btnSend = btnSend;
    this.btnSubmit = btnSubmit;
    this.etPhone = etPhone;
    this.etSmsCode = etSmsCode;
    this.root = root;
    this.wvWeb = wvWeb;
  }

  /**
   * Here root is the optional parent ViewGroup, not the root field.
   */
  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, null, false, component);
  }

  public static ActivityBindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The given view must be this layout's root; the cast relies on the library building the
    // binding for this layout id.
    return (ActivityBindPhoneBinding)bind(component, view, R.layout.activity_bind_phone);
  }
}

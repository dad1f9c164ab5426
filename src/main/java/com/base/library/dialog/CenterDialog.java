/*
 * Dialog centred in its window whose content is a data-binding layout inflated at construction;
 * callers reach its views through getViewBinding or getContentView.
 */
package com.base.library.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.base.library.R;

public class CenterDialog extends Dialog {

    private Activity mContext;

    private View contentView;

    private ViewDataBinding contentViewBinding;


    public CenterDialog(@NonNull Context context, @LayoutRes int layout, boolean touchCancel, boolean backCancel) {
        super(context, R.style.centerDialog);
        // The context must be an Activity, or this cast throws ClassCastException.
        this.mContext = (Activity) context;
        contentViewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), layout, null, false);
        contentView = contentViewBinding.getRoot();
        setContentView(contentView);
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(touchCancel);
        setCancelable(backCancel);
    }

    /**
     * Unchecked cast to the binding type the caller expects.
     */
    public <T extends ViewDataBinding> T getViewBinding() {
        return (T) contentViewBinding;
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    public void show() {
        // Showing is skipped once the owning activity is finishing or destroyed, since its window
        // can no longer host the dialog.
        if (mContext != null && !mContext.isFinishing() && !mContext.isDestroyed())
            super.show();
    }
}

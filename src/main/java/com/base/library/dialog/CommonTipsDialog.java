package com.base.library.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.base.library.R;

/**
 * Plain tip dialog in the centred dialog style.
 */
public class CommonTipsDialog extends android.app.Dialog {

    public CommonTipsDialog(@NonNull Context context) {
        super(context, R.style.centerDialog);
    }
}

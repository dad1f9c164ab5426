package com.base.library.manager;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.base.library.utils.StringUtils;

/**
 * Shows short toasts. An empty message shows nothing, so callers can clear a message to stay
 * silent.
 */
public class ToastManager {

    public static void showMessage(Context context, String message) {
        if (context == null || StringUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, @StringRes int messageId) {
        if (context == null) {
            return;
        }
        showMessage(context, context.getString(messageId));
    }
}

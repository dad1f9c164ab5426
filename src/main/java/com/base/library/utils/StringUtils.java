/*
 * Null-safe helpers: isEmpty and isListEmpty treat null the same as zero length, so callers need
 * no separate null check, and copyText replaces the primary clip with plain text labelled "text".
 */
package com.base.library.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.util.Collection;

/**
 * Text and list checks, and the clipboard.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isListEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * If the clipboard service is unavailable the call silently does nothing.
     */
    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}

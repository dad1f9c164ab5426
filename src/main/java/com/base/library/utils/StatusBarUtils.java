package com.base.library.utils;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

/**
 * Helpers for content drawn under a translucent status bar.
 */
public class StatusBarUtils {

    /**
     * Grows the bar by the status bar's height and pads its top by as much, so its content sits
     * below the status bar.
     */
    public static void changeHeight(View view) {
        int statusBarHeight = getStatusBarHeight(view.getResources());
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    private static int getStatusBarHeight(Resources resources) {
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}

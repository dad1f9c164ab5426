/*
 * Converts between dp and px using the system display density, and reads the screen width from a
 * given context.
 */
package com.base.library.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp and px conversions at the screen's density.
 */
public class DensityUtil {

    public static int dp2px(float dp) {
        // Adding 0.5 before truncation rounds to the nearest pixel for positive values: 10dp at
        // density 2.75 is 27.5, plus 0.5 gives 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(float px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        // Unlike the conversions, this reads the context's resources, not Resources.getSystem.
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

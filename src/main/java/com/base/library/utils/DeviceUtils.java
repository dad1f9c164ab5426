package com.base.library.utils;

import android.content.Context;

/**
 * Version of the app installed on this device.
 */
public class DeviceUtils {

    public static int getVersionCode(Context context) {
        return PackageUtils.getVersionCode(context);
    }

    public static String getVersionName(Context context) {
        return PackageUtils.getVersionName(context);
    }
}

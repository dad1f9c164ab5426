package com.base.library.utils;

import android.os.Handler;
import android.os.Looper;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;

/**
 * Switches a LoadSir status view on the main thread after a delay in ms.
 */
public class LoadSirUtil {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void postCallbackDelayed(LoadService loadService, Class<? extends Callback> callback, long delay) {
        handler.postDelayed(() -> loadService.showCallback(callback), delay);
    }

    public static void postSuccessDelayed(LoadService loadService, long delay) {
        handler.postDelayed(loadService::showSuccess, delay);
    }
}

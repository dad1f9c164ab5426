/*
 * Lazily created singleton that keeps the application context and passes each url and ImageView to
 * the generated GlideApp.
 */
package com.base.library.manager;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads images from urls into views through Glide.
 */
public class GlideImageManager {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile GlideImageManager instance;
    private final Context context;

    private GlideImageManager(Context context) {
        // Holding the application context keeps the singleton from pinning an Activity. It also
        // ties Glide requests to the application's lifecycle.
        this.context = context.getApplicationContext();
    }

    /**
     * Only the first caller's context is used; later contexts are ignored.
     */
    public static GlideImageManager getInstance(Context context) {
        if (instance == null) {
            synchronized (GlideImageManager.class) {
                if (instance == null) {
                    instance = new GlideImageManager(context);
                }
            }
        }
        return instance;
    }

    public void displayImage(String url, ImageView imageView) {
        GlideApp.with(context).load(url).into(imageView);
    }
}

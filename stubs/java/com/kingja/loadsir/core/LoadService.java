// Stand-in for LoadSir's LoadService: the handle of one registered target and its status layout.
package com.kingja.loadsir.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

public class LoadService<T> {
    private final LoadLayout loadLayout;

    LoadService(Object target, Callback.OnReloadListener onReloadListener, LoadSir.Builder builder) {
        View content;
        if (target instanceof Activity) {
            content = ((ViewGroup) ((Activity) target).findViewById(android.R.id.content)).getChildAt(0);
        } else if (target instanceof View) {
            content = (View) target;
        } else {
            throw new IllegalArgumentException("The target must be an Activity or a View.");
        }
        // The status layout takes the content's place (index and layout params) in its parent.
        ViewGroup parent = (ViewGroup) content.getParent();
        ViewGroup.LayoutParams params = content.getLayoutParams();
        int index = parent == null ? 0 : parent.indexOfChild(content);
        if (parent != null) {
            parent.removeView(content);
        }
        loadLayout = new LoadLayout(content.getContext(), onReloadListener);
        loadLayout.setupSuccess(new SuccessCallback(content, content.getContext(), onReloadListener));
        if (params != null) {
            loadLayout.setLayoutParams(params);
        }
        if (parent != null) {
            parent.addView(loadLayout, index);
        }
        for (Callback callback : builder.callbacks) {
            loadLayout.addCallback(callback);
        }
        if (builder.defaultCallback != null) {
            loadLayout.showCallback(builder.defaultCallback);
        }
    }

    public void showSuccess() {
        loadLayout.showCallback(SuccessCallback.class);
    }

    public void showCallback(Class<? extends Callback> callback) {
        loadLayout.showCallback(callback);
    }

    public Class<? extends Callback> getCurrentCallback() {
        return loadLayout.getCurrentCallback();
    }

    public LoadLayout getLoadLayout() {
        return loadLayout;
    }

    /** Lets the caller change a callback's view, e.g. its text or image. */
    public LoadService<T> setCallBack(Class<? extends Callback> callback, Transport transport) {
        loadLayout.setCallBack(callback, transport);
        return this;
    }
}

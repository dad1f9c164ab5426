// Stand-in for LoadSir's LoadLayout: a FrameLayout holding the content and showing one status view at a time.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

public class LoadLayout extends FrameLayout {
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Callback.OnReloadListener onReloadListener;
    private Class<? extends Callback> currentCallback;

    public LoadLayout(Context context) {
        this(context, null);
    }

    public LoadLayout(Context context, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.onReloadListener = onReloadListener;
    }

    void setupSuccess(SuccessCallback successCallback) {
        callbacks.put(SuccessCallback.class, successCallback);
        addView(successCallback.getRootView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        currentCallback = SuccessCallback.class;
    }

    /** Each layout gets its own instance of a registered callback, so it has its own view. */
    void addCallback(Callback callback) {
        Callback own;
        try {
            // Each layout gets a fresh instance built with the class's no-argument constructor, so
            // fields set on the registered instance are not carried over. The library copies the
            // registered instance itself.
            own = callback.getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("A Callback needs a no-argument constructor: " + callback.getClass(), e);
        }
        callbacks.put(callback.getClass(), own.setCallback(getContext(), onReloadListener));
    }

    public void setCallBack(Class<? extends Callback> callback, Transport transport) {
        transport.order(getContext(), find(callback).getRootView());
    }

    public Class<? extends Callback> getCurrentCallback() {
        return currentCallback;
    }

    public void showCallback(Class<? extends Callback> callback) {
        // The switch runs on the calling thread. The library posts it to the main thread when it
        // is called from another thread.
        Callback next = find(callback);
        if (callback == currentCallback) {
            return;
        }
        Callback previous = callbacks.get(currentCallback);
        if (previous != null && !(previous instanceof SuccessCallback)) {
            removeView(previous.getRootView());
            previous.onDetach();
        }
        SuccessCallback success = (SuccessCallback) callbacks.get(SuccessCallback.class);
        if (next instanceof SuccessCallback) {
            success.show(true);
        } else {
            success.show(next.getSuccessVisible());
            View view = next.getRootView();
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            next.onAttach(getContext(), view);
        }
        currentCallback = callback;
    }

    private Callback find(Class<? extends Callback> callback) {
        Callback found = callbacks.get(callback);
        if (found == null) {
            throw new IllegalArgumentException("The Callback (" + callback.getSimpleName() + ") is not registered with LoadSir.");
        }
        return found;
    }
}

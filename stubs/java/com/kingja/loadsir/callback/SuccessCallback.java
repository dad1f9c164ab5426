// Stand-in for LoadSir's SuccessCallback: the registered content itself, shown when no other status is.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

public class SuccessCallback extends Callback {
    private View content;

    public SuccessCallback() {
    }

    public SuccessCallback(View content, Context context, OnReloadListener onReloadListener) {
        this.content = content;
        setCallback(context, onReloadListener);
    }

    @Override
    public View getRootView() {
        return content;
    }

    @Override
    protected int onCreateView() {
        return 0;
    }

    public void show(boolean visible) {
        content.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}

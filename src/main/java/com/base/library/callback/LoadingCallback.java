package com.base.library.callback;

import android.content.Context;
import android.view.View;

import com.base.library.R;
import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir state that shows layout_loading, a progress indicator, while a page loads.
 */
public class LoadingCallback extends Callback{
    @Override
    protected int onCreateView() {

        return R.layout.layout_loading;
    }

    /**
     * A tap while loading does not start another load.
     */
    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }
}

package com.base.library.callback;

import com.base.library.R;
import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir state that shows layout_error when load fails.
 */
public class ErrorCallback extends Callback{
    @Override
    protected int onCreateView() {

        return R.layout.layout_error;
    }
}

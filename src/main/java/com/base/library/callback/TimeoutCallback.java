package com.base.library.callback;

import com.base.library.R;
import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir state that shows layout_timeout when a request times out.
 */
public class TimeoutCallback extends Callback{
    @Override
    protected int onCreateView() {

        return R.layout.layout_timeout;
    }
}

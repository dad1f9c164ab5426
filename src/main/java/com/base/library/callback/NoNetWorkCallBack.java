package com.base.library.callback;

import com.base.library.R;
import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir state that shows layout_no_net when there is no network.
 */
public class NoNetWorkCallBack extends Callback{
    @Override
    protected int onCreateView() {

        return R.layout.layout_no_net;
    }
}

package com.base.library.callback;

import com.base.library.R;
import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir state that shows layout_custom when a page shows its own tip.
 */
public class CustomCallback extends Callback{
    @Override
    protected int onCreateView() {

        return R.layout.layout_custom;
    }
}

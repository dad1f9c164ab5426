/*
 * A LoadSir Callback whose page LoadSir builds from the layout_empty resource.
 */
package com.base.library.callback;

import com.base.library.R;
import com.kingja.loadsir.callback.Callback;

public class EmptyCallback extends Callback{
    @Override
    protected int onCreateView() {

        return R.layout.layout_empty;
    }
}

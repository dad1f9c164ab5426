// Stand-in for LoadSir's Transport: changes a status view (its texts, images) from the caller.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

public interface Transport {
    void order(Context context, View view);
}

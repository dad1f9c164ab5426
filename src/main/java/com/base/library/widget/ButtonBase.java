package com.base.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The library's button, the type the top bars name for their buttons.
 */
public class ButtonBase extends AppCompatButton {

    public ButtonBase(Context context) {
        super(context);
    }

    public ButtonBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ButtonBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

/*
 * Circular avatar image view: both XML constructors start it on the default head, and setUserHead
 * replaces that with a Glide load.
 */
package com.base.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.base.library.R;
import com.base.library.manager.GlideApp;

/**
 * A user's round head picture; the default head shows while loading and when there is none.
 */
public class HeadInfoView extends AppCompatImageView {

    public HeadInfoView(Context context) {
        this(context, null);
    }

    public HeadInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.ic_default_head);
    }

    public HeadInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setImageResource(R.drawable.ic_default_head);
    }

    public void setUserHead(String url) {
        // Uses the application context, so the request is not bound to the hosting screen's
        // lifecycle; the default head stands in while loading, on a failed load and when url is
        // null.
        GlideApp.with(getContext().getApplicationContext())
                .load(url)
                .placeholder(R.drawable.ic_default_head)
                .error(R.drawable.ic_default_head)
                .fallback(R.drawable.ic_default_head)
                .circleCrop()
                .into(this);
    }
}

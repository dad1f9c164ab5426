/*
 * Base IItem that binds through the layout variable named item and keeps what the adapter passed
 * at the last bind: the binding, the position, the list size and the adapter itself. Subclasses
 * read these back through the getters.
 */
package com.base.library.adapter.item;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.base.library.BR;
import com.base.library.adapter.MultiTypeAdapter;

public abstract class BaseItem implements MultiTypeAdapter.IItem {

    private int mTotal;//总个数
    private int mPosition;//当前的位置

    private MultiTypeAdapter adapter;

    private ViewDataBinding viewDataBinding;

    @Override
    public int getVariableId() {
        return BR.item;
    }

    @Override
    public void setAdapter(MultiTypeAdapter adapter) {
        this.adapter = adapter;
    }

    public MultiTypeAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onBinding(int total, int position, ViewDataBinding dataBinding) {
        this.viewDataBinding = dataBinding;
        this.mPosition = position;
        this.mTotal = total;
    }

    /**
     * Unchecked cast to whatever binding type the caller assigns; a mismatch fails with
     * ClassCastException at the call site.
     */
    public <T extends ViewDataBinding> T getViewDataBinding(){
        return (T) viewDataBinding;
    }

    public int getPosition() {
        return mPosition;
    }

    public int getTotal() {
        return mTotal;
    }


    public View.OnClickListener onClickListener;

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}

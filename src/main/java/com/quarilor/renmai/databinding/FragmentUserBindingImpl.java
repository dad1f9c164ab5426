/*
 * Implements the binding for a user layout that has a LinearLayout root, seven views found by id,
 * and no variables or expressions. mapBindings collects eight slots. The private constructor casts
 * them to Button, TextView, HeadInfoView and LinearLayout and hands them to FragmentUserBinding in
 * its parameter order. invalidateAll sets the dirty flag and requests a rebind, hasPendingBindings
 * reads the flag, and executeBindings clears it without touching any view.
 */
package com.quarilor.renmai.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.base.library.widget.HeadInfoView;
import com.quarilor.renmai.R;

public class FragmentUserBindingImpl extends FragmentUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root, found by its layout tag; the others are found by id.
        sViewsWithIds = new SparseIntArray();
        // Put order fixes the slots: head 1, btn_name 2, ll_collection 3, ll_share 4, ll_feedback
        // 5, ll_about 6, btn_logout 7.
        sViewsWithIds.put(R.id.head, 1);
        sViewsWithIds.put(R.id.btn_name, 2);
        sViewsWithIds.put(R.id.ll_collection, 3);
        sViewsWithIds.put(R.id.ll_share, 4);
        sViewsWithIds.put(R.id.ll_feedback, 5);
        sViewsWithIds.put(R.id.ll_about, 6);
        sViewsWithIds.put(R.id.btn_logout, 7);
    }

    /**
     * All bits read dirty at -1 until invalidateAll narrows the flag to 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root slot plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order gives slots 7, 2, 1, 6, 3, 5, 4, meaning btn_logout,
        // btn_name, head, ll_about, ll_collection, ll_feedback, ll_share. btn_name is cast to
        // TextView, so the cast must fit the view that carries that id.
        super(bindingComponent, root, 0
            , (Button) bindings[7]
            , (TextView) bindings[2]
            , (HeadInfoView) bindings[1]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[4]);
        // This cast throws if the layout root is not a LinearLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the mapping tag on the root, and setRootTag then records this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Issued once the lock has been released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound; this only consumes the pending flags.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // super was given zero local fields, so no observed change is ever reported.
        return false;
    }

}

/*
 * Turns the inflated top-bar layout into a binding. The constructor maps the root and eight
 * id-bearing views into a nine-slot array, passes eight of them to the parent constructor and then
 * marks itself dirty. mDirtyFlags holds the pending state: invalidateAll sets it and
 * executeBindings clears it. The layout has no variables or expressions, so a rebind does nothing
 * except clear the flag.
 */
package com.quarilor.renmai.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.base.library.widget.ButtonBase;
import com.base.library.widget.ImageViewBase;
import com.quarilor.renmai.R;

public class ActivityMainTopBarBaseBindingImpl extends ActivityMainTopBarBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root, found by its layout tag; the others are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.btn_right_text, 4);
        sViewsWithIds.put(R.id.btn_right_img, 5);
        sViewsWithIds.put(R.id.iv_read_status, 6);
        sViewsWithIds.put(R.id.top_line, 7);
        sViewsWithIds.put(R.id.view_content, 8);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityMainTopBarBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 covers slot 0 for the root plus slots 1 to 8 mapped above. A smaller size would
        // leave no room for the view in slot 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityMainTopBarBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: slot 2 comes
        // first and the toolbar from slot 1 is fifth. Each cast must match the view's type in the
        // layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (ButtonBase) bindings[2]
            , (ImageViewBase) bindings[5]
            , (TextView) bindings[4]
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[1]
            , (View) bindings[7]
            , (TextView) bindings[3]
            , (FrameLayout) bindings[8]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The instance lock guards the flags because invalidation and execution can run on
        // different threads.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // After construction the flags are 1, so this returns true. After executeBindings they
            // are 0, so it returns false.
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
        return false;
    }

}

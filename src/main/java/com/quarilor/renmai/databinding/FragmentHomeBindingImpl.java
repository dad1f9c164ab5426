/*
 * Implements the fragment_home binding, which has views only and no variables or expressions.
 * mapBindings fills twelve slots: the LinearLayout root at 0 and the eleven ids from sViewsWithIds
 * at 1 to 11. The private constructor casts them, in slot order, into the parent's fields. A dirty
 * flag is set by invalidateAll, exposed by hasPendingBindings and reset by executeBindings, and no
 * view is changed when bindings run.
 */
package com.quarilor.renmai.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quarilor.renmai.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root, found by its layout tag; the others are found by id.
        sViewsWithIds = new SparseIntArray();
        // The put order gives the slots: ll_search is 1, more is 2, and textbook1 to textbook9 are
        // 3 to 11.
        sViewsWithIds.put(R.id.ll_search, 1);
        sViewsWithIds.put(R.id.more, 2);
        sViewsWithIds.put(R.id.textbook1, 3);
        sViewsWithIds.put(R.id.textbook2, 4);
        sViewsWithIds.put(R.id.textbook3, 5);
        sViewsWithIds.put(R.id.textbook4, 6);
        sViewsWithIds.put(R.id.textbook5, 7);
        sViewsWithIds.put(R.id.textbook6, 8);
        sViewsWithIds.put(R.id.textbook7, 9);
        sViewsWithIds.put(R.id.textbook8, 10);
        sViewsWithIds.put(R.id.textbook9, 11);
    }

    /**
     * -1 leaves every bit dirty until invalidateAll in the constructor sets it to 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root slot plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 11 are passed in order, matching the parent's parameters llSearch, more,
        // textbook1 to textbook9. For example, textbook5 receives slot 7. The casts require that
        // each id is a LinearLayout or a TextView as listed.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]);
        // The layout root must be a LinearLayout, otherwise this cast throws.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping, and setRootTag records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Scheduled outside the synchronized block.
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
        // Zero local fields were registered, so no observed change can occur.
        return false;
    }

}

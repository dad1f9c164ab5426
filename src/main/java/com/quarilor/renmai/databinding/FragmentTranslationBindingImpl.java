/*
 * Implements the binding for a translation layout whose root is a LinearLayout, with eight views
 * found by id and no variables or expressions. mapBindings walks the root into nine slots. The
 * private constructor casts them to TextView, ImageView, LinearLayout and EditText and passes them
 * to FragmentTranslationBinding in its parameter order. The dirty flag is set by invalidateAll,
 * reported by hasPendingBindings and cleared by executeBindings, so bindings never update a view.
 */
package com.quarilor.renmai.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quarilor.renmai.R;

public class FragmentTranslationBindingImpl extends FragmentTranslationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root, found by its layout tag; the others are found by id.
        sViewsWithIds = new SparseIntArray();
        // Slots follow the put order: text1 1, change 2, text2 3, text 4, btn_translate 5,
        // ll_result 6, result_text 7, result_trtranslate 8.
        sViewsWithIds.put(R.id.text1, 1);
        sViewsWithIds.put(R.id.change, 2);
        sViewsWithIds.put(R.id.text2, 3);
        sViewsWithIds.put(R.id.text, 4);
        sViewsWithIds.put(R.id.btn_translate, 5);
        sViewsWithIds.put(R.id.ll_result, 6);
        sViewsWithIds.put(R.id.result_text, 7);
        sViewsWithIds.put(R.id.result_trtranslate, 8);
    }

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll sets only 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentTranslationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots, the root plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentTranslationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the parent's parameter order, not slot order: slots 5, 2, 6, 7, 8, 4,
        // 1, 3. That is btn_translate, change, ll_result, result_text, result_trtranslate, text,
        // text1, text2. Each cast must match the view type of that id.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (EditText) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[3]);
        // A root that is not a LinearLayout makes this cast throw ClassCastException.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag that identified the root, and setRootTag attaches this binding to
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The rebind request happens after the lock is released.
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
        // No local fields exist, because super received 0, so nothing can signal a change.
        return false;
    }

}

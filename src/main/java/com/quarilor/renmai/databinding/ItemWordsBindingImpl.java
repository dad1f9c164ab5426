/*
 * Binds a WordsItem to a row made of a LinearLayout and two TextViews, showing the name of the
 * item's data bean and the text returned by item.getDesc(). setItem and invalidateAll mark bits in
 * mDirtyFlags under the object's lock and ask for a rebind. executeBindings then takes and clears
 * the bits, and if either is set it reads the item with null checks and writes both strings.
 * Unlike the search row, the second line comes from a method on the item rather than from a list
 * on its data bean.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quarilor.renmai.bean.WordInfoBean;
import com.quarilor.renmai.item.WordsItem;

public class ItemWordsBindingImpl extends ItemWordsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts and no id lookups; all three views come from their binding
        // tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public ItemWordsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of tagged views: bindings[0] is the root, [1] shows the name and [2]
        // shows the description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemWordsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // This forces a first full pass so both TextViews are set even before any item arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind; it is assigned rather than ORed because it already
                // counts under the 0x3 test together with the item bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            // Id 1 is the item variable; other ids return false, and an object that is not a
            // WordsItem throws ClassCastException on the cast.
            setItem((WordsItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable WordsItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 1 is the generated id of the "item" variable
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing happen together under the lock, so a concurrent setItem keeps
            // its own bit and triggers another pass.
            mDirtyFlags = 0;
        }
        WordsItem item = mItem;
        String itemGetDesc = null;
        String dataRealmGetName = null;
        WordInfoBean data = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both strings null, so both TextViews are shown empty.
                if (item != null) {
                    // read item.data
                    data = item.data;
                    // read item.getDesc()
                    itemGetDesc = item.getDesc();
                }


                // data can be null while item is not; then only the name stays null, and getDesc's
                // result is still shown.
                if (data != null) {
                    // read item.data.realmGet$name
                    dataRealmGetName = data.name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, dataRealmGetName);
            TextViewBindingAdapter.setText(this.mboundView2, itemGetDesc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
      flag mapping end*/
}

/*
 * Binds a SearchItem to a row made of a LinearLayout and two TextViews, showing the name of the
 * item's data bean and the first entry of its desc list. setItem and invalidateAll set bits in
 * mDirtyFlags under the object's lock and then request a rebind. executeBindings later takes and
 * clears those bits, and when either bit is set it walks item, data, name and desc with null
 * checks before writing both strings to the views. Every read or write of the flags is
 * synchronized, so setItem and the binding pass can run on different threads.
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
import com.quarilor.renmai.item.SearchItem;

import io.realm.RealmList;

public class ItemSearchBindingImpl extends ItemSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null because the layout has no included layouts and no views looked up by id;
        // every bound view is reached through its binding tag.
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public ItemSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root for tagged views and returns an array of 3 slots, one per
        // bound view, with index 0 being the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker now that the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Running a full invalidation here makes the first pass fill both TextViews even if no
        // item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs because bit 0x2 means rebind everything and already
                // covers the item bit, since executeBindings tests both bits with the mask 0x3.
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
        // Only variable id 1, the item, is known; any other id returns false so the caller can
        // tell it was not taken, and an object that is not a SearchItem throws ClassCastException
        // on the cast.
        if (1 == variableId) {
            setItem((SearchItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable SearchItem Item) {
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
            // The flags are copied and zeroed in one locked step, so a setItem that arrives during
            // the pass sets a fresh bit and schedules another rebind instead of being lost.
            mDirtyFlags = 0;
        }
        String itemDescGet0 = null;
        WordInfoBean dataRealmGet = null;
        RealmList<String> dataRealmGetDesc = null;
        SearchItem item = mItem;
        String itemDataRealmGetName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.data
                    dataRealmGet = item.data;
                }


                if (dataRealmGet != null) {
                    // read item.data.realmGet$desc
                    dataRealmGetDesc = dataRealmGet.desc;
                    // read item.data.realmGet$name
                    itemDataRealmGetName = dataRealmGet.name;
                }


                // getFromList yields null for an out-of-range index, so an item whose desc list is
                // empty shows an empty second line rather than throwing.
                if (dataRealmGetDesc != null) {
                    // read item.data.realmGet$desc.get(0)
                    itemDescGet0 = ((String) getFromList(dataRealmGetDesc, 0));
                }
        }
        // For example, after only setItem the flags are 0x1, and 0x1 & 0x3 = 0x1, so both views
        // are updated; with flags at 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, itemDataRealmGetName);
            TextViewBindingAdapter.setText(this.mboundView2, itemDescGet0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
      flag mapping end*/
}

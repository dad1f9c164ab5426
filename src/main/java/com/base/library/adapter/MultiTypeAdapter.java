/*
 * Drives a RecyclerView from one list of IItem objects, where each item's layout id is also its
 * view type. onCreateViewHolder inflates a binding from that id, and onBindViewHolder gives the
 * item its binding, position and adapter before setting it as the layout's variable. The add, set
 * and remove methods change only the list, while clearItems, move and the two drag callbacks also
 * notify. Click, long-click, attach, detach and touch-down events go to the optional listeners set
 * on the adapter.
 */
package com.base.library.adapter;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MultiTypeAdapter extends RecyclerView.Adapter<MultiTypeAdapter.ItemViewHolder> implements OnItemPositionListener {

    /**
     * Live backing list; getItems returns this same reference, so edits made through it also skip
     * notification.
     */
    private List<IItem> items = new ArrayList<>();

    private OnItemClickListener onItemClickListener;

    private OnViewChange onViewChange;

    @Override
    public void onItemSwap(int from, int to) {
        // Swaps the two entries and reports a move; for neighbouring positions, as in one drag
        // step, a swap and a move are the same change.
        Collections.swap(items, from, to);
        notifyItemMoved(from, to);
    }

    @Override
    public void onItemMoved(int position) {
        // Removes the row and animates its removal, so later rows shift up by one.
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void move(int from, int to) {
        Collections.swap(items, from, to);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnViewChange(OnViewChange onViewChange) {
        this.onViewChange = onViewChange;
    }

    public List<IItem> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The layout resource id serves as view type, so onCreateViewHolder can inflate it
        // directly, and items sharing a layout share recycled holders.
        return items.get(position).getLayout();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {

        // Listeners are reset on every bind and read getAdapterPosition when the tap happens, so a
        // row that moved since binding reports its current position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemLongClick(holder.getAdapterPosition());
                }
                // Returning false leaves the long press unhandled, so the view may still deliver
                // its ordinary click when the finger lifts.
                return false;
            }
        });
        // The item receives the list size, its position and the binding before bindTo sets it as
        // the layout variable.
        items.get(position).onBinding(items.size(), position, holder.getBinding());
        items.get(position).setAdapter(this);
        holder.bindTo(items.get(position));
    }

    @Override
    public void onViewAttachedToWindow(MultiTypeAdapter.ItemViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (onViewChange != null)
            onViewChange.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(MultiTypeAdapter.ItemViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (onViewChange != null)
            onViewChange.onViewDetachedFromWindow(holder);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener {

        private final ViewDataBinding binding;

        private IItem iItem;

        public ItemViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindTo(IItem item) {
            iItem = item;
            // executePendingBindings applies the new values now rather than on the next frame, so
            // the row is measured with the current item's data.
            binding.setVariable(item.getVariableId(), item);
            binding.executePendingBindings();
            // Registered on every bind; onTouch returns false, so clicks and long presses still
            // reach the listeners set in onBindViewHolder.
            binding.getRoot().setOnTouchListener(this);
        }

        public ViewDataBinding getBinding() {
            return binding;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (onViewChange != null) {
                    onViewChange.startDrag(ItemViewHolder.this);
                }
            }
            return false;
        }

        public IItem getItem(){
            return iItem;
        }
    }

    public void setItem(IItem item) {
        // clearItems issues the only notification here; the add that follows is not reported
        // separately.
        clearItems();
        addItem(item);
    }

    public void setItems(List<IItem> items) {
        clearItems();
        addItems(items);
    }

    /**
     * This and the other add, set and remove methods below change only the list; the caller must
     * notify the adapter afterwards.
     */
    public void addItem(IItem item) {
        this.items.add(item);
    }

    public void addItem(IItem item, int index) {
        this.items.add(index, item);
    }

    public IItem getItem(int position) {
        return items.get(position);
    }

    public void setItem(IItem item, int index) {
        this.items.set(index, item);
    }

    public void addItems(List<IItem> items) {
        this.items.addAll(items);
    }

    public void addItems(int index, List<IItem> items) {
        this.items.addAll(index, items);
    }

    public int removeItem(IItem item) {
        // The index is taken before removal, so the caller can pass it to notifyItemRemoved; an
        // absent item gives -1 and leaves the list unchanged.
        int i = findPos(item);
        this.items.remove(item);
        return i;
    }

    public void removeItem(int index) {
        this.items.remove(index);
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public int findPos(IItem iItem) {
        return this.items.indexOf(iItem);
    }

    /**
     * Both callbacks receive the row's adapter position at the time of the tap.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);//Activity选择列表时

        void onItemLongClick(int position);//长按某条列表时
    }

    public interface IItem {
        int getLayout();

        int getVariableId();

        void onBinding(int total, int position, ViewDataBinding dataBinding);

        void setAdapter(MultiTypeAdapter adapter);
    }

    public interface OnViewChange {
        /**
         * Default no-op methods let an implementer override only the events it needs.
         */
        default void onViewAttachedToWindow(MultiTypeAdapter.ItemViewHolder holder) {
        }

        default void onViewDetachedFromWindow(MultiTypeAdapter.ItemViewHolder holder) {
        }

        default void startDrag(ItemViewHolder holder) {
        }
    }
}

/*
 * Item decoration that reserves space under items, and above the first if enabled, in
 * getItemOffsets, then paints that same space in onDraw, so both methods agree through
 * hasLineAbove and hasLineBelow. Instances are only made through Builder, which writes straight
 * into one divider.
 */
package com.base.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lines of one colour between the items of a vertical list, optionally also above the first and
 * below the last item. The thickness is in px.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private int thickness = 1;
    private boolean firstLineVisible;
    private boolean lastLineVisible;

    private RecycleViewDivider() {
    }

    /**
     * Only the first adapter position can have a line above, and only when firstLineVisible is
     * set.
     */
    private boolean hasLineAbove(int position) {
        return position == 0 && firstLineVisible;
    }

    /**
     * With count 3, positions 0 and 1 get a line below and position 2 only when lastLineVisible is
     * set; with count 1 the single item gets one only in that case.
     */
    private boolean hasLineBelow(int position, int count) {
        return position < count - 1 || lastLineVisible;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        outRect.set(0, hasLineAbove(position) ? thickness : 0, 0, hasLineBelow(position, count) ? thickness : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int count = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (hasLineAbove(position)) {
                // The line is drawn in the strip getItemOffsets added outside the child's top
                // margin, and spans the list's width minus its side padding rather than the
                // child's width.
                int bottom = child.getTop() - lp.topMargin;
                c.drawRect(left, bottom - thickness, right, bottom, paint);
            }
            if (hasLineBelow(position, count)) {
                int top = child.getBottom() + lp.bottomMargin;
                c.drawRect(left, top, right, top + thickness, paint);
            }
        }
    }

    public static class Builder {
        private final RecycleViewDivider divider = new RecycleViewDivider();

        public Builder(Context context) {
        }

        public Builder color(int color) {
            divider.paint.setColor(color);
            return this;
        }

        public Builder thickness(int thickness) {
            divider.thickness = thickness;
            return this;
        }

        public Builder firstLineVisible(boolean visible) {
            divider.firstLineVisible = visible;
            return this;
        }

        public Builder lastLineVisible(boolean visible) {
            divider.lastLineVisible = visible;
            return this;
        }

        /**
         * Returns the same instance each time, so builder calls made after create still change a
         * divider already in use.
         */
        public RecycleViewDivider create() {
            return divider;
        }
    }
}

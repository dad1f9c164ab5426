/*
 * Binds one ClazzBean row by emptying its flex container and adding one text chip per
 * ChildListBean. All chips in the row share a background colour picked from the row position.
 * Tapping a chip opens WorksListActivity through RouterManager, with that child's classid under
 * the "classId" key.
 */
package com.quarilor.renmai.item;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.item.BaseItem;
import com.base.library.router.RouterManager;
import com.quarilor.renmai.R;
import com.quarilor.renmai.activity.WorksListActivity;
import com.quarilor.renmai.bean.ChildListBean;
import com.quarilor.renmai.bean.ClazzBean;
import com.quarilor.renmai.databinding.ItemClazzBinding;
import com.quarilor.renmai.databinding.ItemClazzTextBinding;
import com.google.android.flexbox.FlexboxLayout;

public class ClazzItem extends BaseItem {
    public ClazzBean data;
    private ItemClazzBinding itemClazzBinding;
    /**
     * Shared by every chip this item adds, so all chips follow the same flex layout rules.
     */
    private FlexboxLayout.LayoutParams lp;
    private String[] colors = {"#438ffd", "#bb5bf2", "#02cccc", "#fdb419"};

    public ClazzItem(ClazzBean data, FlexboxLayout.LayoutParams lp) {
        this.data = data;
        this.lp = lp;
    }


    @Override
    public void onBinding(int total, int position, ViewDataBinding binding) {
        super.onBinding(total, position, binding);
        itemClazzBinding = getViewDataBinding();
        // Cleared first so a repeat bind of the same binding does not stack a second set of chips
        // onto the old ones.
        itemClazzBinding.flex.removeAllViews();
        // Cycles through the four colors by position. For example, position 6 gives 6 % 4
        // = 2, which is "#02cccc".
        int colorPosition = position % 4;
        int bg = Color.parseColor(colors[colorPosition]);
        // One drawable is built per bind and set as the background of every chip in this row.
        final GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(bg);
        drawable.setShape(GradientDrawable.RECTANGLE);
        // The corner radius is 5dp converted to pixels with the system display density; at density
        // 3.0 that is 15px.
        drawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, Resources.getSystem().getDisplayMetrics()));
        for (ChildListBean childListBean : data.childList) {
            // Inflated with a null parent and attachToRoot false; the chip is attached later by
            // addView with lp.
            ItemClazzTextBinding itemClazzTextBinding = DataBindingUtil.inflate(LayoutInflater.from(itemClazzBinding.getRoot().getContext()), R.layout.item_clazz_text, null, false);
            itemClazzTextBinding.tvTitle.setText(childListBean.title);
            itemClazzTextBinding.tvTitle.setBackground(drawable);
            itemClazzTextBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle extras = new Bundle();
                    extras.putString("classId", childListBean.classid);
                    // The cast requires the chip's context to be an Activity.
                    RouterManager.next((Activity) itemClazzTextBinding.getRoot().getContext(), WorksListActivity.class, extras);
                }
            });
            itemClazzBinding.flex.addView(itemClazzTextBinding.getRoot(), lp);
        }
    }


    @Override
    public int getLayout() {
        return R.layout.item_clazz;
    }


}

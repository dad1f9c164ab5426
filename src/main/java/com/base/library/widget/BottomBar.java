/*
 * Horizontal tab bar: addItem registers items, create turns each into a vertical icon-over-title
 * tab and selects one, and showSubPage switches tabs. init must run before create or showSubPage,
 * since showSubPage uses the fragment manager and container id it stores, and items added after
 * create get no tab until create runs again. Each switch is one synchronous transaction followed
 * by an update of each tab's selected state and title colour.
 */
package com.base.library.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.base.library.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab bar: each tab has a title, an icon and a fragment. Showing a tab shows its fragment in the
 * container, hides the others and marks the tab selected (the icon's selected state).
 */
public class BottomBar extends LinearLayout {

    public interface IBottomBarOnClick {
        void onClickBar(View v, int position);
    }

    private static class Item {
        final String title;
        final Drawable icon;
        final Fragment fragment;
        final boolean iconOnly;

        Item(String title, Drawable icon, Fragment fragment, boolean iconOnly) {
            this.title = title;
            this.icon = icon;
            this.fragment = fragment;
            this.iconOnly = iconOnly;
        }
    }

    /**
     * items and tabs share indexes: position i in either list is the same tab.
     */
    private final List<Item> items = new ArrayList<>();
    private final List<View> tabs = new ArrayList<>();
    private FragmentManager fragmentManager;
    private int containerId;
    private IBottomBarOnClick onBottomBarOnClick;

    public BottomBar(Context context) {
        super(context);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BottomBar init(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        return this;
    }

    /**
     * iconOnly hides the tab's title.
     */
    public BottomBar addItem(String title, Drawable icon, Fragment fragment, boolean iconOnly) {
        items.add(new Item(title, icon, fragment, iconOnly));
        return this;
    }

    /**
     * Builds the tabs and shows the one at index.
     */
    public void create(int index) {
        // Can run again: old tab views are removed and rebuilt from items, while fragments already
        // added stay in the container.
        setOrientation(HORIZONTAL);
        removeAllViews();
        tabs.clear();
        for (int i = 0; i < items.size(); i++) {
            Item item = items.get(i);
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            // 4 dp in pixels for the current density, e.g. 8 px at density 2.0.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
            tab.setPadding(0, padding, 0, padding);
            ImageView icon = new ImageView(getContext());
            icon.setImageDrawable(item.icon);
            tab.addView(icon);
            TextView title = new TextView(getContext());
            title.setText(item.title);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            title.setGravity(Gravity.CENTER_HORIZONTAL);
            // GONE so an icon-only tab leaves the title no space; the TextView still stays child
            // 1, which showSubPage casts.
            title.setVisibility(item.iconOnly ? GONE : VISIBLE);
            tab.addView(title);
            final int position = i;
            // Once a listener is set, a click only reports the position; the tab switches only if
            // the listener calls showSubPage.
            tab.setOnClickListener(v -> {
                if (onBottomBarOnClick != null) {
                    onBottomBarOnClick.onClickBar(v, position);
                } else {
                    showSubPage(position);
                }
            });
            // Zero width with weight 1 gives each tab an equal share of the bar's width.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            tabs.add(tab);
        }
        showSubPage(index);
    }

    public void setOnBottomBarOnClick(IBottomBarOnClick onBottomBarOnClick) {
        this.onBottomBarOnClick = onBottomBarOnClick;
    }

    public void showSubPage(int position) {
        // Any position when no items exist, or outside 0..size-1, changes nothing.
        if (position < 0 || position >= items.size()) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < items.size(); i++) {
            Fragment fragment = items.get(i).fragment;
            // Every tab is added at once, so each receives the events posted while it is hidden.
            if (!fragment.isAdded()) {
                transaction.add(containerId, fragment, "BottomBar" + i);
            }
            if (i == position) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }
        // Runs immediately rather than being posted, and does not throw once the host's state is
        // saved, though such a change may be lost on restore.
        transaction.commitNowAllowingStateLoss();
        // E.g. three tabs and position 1: tab 1 is selected with a mainColor title, tabs 0 and 2
        // are deselected with black3 titles.
        for (int i = 0; i < tabs.size(); i++) {
            View tab = tabs.get(i);
            tab.setSelected(i == position);
            ((TextView) ((LinearLayout) tab).getChildAt(1)).setTextColor(ContextCompat.getColor(getContext(),
                    i == position ? R.color.mainColor : R.color.black3));
        }
    }
}

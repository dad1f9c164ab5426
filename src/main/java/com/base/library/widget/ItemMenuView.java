/*
 * Builds a read-only menu row: a name label, a value text with hint, an optional leading icon, a
 * trailing "more" image and top and bottom divider lines. The constructors funnel into initView,
 * which inflates item_menu_view into this RelativeLayout, caches the children and applies the XML
 * attributes before recycling them. After that, the setters only adjust the cached children. The
 * value is a TextView, so its content comes from attributes or setText rather than typing, and
 * getText returns it trimmed. The icon is either a resource from XML or an image loaded from a URL
 * through GlideImageManager.
 */
package com.base.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.library.R;
import com.base.library.manager.GlideImageManager;
import com.base.library.utils.StringUtils;

public class ItemMenuView extends RelativeLayout {

    private View topLine;
    private View bottomLine;
    private TextView tvValue;
    private TextView tvName;
    private ImageView imgIcon;
    private ImageView imgMore;

    /**
     * Passes null attributes, so every styled value uses the default given in initView.
     */
    public ItemMenuView(Context context) {
        this(context, null);
    }

    public ItemMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ItemMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public void initView(Context context, AttributeSet attrs) {
        // In the layout editor's preview nothing is inflated and every child field stays null.
        if (!isInEditMode()) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.item_menu_view, this);
            imgMore = view.findViewById(R.id.img_more);
            imgIcon = view.findViewById(R.id.img_icon);
            tvName = view.findViewById(R.id.tv_item_name);
            tvValue = view.findViewById(R.id.tv_item_value);
            topLine = view.findViewById(R.id.top_line);
            bottomLine = view.findViewById(R.id.bottom_line);
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ItemMenuView);
            tvName.setText(array.getString(R.styleable.ItemMenuView_name_text));
            // Both value_text and hint_text are applied; the hint shows only while the value text
            // is empty.
            tvValue.setText(array.getString(R.styleable.ItemMenuView_value_text));

            // Defaults are black1 for the name, black3 for the hint and black2 for the value, the
            // same as ItemInputView.
            tvName.setTextColor(array.getColor(R.styleable.ItemMenuView_name_text_color, context.getResources().getColor(R.color.black1)));
            tvValue.setHintTextColor(array.getColor(R.styleable.ItemMenuView_hint_text_color, context.getResources().getColor(R.color.black3)));
            tvValue.setTextColor(array.getColor(R.styleable.ItemMenuView_value_text_color, context.getResources().getColor(R.color.black2)));
            tvValue.setHint(array.getString(R.styleable.ItemMenuView_hint_text));

            // Unlike ItemInputView, the icon is set as the image source rather than the
            // background. A missing item_icon gives id 0, which shows no image.
            imgIcon.setImageResource(array.getResourceId(R.styleable.ItemMenuView_item_icon, 0));
            // The cast needs the divider lines' parent in item_menu_view to be a RelativeLayout.
            // Edited params are written back so the next layout pass uses them.
            RelativeLayout.LayoutParams lpTop = (RelativeLayout.LayoutParams) topLine.getLayoutParams();
            lpTop.setMargins(array.getDimensionPixelSize(R.styleable.ItemMenuView_top_line_left, getContext().getResources().getDimensionPixelSize(R.dimen.main_margin_left_right)), lpTop.topMargin, lpTop.rightMargin, lpTop.bottomMargin);
            topLine.setLayoutParams(lpTop);

            int leftLine = array.getDimensionPixelSize(R.styleable.ItemMenuView_line_pading_left, 0);
            int rightLine = array.getDimensionPixelSize(R.styleable.ItemMenuView_line_pading_right, 0);

            RelativeLayout.LayoutParams lpBottom = (RelativeLayout.LayoutParams) bottomLine.getLayoutParams();
            lpBottom.setMargins(array.getDimensionPixelSize(R.styleable.ItemMenuView_bottom_line_left, getContext().getResources().getDimensionPixelSize(R.dimen.main_margin_left_right)), lpBottom.topMargin, lpBottom.rightMargin, lpBottom.bottomMargin);
            lpBottom.leftMargin = leftLine;
            lpBottom.rightMargin = rightLine;
            bottomLine.setLayoutParams(lpBottom);

            // Defaults: icon, "more" image and bottom line shown, top line hidden.
            boolean moreVisible = array.getBoolean(R.styleable.ItemMenuView_more_visible, true);
            boolean iconVisible = array.getBoolean(R.styleable.ItemMenuView_icon_visible, true);
            boolean topVisible = array.getBoolean(R.styleable.ItemMenuView_top_line_visible, false);
            boolean bottomVisible = array.getBoolean(R.styleable.ItemMenuView_bottom_line_visible, true);

            if (iconVisible) {
                imgIcon.setVisibility(VISIBLE);
            } else {
                imgIcon.setVisibility(GONE);
            }
            if (moreVisible) {
                imgMore.setVisibility(VISIBLE);
            } else {
                imgMore.setVisibility(GONE);
            }
            if (topVisible){
                topLine.setVisibility(VISIBLE);
            }else {
                topLine.setVisibility(GONE);
            }
            if (bottomVisible){
                bottomLine.setVisibility(VISIBLE);
            }else {
                bottomLine.setVisibility(GONE);
            }
            // Must remain after the last attribute read, since a recycled TypedArray may not be
            // reused.
            array.recycle();
        }

    }


    /**
     * Empty input is skipped and the old value stays; clear is the way to blank it.
     */
    public void setText(String text) {
        if (!StringUtils.isEmpty(text)) {
            tvValue.setText(text);
        }
    }

    public void setName(String name) {
        if (!StringUtils.isEmpty(name)) {
            tvName.setText(name);
        }
    }

    /**
     * Surrounding whitespace is dropped, so a value of "  12 " returns "12".
     */
    public String getText() {
        return tvValue.getText().toString().trim();
    }

    public void setTextColor(int color) {
        tvName.setTextColor(color);
    }

    /**
     * Colours the value text, while setTextColor colours the name label.
     */
    public void setValueTextColor(int color) {
        tvValue.setTextColor(color);
    }

    public void clear() {
        // Replaces the value with the str_empty string resource, a path that setText's empty check
        // would otherwise block.
        tvValue.setText(R.string.str_empty);
    }

    /**
     * Unlike setText and setName, any hint is applied unchecked, including empty or null.
     */
    public void setHint(String hint) {
        tvValue.setHint(hint);
    }

    public void setImgMore(boolean visible) {
        if(visible){
            imgMore.setVisibility(VISIBLE);
        }else{
            imgMore.setVisibility(GONE);
        }
        invalidate();
    }

    public void setImgIcon(boolean visible) {
        if(visible){
            imgIcon.setVisibility(VISIBLE);
        }else{
            imgIcon.setVisibility(GONE);
        }
        invalidate();
    }

    /**
     * Loading is delegated to the GlideImageManager instance for this context; invalidate only
     * redraws the current state.
     */
    public void setImgIcon(String url) {
        GlideImageManager.getInstance(getContext()).displayImage(url, imgIcon);
        invalidate();
    }

    public void setBottomLine(boolean visible) {
        if(visible){
            bottomLine.setVisibility(VISIBLE);
        }else{
            bottomLine.setVisibility(GONE);
        }
        invalidate();
    }

    /**
     * margins is a dimension resource id, resolved to pixels and applied as the left margin only.
     * LayoutParams here is RelativeLayout.LayoutParams, inherited by name.
     */
    public void setBottomMargins(int margins){
        LayoutParams lpBottom = (LayoutParams) bottomLine.getLayoutParams();
        lpBottom.setMargins(getResources().getDimensionPixelSize(margins),lpBottom.topMargin,lpBottom.rightMargin,lpBottom.bottomMargin);
        bottomLine.setLayoutParams(lpBottom);
    }

    /**
     * The same as setBottomMargins, applied to the top divider line.
     */
    public void setTopMargins(int margins){
        LayoutParams lpTop = (LayoutParams) topLine.getLayoutParams();
        lpTop.setMargins(getResources().getDimensionPixelSize(margins),lpTop.topMargin,lpTop.rightMargin,lpTop.bottomMargin);
        topLine.setLayoutParams(lpTop);
    }
}

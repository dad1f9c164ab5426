/*
 * Builds a labelled input row: a name label, an editable value field, an optional icon, a required
 * marker and top and bottom divider lines. Every constructor routes to initView. It inflates
 * item_input_view into this view and caches the child views in fields. It then applies text,
 * colours, length limit, input type, margins and visibilities from the XML attributes, and
 * recycles the attribute array. The public setters and getters afterwards only touch those cached
 * children, so they depend on initView having inflated them.
 */
package com.base.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.library.R;
import com.base.library.utils.StringUtils;

public class ItemInputView extends LinearLayout {

    private View topLine;
    private View bottomLine;
    private EditText edValue;
    private TextView tvName;
    private ImageView imgIcon,imgRequired;
    private int maxLength;

    /**
     * Passes null attributes, so every styled value in initView falls back to its default.
     */
    public ItemInputView(Context context) {
        this(context, null);
    }

    public ItemInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ItemInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public void initView(Context context, AttributeSet attrs) {
        // In the layout editor's preview nothing is inflated and every child field stays null;
        // only the running app gets the configured row.
        if (!isInEditMode()) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.item_input_view, this);
            imgRequired = view.findViewById(R.id.img_required);
            imgIcon = view.findViewById(R.id.img_icon);
            tvName = view.findViewById(R.id.tv_item_name);
            edValue = view.findViewById(R.id.et_item_value);
            topLine = view.findViewById(R.id.top_line);
            bottomLine = view.findViewById(R.id.bottom_line);
            // Each getter below supplies the default used when the XML leaves that ItemInputView
            // attribute out.
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ItemInputView);
            tvName.setText(array.getString(R.styleable.ItemInputView_name_text));
            edValue.setHint(array.getString(R.styleable.ItemInputView_hint_text));
            // Without a maxLength attribute the limit is Integer.MAX_VALUE, which in practice
            // leaves length unbounded. Setting a new filter array replaces any filters the layout
            // gave the field.
            edValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(array.getInteger(R.styleable.ItemInputView_maxLength, Integer.MAX_VALUE))});
            edValue.setHintTextColor(array.getColor(R.styleable.ItemInputView_hint_text_color, context.getResources().getColor(R.color.black3)));
            edValue.setTextColor(array.getColor(R.styleable.ItemInputView_value_text_color, context.getResources().getColor(R.color.black2)));
            tvName.setTextColor(array.getColor(R.styleable.ItemInputView_name_text_color, context.getResources().getColor(R.color.black1)));
            // The default combines plain text with the multi-line flag, so line breaks are
            // accepted unless the XML picks another input type.
            edValue.setInputType(array.getInt(R.styleable.ItemInputView_inputType, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE));
            // A missing item_icon yields resource id 0, which clears the icon's background.
            imgIcon.setBackgroundResource(array.getResourceId(R.styleable.ItemInputView_item_icon, 0));
            int leftLine = array.getDimensionPixelSize(R.styleable.ItemInputView_line_pading_left, 0);
            int rightLine = array.getDimensionPixelSize(R.styleable.ItemInputView_line_pading_right, 0);

            // The cast needs the lines' parent in item_input_view to be a LinearLayout, or it
            // throws. The changed params are written back with setLayoutParams so the next layout
            // pass applies them.
            LinearLayout.LayoutParams lpTop = (LinearLayout.LayoutParams) topLine.getLayoutParams();
            // The left margin defaults to main_margin_left_right; the other three sides keep what
            // the layout set.
            lpTop.setMargins(array.getDimensionPixelSize(R.styleable.ItemInputView_top_line_left, getContext().getResources().getDimensionPixelSize(R.dimen.main_margin_left_right)), lpTop.topMargin, lpTop.rightMargin, lpTop.bottomMargin);
            topLine.setLayoutParams(lpTop);
            LinearLayout.LayoutParams lpBottom = (LinearLayout.LayoutParams) bottomLine.getLayoutParams();
            lpBottom.setMargins(array.getDimensionPixelSize(R.styleable.ItemInputView_bottom_line_left, getContext().getResources().getDimensionPixelSize(R.dimen.main_margin_left_right)), lpBottom.topMargin, lpBottom.rightMargin, lpBottom.bottomMargin);
            lpBottom.leftMargin = leftLine;
            lpBottom.rightMargin = rightLine;
            bottomLine.setLayoutParams(lpBottom);

            // Defaults: icon, required marker and bottom line shown, top line hidden, field
            // editable.
            boolean required = array.getBoolean(R.styleable.ItemInputView_required_visible, true);
            boolean iconVisible = array.getBoolean(R.styleable.ItemInputView_icon_visible, true);
            boolean topVisible = array.getBoolean(R.styleable.ItemInputView_top_line_visible, false);
            boolean bottomVisible = array.getBoolean(R.styleable.ItemInputView_bottom_line_visible, true);
            boolean isEdit = array.getBoolean(R.styleable.ItemInputView_is_edit, true);

            if (iconVisible){
                imgIcon.setVisibility(VISIBLE);
            }else {
                imgIcon.setVisibility(GONE);
            }
            if (required){
                imgRequired.setVisibility(VISIBLE);
            }else {
                imgRequired.setVisibility(GONE);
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
            // is_edit enables or disables only the EditText; the row itself keeps its own enabled
            // state until setEnabled is called.
            if (isEdit){
                edValue.setEnabled(true);
            }else {
                edValue.setEnabled(false);
            }
            // This must stay after the last attribute read, because a recycled TypedArray may not
            // be used again.
            array.recycle();
        }

    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        edValue.setEnabled(enabled);
    }

    /**
     * Returns the raw text, not trimmed, unlike ItemMenuView.getText.
     */
    public String getText() {
        return edValue.getText().toString();
    }

    /**
     * Text that StringUtils.isEmpty reports as empty is ignored and the previous value stays; use
     * clear to blank the field.
     */
    public void setText(String text) {
        if (!StringUtils.isEmpty(text)) {
            edValue.setText(text);
        }
    }

    /**
     * Empties the Editable in place, so the filters and input type set in initView remain.
     */
    public void clear() {
        edValue.getText().clear();
    }


    /**
     * Colours only the name label; the value colour comes from the value_text_color attribute.
     */
    public void setTextColor(int color) {
        tvName.setTextColor(color);
    }

    public void setName(String name) {
        if (!StringUtils.isEmpty(name)) {
            tvName.setText(name);
        }
    }

    /**
     * Follows the same rule as setText: an empty hint leaves the current hint unchanged.
     */
    public void setHint(String hint) {
        if (!StringUtils.isEmpty(hint)) {
            edValue.setHint(hint);
        }
    }

    /**
     * setVisibility with GONE also removes the icon from layout, so the label shifts into its
     * space.
     */
    public void setImgIcon(boolean visible) {
        if (visible) {
            imgIcon.setVisibility(VISIBLE);
        } else {
            imgIcon.setVisibility(GONE);
        }
        invalidate();
    }

    public void setBottomLine(boolean visible) {
        if (visible) {
            bottomLine.setVisibility(VISIBLE);
        } else {
            bottomLine.setVisibility(GONE);
        }
        invalidate();
    }

    /**
     * Exposes the field itself for listeners, focus or input handling that this class does not
     * wrap.
     */
    public EditText getEditText(){
        return edValue;
    }

    /**
     * margins is a dimension resource id, not a pixel count. It is resolved to pixels and replaces
     * only the left margin of the bottom line.
     */
    public void setBottomMargins(int margins){
        LinearLayout.LayoutParams lpBottom = (LinearLayout.LayoutParams) bottomLine.getLayoutParams();
        lpBottom.setMargins(getResources().getDimensionPixelSize(margins),lpBottom.topMargin,lpBottom.rightMargin,lpBottom.bottomMargin);
        bottomLine.setLayoutParams(lpBottom);
    }

    /**
     * Works the same as setBottomMargins but applies to the top line.
     */
    public void setTopMargins(int margins){
        LinearLayout.LayoutParams lpTop = (LinearLayout.LayoutParams) topLine.getLayoutParams();
        lpTop.setMargins(getResources().getDimensionPixelSize(margins),lpTop.topMargin,lpTop.rightMargin,lpTop.bottomMargin);
        topLine.setLayoutParams(lpTop);
    }
}

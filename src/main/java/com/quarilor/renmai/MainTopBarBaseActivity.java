/*
 * Builds a screen frame with a top bar (back button, title, a text and an image button on the
 * right, a divider line and a red dot) and places each subclass's own layout below it. initView
 * takes the frame's binding, inflates the layout named by getContentView into the viewContent
 * container and then calls initContentView. initData calls initContentData and only then wires the
 * bar's click listeners. Every bar method reaches its views through the frame binding, so none of
 * them may run before initView. The two right buttons share onRightMenuClick, and back navigation
 * also goes through RouterManager.
 */
package com.quarilor.renmai;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.base.library.router.RouterManager;
import com.base.library.utils.StatusBarUtils;
import com.base.library.utils.StringUtils;
import com.base.library.widget.ButtonBase;
import com.base.library.widget.ImageViewBase;
import com.quarilor.renmai.databinding.ActivityMainTopBarBaseBinding;

/**
 * 带topbar的BaseActivity
 */

public abstract class MainTopBarBaseActivity extends MainBaseActivity {


    private ActivityMainTopBarBaseBinding activityTopBarBaseBinding;
    /**
     * Binding of the subclass layout, held as the base type because each subclass inflates a
     * different layout; getContentViewBinding casts it back.
     */
    private ViewDataBinding contentViewBinding;


    @Override
    public void initView(Bundle savedInstanceState) {
        // getLayoutId returns the top-bar layout, so this is its binding unless a subclass
        // overrides getLayoutId with another layout.
        activityTopBarBaseBinding = getViewDataBinding();

        // getTopLineColor must return a colour resource id, not a colour value, because it goes to
        // setBackgroundResource; subclasses override it to recolour the divider.
        activityTopBarBaseBinding.topLine.setBackgroundResource(getTopLineColor());

        // Passing true attaches the inflated content to viewContent at once, so its views are
        // already in the hierarchy when initContentView runs.
        contentViewBinding = DataBindingUtil.inflate(LayoutInflater.from(this), getContentView(), activityTopBarBaseBinding.viewContent, true);

        // When isFitsSystemWindows is true, StatusBarUtils adjusts the toolbar height; this runs
        // after the content is inflated and before initContentView.
        if (isFitsSystemWindows()) {
            StatusBarUtils.changeHeight(getToolBar());
        }

        initContentView(savedInstanceState);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initContentData(savedInstanceState);
        // The bar's listeners are attached only after the subclass's initContentData has returned.
        initListener();
    }

    /**
     * 取当前页面标题
     *
     * @return String
     */
    @Override
    public String getPageTitle() {
        // Reads back the text on screen, so after setEmptyTitle this returns an empty string.
        return activityTopBarBaseBinding.tvTitle.getText().toString();
    }


    public ButtonBase getLeftView() {
        return activityTopBarBaseBinding.btnBack;
    }

    public ImageViewBase getRightImage() {
        return activityTopBarBaseBinding.btnRightImg;
    }

    public ViewGroup getToolBar() {
        return activityTopBarBaseBinding.toolbar;
    }

    /**
     * The cast is unchecked: T comes from the caller's assignment, and a type that does not match
     * the content layout's binding fails with a ClassCastException where the result is assigned.
     */
    public <T extends  ViewDataBinding> T getContentViewBinding(){
        return (T) contentViewBinding;
    }

    public void setTitle(String title){
        // A null or empty title leaves the current text unchanged; setEmptyTitle clears it. The
        // text is parsed as HTML, so tags in it are rendered, not shown.
        if (!StringUtils.isEmpty(title)){
            activityTopBarBaseBinding.tvTitle.setText(Html.fromHtml(title));
        }

    }

    public void setEmptyTitle(){
        activityTopBarBaseBinding.tvTitle.setText("");
    }

    /**
     * Takes a colour value, not a resource id, unlike getTopLineColor and
     * setTopRightButton(String, int).
     */
    public void setTopBarTextColor(int color) {
        activityTopBarBaseBinding.tvTitle.setTextColor(color);
    }

    /**
     * 是否展示topbar
     */
    public void setTopBarBarVisible(boolean isShow) {
        if (!isShow) {
            activityTopBarBaseBinding.toolbar.setVisibility(View.GONE);
        } else {
            activityTopBarBaseBinding.toolbar.setVisibility(View.VISIBLE);
        }
    }

    private void initListener(){
        // The back button calls onLeftMenuClick instead of finishing directly, so a subclass can
        // change what it does by overriding that method.
        activityTopBarBaseBinding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLeftMenuClick(v);
            }
        });

        // Both right buttons go to the same callback; a handler can tell them apart by the View it
        // receives.
        activityTopBarBaseBinding.btnRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightMenuClick(v);
            }
        });

        activityTopBarBaseBinding.btnRightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightMenuClick(v);
            }
        });
    }




    @Override
    public void onBackPressed() {
        // The default back handling runs first and RouterManager.goBack is then called as well, so
        // both happen on each back press.
        super.onBackPressed();
        RouterManager.goBack(MainTopBarBaseActivity.this);
    }

    @Override
    public void setTitle(@StringRes int resId) {
        // Overrides Activity.setTitle to write into the bar's own title view; unlike
        // setTitle(String), the text is neither parsed as HTML nor checked for being empty.
        activityTopBarBaseBinding.tvTitle.setText(resId);
    }


    /**
     * 是否显示左侧按钮
     */
    protected void setTopLeftMenuVisible(boolean display) {
        if (display) {
            activityTopBarBaseBinding.btnBack.setVisibility(View.VISIBLE);
        } else {
            activityTopBarBaseBinding.btnBack.setVisibility(View.GONE);
        }
    }

    /**
     * 是否显示右边文字按钮
     */
    protected void setTopRightMenuVisible(boolean display) {
        // Shows or hides both right buttons together, whereas each setTopRightButton overload
        // leaves exactly one of them visible.
        if (display) {
            activityTopBarBaseBinding.btnRightText.setVisibility(View.VISIBLE);
            activityTopBarBaseBinding.btnRightImg.setVisibility(View.VISIBLE);
        } else {
            activityTopBarBaseBinding.btnRightText.setVisibility(View.GONE);
            activityTopBarBaseBinding.btnRightImg.setVisibility(View.GONE);
        }
    }


    /**
     * 返回左边菜单按钮
     */
    protected void setTopLeftButton(@DrawableRes int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        // setCompoundDrawables draws a drawable only within its bounds, so the bounds are set to
        // its minimum size first; it goes in the left slot and replaces any previous drawable.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        activityTopBarBaseBinding.btnBack.setCompoundDrawables(drawable, null, null, null);
    }


    /**
     * 右边文字菜单按钮
     */
    protected void setTopRightButton(String text) {

        activityTopBarBaseBinding.btnRightText.setText(text);
        activityTopBarBaseBinding.btnRightText.setVisibility(View.VISIBLE);
        activityTopBarBaseBinding.btnRightImg.setVisibility(View.GONE);

    }

    /**
     * color is a colour resource id, resolved through ContextCompat before it is applied.
     */
    protected void setTopRightButton(String text, @ColorRes int color) {

        activityTopBarBaseBinding.btnRightText.setText(text);
        activityTopBarBaseBinding.btnRightText.setTextColor(ContextCompat.getColor(this, color));
        activityTopBarBaseBinding.btnRightText.setVisibility(View.VISIBLE);
        activityTopBarBaseBinding.btnRightImg.setVisibility(View.GONE);

    }

    /**
     * 右边图标按钮
     */
    protected void setTopRightButton(@DrawableRes int drawableId) {
        activityTopBarBaseBinding.btnRightImg.setImageResource(drawableId);
        activityTopBarBaseBinding.btnRightImg.setVisibility(View.VISIBLE);
        activityTopBarBaseBinding.btnRightText.setVisibility(View.GONE);
    }


    /**
     * 左侧菜单事件回调
     */
    public void onLeftMenuClick(View v) {
        // Default left action for subclasses to override; the base version passes this activity to
        // RouterManager.goBack.
        RouterManager.goBack(MainTopBarBaseActivity.this);
    }

    /**
     * 右侧菜单事件回调
     */
    public void onRightMenuClick(View v) {
    }

    /**
     * Returns a colour resource id for the divider below the bar, light gray unless a subclass
     * overrides it.
     */
    public int getTopLineColor() {
        return R.color.light_gray;
    }

    /**
     * Called from initView after the content layout is inflated and attached; the content binding
     * is available here through getContentViewBinding.
     */
    public abstract void initContentView(Bundle savedInstanceState);

    /**
     * Called from initData, before the bar's click listeners are set.
     */
    public abstract void initContentData(Bundle savedInstanceState);


    /**
     * 子类实现该方法返回内容布局id
     */
    public abstract int getContentView();

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_top_bar_base;
    }

    public void showRedTips(boolean show, int isOpenPushNotify) {
        // Toggles the ivReadStatus indicator in the bar.
        if (show) {
            activityTopBarBaseBinding.ivReadStatus.setVisibility(View.VISIBLE);
        } else {
            activityTopBarBaseBinding.ivReadStatus.setVisibility(View.GONE);
        }
    }


    @Override
    public View getLoadSirView() {
        // Returns the content layout's root rather than the whole frame, so the top bar lies
        // outside the view handed over for load states.
        return contentViewBinding.getRoot();
    }
}

/*
 * Base activity that swallows a touch-down arriving less than 500 ms after the last accepted one.
 * dispatchTouchEvent checks each ACTION_DOWN through isFastClick, which moves lastClickTime only
 * when it lets a touch through, so the window counts from the last accepted down.
 */
package com.quarilor.renmai;

import android.os.Bundle;
import android.view.MotionEvent;

import com.base.library.BaseActivity;
import com.base.library.dialog.CommonTipsDialog;

/**
 * 所有MainActivity的基类
 * 辅助MainActivity 实现 点击事件防抖功能
 */

public abstract class MainBaseActivity extends BaseActivity {

    //整个项目下所有MainActivity的防抖时间间隔！！！

    private final int MIN_DELAY_TIME = 500;//点击间隔时间毫秒
    /**
     * Starts at 0, so the first touch always passes.
     */
    private long lastClickTime;

    private CommonTipsDialog commonTipsDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    //页面标题的填充
    public String getPageTitle() {
        //得到Manifest文件中为控件配置的label标签属性
        return getTitle().toString();
    }

    /**
     * 解决快速点击的问题
     *
     * @param event 防抖机制
     * @return 点击过快时返回 true，吞掉该事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (isFastClick()) {
                return true;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    public boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        // Example: downs at 1000, 1300 and 1520 ms: 1000 passes, 1300 is dropped (300 < 500), and
        // 1520 passes (520 ≥ 500, still measured from 1000).
        if ((curClickTime - lastClickTime) >= MIN_DELAY_TIME) {
            flag = false;
            lastClickTime = curClickTime;
        } else {
            flag = true;
        }
        return flag;
    }

}

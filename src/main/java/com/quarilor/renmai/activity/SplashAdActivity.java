/*
 * Shows a full-screen splash ad in a container frame, then finishes itself with no exit animation.
 * On create it checks three runtime permissions. If all are held, the ad loads at once. Otherwise
 * it asks for the missing ones, and the ad loads from the permission callback whatever the user
 * chose. The mPaused flag is set in onPause and cleared in onResume. Because of it, a return from
 * the background finishes the page directly, and an ad dismissal that arrives while paused does
 * not finish it.
 */
package com.quarilor.renmai.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.quarilor.renmai.R;
import com.quarilor.renmai.manager.TTAdManagerHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动页面
 * 接入穿山甲SDK
 */

public class SplashAdActivity extends Activity {
    private static final String TAG = "SplashAdActivity";
    /**
     * Request code that ties the permission dialog to onRequestPermissionsResult; results with any
     * other code only reach the super call.
     */
    private static final int PERMISSIONS_REQUEST_CODE = 1024;
    private static final int SPLASH_LOAD_TIMEOUT = 3000;
    private boolean mPaused;
    private FrameLayout mContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mContainer = findViewById(R.id.container);
        // False means a permission dialog was started, so the ad is loaded later from
        // onRequestPermissionsResult instead of here.
        if (checkAndRequestPermission()) {
            loadSplashAd();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPaused) {
            //从后台返回时直接跳下一页
            next();
        }
        // Cleared after the check so that only a pause that happens after this resume counts on
        // the next return.
        mPaused = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPaused = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
            //禁止返回键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            // The permission dialog paused this activity and set the flag. Clearing it here keeps
            // a later onResume from treating the dialog as a trip to the background and finishing
            // the page before the ad shows.
            mPaused = false;
            // grantResults is not read, so the ad loads whether the permissions were granted or
            // refused.
            loadSplashAd();
        }
    }

    /**
     * 加载开屏广告
     * 穿山甲
     */
    private void loadSplashAd() {
        // The ad draws into mContainer. Both a dismissal and a load error lead to next(), while
        // the show and click callbacks do nothing.
        TTAdManagerHolder.getInstance(this).loadSplashAd(this, mContainer, new TTAdManagerHolder.SplashListener() {
            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onAdDismiss() {
                // Skipped while paused; in that case onResume calls next() once the user comes
                // back.
                if (!mPaused) {
                    next();
                }
            }

            @Override
            public void onError(String name, int code, String msg) {
                //广告加载失败跳下一页
                next();
            }

            @Override
            public void onAdClick(View view, int type) {

            }
        });
    }

    /**
     * 申请部分权限
     */
    private boolean checkAndRequestPermission() {
        // Below API 23 permissions are granted at install time, so there is nothing to ask for.
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        // Collects only the permissions not yet granted. For example, if only location is held,
        // the request asks for phone state and storage.
        List<String> lackedPermission = new ArrayList<String>();
        if (!(checkSelfPermission(android.Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(android.Manifest.permission.READ_PHONE_STATE);
        }

        if (!(checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (!(checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // 权限都已经有了，那么直接调用SDK
        if (lackedPermission.isEmpty()) {
            return true;
        } else {
            // 请求所缺少的权限，在onRequestPermissionsResult中再加载广告
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            requestPermissions(requestPermissions, PERMISSIONS_REQUEST_CODE);
            return false;
        }
    }

    /**
     * 跳入下一个页面
     */
    private void next() {
        // Removes the ad views before finishing. overridePendingTransition(0, 0) then turns off
        // the exit animation.
        mContainer.removeAllViews();
        finish();
        overridePendingTransition(0, 0);

    }

    private boolean isLauncher() {
        Intent intent = getIntent();
        return intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                && Intent.ACTION_MAIN.equals(intent.getAction());
    }
}

/*
 * Runs the launch sequence. It refreshes a stored login, fetches the ad configuration, asks for
 * permissions and shows a splash ad. It then routes to the main page if logged in, or to the login
 * page otherwise. With a saved login, the refresh must succeed before the config is fetched, and a
 * failed refresh goes straight to the login page. On success the config request stores the config
 * in Realm, starts the ad manager and requests four permissions. A refusal leaves the page with a
 * message, while a config error skips the ad and calls next().
 */
package com.quarilor.renmai.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import com.base.library.router.RouterManager;
import com.base.library.utils.AesUtil;
import com.quarilor.renmai.MainBaseActivity;
import com.quarilor.renmai.R;
import com.quarilor.renmai.bean.AdConfigBean;
import com.quarilor.renmai.bean.AdIdsBean;
import com.quarilor.renmai.bean.LoginBean;
import com.quarilor.renmai.bean.RefreshToken;
import com.quarilor.renmai.databinding.ActivityWelcomeBinding;
import com.quarilor.renmai.http.Api;
import com.quarilor.renmai.http.FilterSubscriber;
import com.quarilor.renmai.manager.AccountManager;
import com.quarilor.renmai.manager.TTAdManagerHolder;
import com.quarilor.renmai.request.RefreshTokenReq;

public class WelcomeActivity extends MainBaseActivity {
    private ActivityWelcomeBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public String getPageTitle() {
        return "开屏页";
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        LoginBean loginBean = AccountManager.getInstance(mContext).getLoginBean();
        // With no saved login there is no token to refresh, so the ad config is fetched directly.
        if (loginBean != null) {
            RefreshTokenReq req = new RefreshTokenReq();
            req.refreshToken = loginBean.refreshToken;
            Api.getInstance(mContext).refreshToken(req)
                    .subscribe(new FilterSubscriber<RefreshToken>(mContext) {
                        @Override
                        public void onNext(RefreshToken bean) {
                            // The API client gets the new token first. The login then takes the
                            // new token, expiry and key and is saved, so that later requests and
                            // later launches use them.
                            Api.getInstance(mContext).updateRetrofit(bean.token);
                            loginBean.token = bean.token;
                            loginBean.tokenExp = bean.tokenExp;
                            loginBean.encryptKey = bean.encryptKey;
                            // Decrypts the returned encrypt key with the fixed key and stores the
                            // result in the static AesUtil key, which AesUtil calls made after
                            // this point use.
                            AesUtil.ENCRYPT_KEY = AesUtil.decrypt("AES_KEY_PLACEHOL", loginBean.encryptKey);
                            AccountManager.getInstance(mContext).setLoginBean(loginBean);
                            getAdConfig();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // A failed refresh is treated as logged out: it opens the login page
                            // and ends this one without showing the ad.
                            RouterManager.next(mContext, LoginActivity.class);
                            finish();
                        }
                    });
        } else {
            getAdConfig();
        }
    }

    private void getAdConfig() {
        Api.getInstance(mContext).adAppId().subscribe(new FilterSubscriber<AdConfigBean>(mContext) {
            @Override
            public void onNext(AdConfigBean bean) {
                // Both config tables are emptied before the insert, so only the latest config and
                // its ad id rows remain.
                realm.deleteAll(AdConfigBean.class);
                realm.deleteAll(AdIdsBean.class);
                realm.insert(bean);
                // Creates the ad manager before any splash load asks for it.
                initAd();
                rxPermission.request(
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                // Once granted, the splash ad loads one second later.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadSplashAd();
                                    }
                                }, 1000);
                            } else {
                                showMessage("需要获取权限，请在设置中打开");
                                goBack();
                            }
                        });
            }

            @Override
            public void onError(Throwable e) {
                // A config failure skips both the permissions and the ad and routes on directly.
                next();
            }
        });
    }

    /**
     * 初始化穿山甲SDK
     */
    final void initAd() {
        //穿山甲
        TTAdManagerHolder.getInstance(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = getViewDataBinding();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
            //禁止返回键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 加载开屏广告
     * 穿山甲
     */
    final void loadSplashAd() {
        // Ad views go into binding.container. Dismissal and error both end in next(), so the page
        // leaves as soon as either happens.
        TTAdManagerHolder.getInstance(mContext).loadSplashAd(mContext, binding.container, new TTAdManagerHolder.SplashListener() {
            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onAdDismiss() {
                next();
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
     * 已登录进入首页，否则进入登录页面
     */
    final void next() {
        // checkLogin picks the destination. Both branches start the new page and then leave this
        // one through goBack.
        if (AccountManager.getInstance(mContext).checkLogin()) {
            startActivity(new Intent(mContext, MainActivity.class));
            goBack();
        } else {
            startActivity(new Intent(mContext, LoginActivity.class));
            goBack();
        }
    }
}

/*
 * Entry screen offering WeChat login or phone login, both gated by the agreement checkbox. Each
 * time it resumes, it clears the local database and the user and account managers, and posts
 * finish events for MainActivity and FullscreenWebActivity, so no earlier session or its screens
 * survive. WeChat login sends an auth request and records its state in Constants.state. Phone
 * login opens BindPhoneActivity, and this screen closes when a result comes back OK. It also
 * closes on a finish event naming LoginActivity.
 */
package com.quarilor.renmai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.base.library.router.RouterManager;
import com.quarilor.renmai.MainBaseActivity;
import com.quarilor.renmai.R;
import com.quarilor.renmai.bean.FinishActivityBean;
import com.quarilor.renmai.databinding.ActivityLoginBinding;
import com.quarilor.renmai.manager.AccountManager;
import com.quarilor.renmai.manager.UserManager;
import com.quarilor.renmai.utils.Constants;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends MainBaseActivity {

    private ActivityLoginBinding binding;
    private IWXAPI api;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = getViewDataBinding();
        // Resets the shared state value before any WeChat request is sent from this screen.
        Constants.state = "";
    }

    @Override
    public void onResume() {
        super.onResume();
        // This clearing runs on every resume, not only on first show, so returning from any screen
        // wipes the stored session again.
        realm.clearDatabase();
        UserManager.getInstance(mContext.getApplicationContext()).clear();
        AccountManager.getInstance(mContext.getApplicationContext()).clear();
        // These events close the named screens if they are registered on EventBus; this screen's
        // own onEvent ignores them, since it only matches LoginActivity.
        EventBus.getDefault().post(new FinishActivityBean("MainActivity"));
        EventBus.getDefault().post(new FinishActivityBean("FullscreenWebActivity"));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID",false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        binding.wxLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WeChat login is tried only after consent is checked and the app is installed;
                // each failed condition gets its own message.
                if(binding.cb.isChecked()){
                    if (api.isWXAppInstalled()) {
                        //构造第三方授权登录参数
                        SendAuth.Req req = new SendAuth.Req();
                        //应用授权作用域，如获取用户个人信息则填写snsapi_userinfo
                        req.scope = "snsapi_userinfo";
                        //用于保持请求和回调的状态，授权请求后原样带回给第三方
                        req.state = "login";
                        // The state sent with the request is also kept in Constants.state.
                        Constants.state = req.state;
                        api.sendReq(req);
                    } else {
                        showMessage("请先安装微信");
                    }
                }else {
                    showMessage("请先阅读并同意《用户协议》和《隐私政策》");
                }

            }
        });

        binding.btnLoginPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Phone login needs the same consent as WeChat login before BindPhoneActivity is
                // opened.
                if(binding.cb.isChecked()){
                    RouterManager.next(mContext, BindPhoneActivity.class,100);
                }else {
                    showMessage("请先阅读并同意《用户协议》和《隐私政策》");
                }

            }
        });


        binding.btnRoute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterManager.next(mContext, UserRouterActivity.class);
            }
        });
        binding.btnPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterManager.next(mContext, PrivacyActivity.class);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, pairing the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishActivityBean eventBean) {
        if (eventBean != null && eventBean.name.equals("LoginActivity")) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK result closes this screen, whatever the request code, such as one returned
        // by the screen opened from btnLoginPhone with 100.
        if(resultCode== RESULT_OK){
            finish();
        }
    }
}

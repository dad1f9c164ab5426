/*
 * Starts a WeChat authorisation request from a screen titled 绑定微信 and closes itself on request
 * over EventBus. initContentData registers with EventBus, creates and registers the WeChat API
 * object and wires the submit button to bind, and onDestroy unregisters. No authorisation response
 * is handled here; the screen only finishes when a FinishActivityBean carrying its own class name
 * arrives.
 */
package com.quarilor.renmai.activity;

import android.os.Bundle;
import android.view.View;

import com.quarilor.renmai.MainTopBarBaseActivity;
import com.quarilor.renmai.R;
import com.quarilor.renmai.bean.FinishActivityBean;
import com.quarilor.renmai.databinding.ActivityActivationWxBinding;
import com.quarilor.renmai.utils.Constants;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 激活微信
 */

public class ActivationWxActivity extends MainTopBarBaseActivity {


    private ActivityActivationWxBinding binding;
    private IWXAPI api;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = getContentViewBinding();
        setTitle("绑定微信");
    }

    @Override
    public void initContentData(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; without registration onEvent would receive
        // nothing.
        EventBus.getDefault().register(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bind();
            }
        });
    }

    private void bind() {

        // Without WeChat installed, no request is sent and only a message is shown.
        if (api.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "activation";
            // The same tag goes into both the request and the static Constants.state, which keeps
            // its value after this screen is gone.
            Constants.state = "activation";//激活微信
            api.sendReq(req);
        } else {
            showMessage("请先安装微信");
        }

    }

    @Override
    public int getContentView() {
        return R.layout.activity_activation_wx;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishActivityBean eventBean) {
        // Only events named ActivationWxActivity close this screen; ThreadMode.MAIN delivers them
        // on the main thread, where finish is called.
        if (eventBean != null && eventBean.name.equals("ActivationWxActivity")) {
            finish();
        }
    }
}

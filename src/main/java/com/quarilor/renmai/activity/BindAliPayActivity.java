/*
 * Binds an Alipay account through a chain of server and SDK calls. A submit click fetches an auth
 * info string from the server, authV2 hands it to the Alipay AuthTask on a new thread, and the
 * result map returns to the main thread through mHandler. There the auth_code is pulled from the
 * result and sent to the server with bindAliPay; on success the request is posted on EventBus and
 * the screen closes. A server error at either step is shown as a message.
 */
package com.quarilor.renmai.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.quarilor.renmai.MainTopBarBaseActivity;
import com.quarilor.renmai.R;
import com.quarilor.renmai.databinding.ActivityBindAliPayBinding;
import com.quarilor.renmai.http.Api;
import com.quarilor.renmai.http.FilterSubscriber;
import com.quarilor.renmai.request.BindAliPayReq;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定支付宝
 */

public class BindAliPayActivity extends MainTopBarBaseActivity {


    private ActivityBindAliPayBinding binding;


    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = getContentViewBinding();
        setTitle("绑定支付宝");
    }

    @Override
    public void initContentData(Bundle savedInstanceState) {
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Api.getInstance(mContext)
                        .aliAuthInfo()
                        .subscribe(new FilterSubscriber<String>(mContext) {
                            @Override
                            public void onNext(String authInfo) {
                                // authV2 starts its own thread, so this callback returns at once.
                                authV2(authInfo);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                showMessage(error);
                            }
                        });
            }
        });
    }


    /**
     * 支付宝支付业务
     */
    public void payV2(View v) {
        PayTask alipay = new PayTask(mContext);
        alipay.payV2("", true);
    }

    public void authV2(final String authInfo) {
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(mContext);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);

                // The result map goes to mHandler instead of being handled here, because this runs
                // on the worker thread and the handling touches the UI.
                Message msg = new Message();
                msg.what = 0;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Map<String, String> data = (Map<String, String>) msg.obj;
            // 9000 is a finished authorisation; a cancelled or failed one binds nothing.
            if (!"9000".equals(data.get("resultStatus"))) {
                showMessage("支付宝授权失败");
                return;
            }
            String rtnCode = data.get("result");
            BindAliPayReq req = new BindAliPayReq();
            // result is an &-separated list; for example,
            // success=true&auth_code=abc&result_code=200 gives authCode abc. If no part starts
            // with auth_code=, authCode is never assigned here.
            for (String s : rtnCode.split("&")) {
                if (s.startsWith("auth_code=")) {
                    req.authCode = s.replace("auth_code=", "");
                    break;
                }
            }
            Api.getInstance(mContext)
                    .bindAliPay(req)
                    .subscribe(new FilterSubscriber<Boolean>(mContext) {
                        @Override
                        public void onNext(Boolean aBoolean) {
                            // The same request object, now holding the auth code, is posted to
                            // EventBus before the screen finishes.
                            EventBus.getDefault().post(req);
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            showMessage(error);
                        }
                    });
        }

    };

    @Override
    public int getContentView() {
        return R.layout.activity_bind_ali_pay;
    }
}

/*
 * Links a phone number to a WeChat account whose unionid arrives in the intent, then routes the
 * user onward by the server's answer. On start the screen registers with the WeChat SDK and loads
 * a human-check page URL into the web view. The SMS request can only be built once that page
 * yields a request object, to which the phone is added. A successful SMS send starts a 60-second
 * countdown that locks the send button, and its Disposable is kept so onDestroy can stop it.
 * Submit sends phone, SMS code and unionid, then opens the main, phone-binding or activation
 * screen and closes this one.
 */
package com.quarilor.renmai.activity;

import android.os.Bundle;
import android.view.View;

import com.base.library.router.RouterManager;
import com.base.library.utils.StringUtils;
import com.quarilor.renmai.MainTopBarBaseActivity;
import com.quarilor.renmai.R;
import com.quarilor.renmai.bean.LoginBean;
import com.quarilor.renmai.bean.SmsCode;
import com.quarilor.renmai.databinding.ActivityBindWxBinding;
import com.quarilor.renmai.http.Api;
import com.quarilor.renmai.http.FilterSubscriber;
import com.quarilor.renmai.manager.AccountManager;
import com.quarilor.renmai.request.BindPhoneReq;
import com.quarilor.renmai.request.SmsCodeReq;
import com.quarilor.renmai.utils.Constants;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class BindWxActivity extends MainTopBarBaseActivity {

    private ActivityBindWxBinding binding;
    private IWXAPI api;
    private Disposable countdown;//短信倒计时，随页面销毁

    @Override
    public int getContentView() {
        return R.layout.activity_bind_wx;
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = getContentViewBinding();
        setTitle("绑定手机");
    }

    @Override
    public void initContentData(Bundle savedInstanceState) {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // The check page is fetched first because getSmsCode needs the request object that page
        // produces.
        getImgCode();
        binding.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSmsCode();
            }
        });

        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * Checks the phone first and then the SMS code, stopping at the first empty one with a prompt;
     * only when both are present is the bind request sent.
     */
    private void submit() {
        String phone = binding.etPhone.getText().toString().trim();
        String smsCode = binding.etSmsCode.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            showMessage("请输入手机号");
            return;
        }

        if (StringUtils.isEmpty(smsCode)) {
            showMessage("请输入短信验证码");
            return;
        }


        BindPhoneReq req = new BindPhoneReq();
        req.captcha = smsCode;
        req.phone = phone;
        // The unionid is read from the intent extras under the key "unionid", so the caller must
        // supply it.
        req.unionid = getIntentString("unionid");

        Api.getInstance(mContext).bindPhone(req)
                .subscribe(new FilterSubscriber<LoginBean>(mContext) {
                    @Override
                    public void onNext(LoginBean t) {
                        // The active value selects the next screen: 0 saves the login and opens
                        // the main screen, 1 opens phone binding, and 2 passes the uid to
                        // activation. Any other value opens nothing, but finish below still closes
                        // this screen.
                        final int active = t.active;
                        switch (active) {
                            case 0:
                                // Only the active-0 path stores the LoginBean in AccountManager.
                                AccountManager.getInstance(mContext).setLoginBean(t);
                                RouterManager.next(mContext, MainActivity.class);
                                break;
                            case 1:
                                RouterManager.next(mContext, BindPhoneActivity.class);
                                break;
                            case 2:
                                // As in BindPhoneActivity: the uid goes to the activation screen.
                                Constants.uid = t.uid;
                                Bundle bundle = new Bundle();
                                bundle.putString("uid", t.uid);
                                RouterManager.next(mContext, ActivationWxActivity.class, bundle);
                                break;
                        }
                        // Runs after every branch, so this screen never stays under the next one.
                        finish();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        showMessage(error);
                    }
                });
    }


    /**
     * Needs a non-empty phone and a request object from the check page. A null object is treated
     * as the slider in the page not yet being completed, so the user is asked to slide it and
     * nothing is sent.
     */
    private void getSmsCode() {
        final String phone = binding.etPhone.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            showMessage("请输入手机号");
            return;
        }
        SmsCodeReq smsCodeReq = binding.wvWeb.getSmsCodeReq();
        if (smsCodeReq == null) {
            showMessage(" 请向右移动滑块");
            return;
        }

        // The phone is set on the object the page built, so the check data and the number go out
        // in one request.
        smsCodeReq.phone = phone;
        Api.getInstance(mContext).captchaSms(smsCodeReq)
                .subscribe(new FilterSubscriber<SmsCode>(mContext) {
                    @Override
                    public void onNext(SmsCode t) {
                        // The countdown starts only after the server accepts the SMS request; on
                        // failure the button stays enabled.
                        getCodeSuccess();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        showMessage(error);
                    }
                });
    }

    /**
     * Loads the URL returned by manMachine into wvWeb, which hosts the check that getSmsCode later
     * reads.
     */
    private void getImgCode() {
        Api.getInstance(mContext).manMachine()
                .subscribe(new FilterSubscriber<String>(mContext) {
                    @Override
                    public void onNext(String url) {
                        binding.wvWeb.loadUrl(url);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        showMessage(error);
                    }
                });
    }

    private void getCodeSuccess() {
        // interval(0, 1s) fires at once and then every second. take(61) keeps ticks 0 to 60, and
        // map turns them into 60 down to 0: tick 0 shows 60 and tick 60 shows 0, after which
        // onComplete restores the button.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long t) throws Exception {
                        return 60 - t;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs when the subscription starts, so the button is disabled and greyed
                        // before the first tick and cannot start a second countdown.
                        binding.btnSend.setEnabled(false);
                        binding.btnSend.setTextColor(getResources().getColor(R.color.black3));
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Re-enables the button with the main colour and its original label once
                        // all 61 ticks are done.
                        binding.btnSend.setEnabled(true);
                        binding.btnSend.setTextColor(getResources().getColor(R.color.mainColor));
                        binding.btnSend.setText("发送验证码");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeps the handle that onDestroy disposes.
                        countdown = d;
                    }

                    @Override
                    public void onNext(Long t) {
                        // Ticks arrive on the main thread through observeOn, so the button text
                        // can be set here.
                        binding.btnSend.setText(t + "秒后重新获取");
                    }
                });
    }




    @Override
    protected void onDestroy() {
        // The countdown stops with the screen.
        if (countdown != null) {
            countdown.dispose();
        }
        // The web view is detached from the root layout and destroyed before super.onDestroy.
        binding.root.removeAllViews();
        binding.wvWeb.destroy();
        super.onDestroy();
    }
}

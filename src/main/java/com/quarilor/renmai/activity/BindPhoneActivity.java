/*
 * Logs in by phone number and SMS code, with a slider check shown in a WebView. initData loads the
 * slider page URL from the server and wires the back, send and submit buttons. Sending requires a
 * phone number and a finished slider, which wvWeb exposes as an SmsCodeReq, and a successful send
 * starts a 60-second countdown on the send button. Submitting posts the phone and code to the
 * login API, then routes on the returned active value before closing this screen. It extends
 * MainBaseActivity directly and supplies its own full layout, without the shared top bar.
 */
package com.quarilor.renmai.activity;

import android.os.Bundle;
import android.view.View;

import com.base.library.router.RouterManager;
import com.base.library.utils.StringUtils;
import com.quarilor.renmai.MainBaseActivity;
import com.quarilor.renmai.R;
import com.quarilor.renmai.bean.LoginBean;
import com.quarilor.renmai.bean.SmsCode;
import com.quarilor.renmai.databinding.ActivityBindPhoneBinding;
import com.quarilor.renmai.http.Api;
import com.quarilor.renmai.http.FilterSubscriber;
import com.quarilor.renmai.manager.AccountManager;
import com.quarilor.renmai.request.LoginPhoneReq;
import com.quarilor.renmai.request.SmsCodeReq;
import com.quarilor.renmai.utils.Constants;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * 绑定手机
 */

public class BindPhoneActivity extends MainBaseActivity {

    private ActivityBindPhoneBinding binding;
    /** The running SMS countdown, disposed with the screen. */
    private Disposable countdown;


    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = getViewDataBinding();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getImgCode();
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSmsCode();
            }
        });
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
    }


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

        // The phone is only checked for being empty, not for its format, before the trimmed values
        // go into the request.
        LoginPhoneReq req = new LoginPhoneReq();
        req.captcha = smsCode;
        req.phone = phone;

        Api.getInstance(mContext)
                .loginPhone(req)
                .subscribe(new FilterSubscriber<LoginBean>(mContext) {
                    @Override
                    public void onNext(LoginBean loginBean) {

                        if (loginBean != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("uid", loginBean.uid);
                            // Constants.uid is set for any non-null result, before the active
                            // value is examined.
                            Constants.uid = loginBean.uid;
                            // active 0 stores the login and opens MainActivity, 1 opens a new
                            // BindPhoneActivity, 2 opens ActivationWxActivity with the uid in the
                            // bundle, and any other value opens nothing.
                            switch (loginBean.active) {
                                case 0:
                                    AccountManager.getInstance(mContext).setLoginBean(loginBean);
                                    RouterManager.next(mContext, MainActivity.class);
                                    break;
                                case 1:
                                    RouterManager.next(mContext, BindPhoneActivity.class);
                                    break;
                                case 2:
                                    RouterManager.next(mContext, ActivationWxActivity.class, bundle);
                                    break;
                                default:
                                    break;
                            }
                        }

                        // The screen finishes on every successful response, including a null
                        // result or an unknown active value.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showMessage(error);
                    }
                });

    }

    private void getSmsCode() {
        String phone = binding.etPhone.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            showMessage("请输入手机号");
            return;
        }

        // A null request means the slider has not been completed, so no SMS is requested.
        SmsCodeReq smsCodeReq = binding.wvWeb.getSmsCodeReq();
        if (smsCodeReq == null) {
            showMessage(" 请向右移动滑块");
            return;
        }

        smsCodeReq.phone = phone;
        Api.getInstance(mContext)
                .captchaSms(smsCodeReq)
                .subscribe(new FilterSubscriber<SmsCode>(mContext) {
                    @Override
                    public void onNext(SmsCode smsCode) {
                        getCodeSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showMessage(error);
                    }
                });

    }

    //滑动校验验证码
    private void getImgCode() {
        Api.getInstance(mContext)
                .manMachine()
                .subscribe(new FilterSubscriber<String>(mContext) {
                    @Override
                    public void onNext(String url) {
                        // The server supplies the slider page's URL, which the WebView loads.
                        binding.wvWeb.loadUrl(url);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showMessage(error);
                    }
                });
    }

    private void getCodeSuccess() {
        // interval emits at once and take(61) stops after ticks 0 to 60, which map turns into 60
        // down to 0; the button shows 60秒后重新获取 first and 0秒后重新获取 last before onComplete restores
        // it. interval ticks on a background scheduler, so observeOn moves the button updates to
        // the main thread.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long increaseTime) throws Exception {
                        return 60 - increaseTime;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                        // The button is disabled as soon as the countdown is subscribed, so no
                        // second send can start until it completes.
                        binding.btnSend.setEnabled(false);
                        binding.btnSend.setTextColor(getResources().getColor(R.color.black3));
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        countdown = d;
                    }

                    @Override
                    public void onNext(Long value) {
                        binding.btnSend.setText(value + "秒后重新获取");
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // After the last tick the button is enabled again with its original colour
                        // and text.
                        binding.btnSend.setEnabled(true);
                        binding.btnSend.setTextColor(getResources().getColor(R.color.mainColor));
                        binding.btnSend.setText("发送验证码");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The countdown stops with the screen. The WebView is removed from the layout before
        // destroy(), and both happen before super.onDestroy.
        if (countdown != null) {
            countdown.dispose();
        }
        binding.root.removeAllViews();
        binding.wvWeb.destroy();
        super.onDestroy();
    }
}

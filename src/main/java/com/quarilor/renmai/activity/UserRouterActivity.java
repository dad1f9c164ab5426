/*
 * Shows the user agreement page: it sets the title, asks the API for the agreement address and
 * loads the returned URL into the binding's web view, showing an error message if the request
 * fails.
 */
package com.quarilor.renmai.activity;

import android.os.Bundle;

import com.quarilor.renmai.MainTopBarBaseActivity;
import com.quarilor.renmai.R;
import com.quarilor.renmai.bean.TabUrl;
import com.quarilor.renmai.databinding.ActivityYhxyBinding;
import com.quarilor.renmai.http.Api;
import com.quarilor.renmai.http.FilterSubscriber;

/**
 * 用户协议
 */
public class UserRouterActivity extends MainTopBarBaseActivity {
    private ActivityYhxyBinding binding;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = getContentViewBinding();
        setTitle("用户协议");
    }

    @Override
    public void initContentData(Bundle savedInstanceState) {
        // The web view stays empty until this request succeeds. onNext passes bean.userAgreement
        // straight to loadUrl, and onError runs the superclass handling before the message is
        // shown.
        Api.getInstance(mContext).agreement()
                .subscribe(new FilterSubscriber<TabUrl>(mContext) {
                    @Override
                    public void onNext(TabUrl bean) {
                        binding.wvWeb.loadUrl(bean.userAgreement);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showMessage(error);
                    }
                });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_yhxy;
    }
}

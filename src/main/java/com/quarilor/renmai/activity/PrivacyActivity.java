/*
 * Shows the privacy policy in a web view: initContentData asks the server for the agreement links
 * and loads the privacyPolicy URL from the answer. On failure the page stays empty and the error
 * text is shown as a message.
 */
package com.quarilor.renmai.activity;

import android.os.Bundle;

import com.quarilor.renmai.MainTopBarBaseActivity;
import com.quarilor.renmai.R;
import com.quarilor.renmai.bean.TabUrl;
import com.quarilor.renmai.databinding.ActivityYszcBinding;
import com.quarilor.renmai.http.Api;
import com.quarilor.renmai.http.FilterSubscriber;

public class PrivacyActivity extends MainTopBarBaseActivity {

    private ActivityYszcBinding binding;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = getContentViewBinding();
        setTitle("隐私政策");
    }

    @Override
    public void initContentData(Bundle savedInstanceState) {
        Api.getInstance(mContext).agreement().subscribe(new FilterSubscriber<TabUrl>(mContext) {
            @Override
            public void onNext(TabUrl tabUrl) {
                // The answer reuses the TabUrl type, and only its privacyPolicy link is used here.
                binding.wvWeb.loadUrl(tabUrl.privacyPolicy);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                showMessage(error);
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_yszc;
    }
}

/*
 * Shows an about screen under the shared top bar with the app version and two links.
 * initContentView keeps the content binding and sets the title, and initContentData uses that
 * binding to fill the version text and make the two rows open UserRouterActivity and
 * PrivacyActivity through RouterManager.
 */
package com.quarilor.renmai.activity;

import android.os.Bundle;
import android.view.View;

import com.base.library.router.RouterManager;
import com.base.library.utils.PackageUtils;
import com.quarilor.renmai.MainTopBarBaseActivity;
import com.quarilor.renmai.R;
import com.quarilor.renmai.databinding.ActivityAboutBinding;

/**
 * 关于我们
 */

public class AboutActivity extends MainTopBarBaseActivity{


    private ActivityAboutBinding binding;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = getContentViewBinding();
        setTitle("关于我们");
    }

    @Override
    public void initContentData(Bundle savedInstanceState) {
        // The version name is followed by the version code in full-width brackets; for example,
        // name 1.2.0 and code 12 give 版本：1.2.0（12）.
        binding.tvVer.setText("版本：" + PackageUtils.getVersionName(mContext) +
                "（"+
                PackageUtils.getVersionCode(mContext)+
                "）");
        binding.fwxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouterManager.next(mContext, UserRouterActivity.class);
            }
        });
        binding.yssm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouterManager.next(mContext,PrivacyActivity.class);
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_about;
    }


}

/*
 * Shows a web page whose address comes from a TabUrl event's game field, with login token
 * parameters appended when a login is stored, and shows or hides a banner ad container on
 * OpenAdDialog events. Both events arrive through EventBus, registered in initView and
 * unregistered in onDestroyView, and every resume or return to visibility calls the page's
 * RefreshPlan() function.
 */
package com.quarilor.renmai.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.library.BaseFragment;
import com.base.library.utils.AesUtil;
import com.quarilor.renmai.R;
import com.quarilor.renmai.bean.LoginBean;
import com.quarilor.renmai.bean.OpenAdDialog;
import com.quarilor.renmai.bean.TabUrl;
import com.quarilor.renmai.databinding.FragmentWebBinding;
import com.quarilor.renmai.manager.AccountManager;
import com.quarilor.renmai.manager.TTAdManagerHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebFragment extends BaseFragment {

    private FragmentWebBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_web;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = getViewDataBinding();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike Web3Fragment there is no first-resume skip, so this also runs on the very first
        // resume.
        binding.wvWeb.loadUrl("javascript:RefreshPlan()");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            binding.wvWeb.loadUrl("javascript:RefreshPlan()");
        }
    }

    @Override
    public void initData(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding.refreshLayout.setEnableLoadMore(false);
        // Both refresh and load-more are off, so the refresh layout only wraps the WebView here.
        binding.refreshLayout.setEnableRefresh(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TabUrl tabUrl) {
        if (tabUrl != null && binding.wvWeb != null) {
            LoginBean loginBean = AccountManager.getInstance(mContext.getApplicationContext()).getLoginBean();
            String url = tabUrl.game;
            // While logged out, the bare game URL is loaded without the token parameters.
            if (loginBean != null) {
                url = url + "?token=" + loginBean.token + "&refreshToken=" + loginBean.refreshToken + "&dtree=" + AesUtil.ENCRYPT_KEY;
            }
            binding.wvWeb.loadUrl(url);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OpenAdDialog adInfo) {
        if (adInfo != null) {
            // Type 1 shows and loads the banner; any other type hides it; a null event is ignored.
            if (adInfo.type == 1) {
                binding.bannerAd.setVisibility(View.VISIBLE);
                // Earlier ad views are removed first, so repeated type-1 events do not keep the
                // old banner next to the new one.
                binding.bannerAd.removeAllViews();
                TTAdManagerHolder.getInstance(mContext)
                    .loadBannerAd(mContext, binding.bannerAd, new TTAdManagerHolder.BannerAdListener() {
                        // All four callbacks do nothing, so ad errors, shows, clicks and
                        // dismissals have no effect on this fragment.
                        @Override
                        public void onError(String name, int code, String message) {

                        }

                        @Override
                        public void onAdShow(View adView, int adNetworkSlotId) {

                        }

                        @Override
                        public void onAdClick(View adView, int adNetworkSlotId) {

                        }

                        @Override
                        public void onAdDismiss() {

                        }
                    });
            } else {
                binding.bannerAd.setVisibility(View.GONE);
                // Removing the views as well as hiding the container drops the loaded ad.
                binding.bannerAd.removeAllViews();
            }
        }
    }
}

/*
 * Chooses, per call, between two ad SDKs using an AdConfigBean stored in the default Realm: when
 * its active field equals "PANGOLIN" the request goes to TTAdSdk, otherwise to AdSdk. The lazily
 * created singleton runs doInit once to start the SDK that the saved config selects. Each load
 * method then re-reads the config and takes the TTAdSdk slot code from the AdIdsBean row of its
 * type ("split", "urge" or "banner"). It translates either SDK's callbacks into the listener
 * interfaces at the end, so callers handle one set of events. The Realm handle and the TTAdSdk
 * client are state shared by all calls.
 */
package com.quarilor.renmai.manager;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.base.library.manager.RealmManager;
import com.base.library.utils.DensityUtil;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.quarilor.renmai.R;
import com.quarilor.renmai.bean.AdConfigBean;
import com.quarilor.renmai.bean.AdIdsBean;
import com.linkin.adsdk.AdConfig;
import com.linkin.adsdk.AdSdk;

import io.realm.Realm;

import java.util.List;

/**
 * 广告
 * 根据本地保存的广告配置，判断是用穿山甲还是其他广告SDK
 */

public class TTAdManagerHolder {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed holder
     * to other threads.
     */
    private volatile static TTAdManagerHolder instance = null;
    /**
     * Opened on the default Realm in doInit and kept for the holder's life; every load method
     * reads the config and slot ids through it.
     */
    public RealmManager realm;

    /**
     * Assigned at init when the config read then selects "PANGOLIN", else by the first load that
     * finds it selected (see adNative).
     */
    private TTAdNative mTTAdNative;
    /**
     * Set alongside mTTAdNative in adNative and used there only to create that client.
     */
    private TTAdManager ttAdManager;

    /**
     * The first caller's application context is used for SDK setup; contexts passed on later calls
     * are ignored.
     */
    public static TTAdManagerHolder getInstance(Context context) {
        if (instance == null) {
            synchronized (TTAdManagerHolder.class) {
                if (instance == null) {
                    instance = new TTAdManagerHolder(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private TTAdManagerHolder(Context context) {
        doInit(context);
    }

    //init the TTAdManager
    private void doInit(Context context) {
        // The saved AdConfigBean is read here; a config that selects "PANGOLIN" later is set up by
        // adNative on the first load.
        realm = new RealmManager(Realm.getDefaultInstance());
        // Only the first AdConfigBean row counts; the load methods read it the same way.
        AdConfigBean bean = realm.findFirst(AdConfigBean.class);
        if (bean != null) {
            // Detached copy, so the fields stay readable independent of the Realm.
            bean = realm.copyFromRealm(bean);
        }
        if (bean != null) {
            // The constant goes first so a null active value falls to the AdSdk branch instead of
            // throwing.
            if ("PANGOLIN".equals(bean.active)) {
                adNative(context, bean);
            } else {
                // Any other active value starts AdSdk with the saved appid.
                AdSdk.getInstance().init(context.getApplicationContext(), new AdConfig.Builder()
                                //替换为媒体 AppId
                                .appId(bean.appid)
                                //设置多进程上报数据（默认false）
                                .multiProcess(false)
                                .debug(false)
                                .build(),
                        null);
            }
        } else {
            // With no saved config, AdSdk starts with a fixed app id, the same path as any
            // non-"PANGOLIN" choice.
            AdSdk.getInstance().init(context.getApplicationContext(), new AdConfig.Builder()
                            //替换为媒体 AppId
                            .appId("YOUR_AD_APP_ID")
                            //设置多进程上报数据（默认false）
                            .multiProcess(false)
                            .debug(false)
                            .build(),
                    null);
        }
    }

    /**
     * Builds the TTAdSdk setup from the saved app id plus the app name resource; adNative is its
     * only caller here.
     */
    private TTAdConfig buildConfig(Context context, String appId) {
        return new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .appName(context.getString(R.string.app_name))
                .titleBarTheme(1)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                .debug(true)
                .directDownloadNetworkType(4, 3)  //允许直接下载的网络状态集合
                .supportMultiProcess(true)//是否支持多进程
                .needClearTaskReset()
                .build();
    }

    /**
     * The TTAdSdk client, set up from the saved config on first use: at init, or at the first load
     * when init did not select it.
     */
    private TTAdNative adNative(Context context, AdConfigBean bean) {
        // Because of this check the SDK is set up once: later calls return the cached client and
        // ignore the appid of any newer bean.
        if (mTTAdNative == null) {
            // init runs before getAdManager and createAdNative so both work on the SDK configured
            // with this app id.
            TTAdSdk.init(context.getApplicationContext(), buildConfig(context, bean.appid));
            ttAdManager = TTAdSdk.getAdManager();
            mTTAdNative = ttAdManager.createAdNative(context.getApplicationContext());
        }
        return mTTAdNative;
    }

    /**
     * Shows a splash ad in parent, giving either SDK a 3000 ms timeout. The config is re-read on
     * each call, so the branch follows the currently saved choice.
     */
    public void loadSplashAd(final Activity activity, final ViewGroup parent, final SplashListener splashListener) {
        AdConfigBean bean = realm.findFirst(AdConfigBean.class);
        if (bean != null) {
            bean = realm.copyFromRealm(bean);
        }
        if (bean != null && "PANGOLIN".equals(bean.active)) {
            // The TTAdSdk slot code is the code of the AdIdsBean row whose type is "split".
            AdIdsBean ids = realm.copyFromRealm(realm.where(AdIdsBean.class).equalTo("type", "split").findFirst());
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(ids.code) //广告位id
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .build();
            //step4:请求广告，对请求回调的广告作渲染处理
            adNative(activity, bean).loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
                @Override
                public void onError(int code, String message) {
                    // Load errors carry an empty name along with the SDK's own code and message.
                    if (splashListener != null) {
                        splashListener.onError("", code, message);
                    }
                }

                @Override
                public void onTimeout() {
                    // A timeout is reported through onError with name "onTimeout" and code -1, so
                    // callers treat it like any load failure.
                    if (splashListener != null) {
                        splashListener.onError("onTimeout", -1, "onTimeout");
                    }
                }

                @Override
                public void onSplashAdLoad(TTSplashAd ad) {
                    //step5:请求广告成功后，取出开屏广告View
                    parent.removeAllViews();
                    // parent was emptied just above, so the splash view becomes its only child.
                    parent.addView(ad.getSplashView());
                    ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            if (splashListener != null) {
                                splashListener.onAdClick(view, type);
                            }
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            if (splashListener != null) {
                                splashListener.onAdShow(view, type);
                            }
                        }

                        @Override
                        public void onAdSkip() {
                            // Skipping and running out of time both end as onAdDismiss, so the
                            // caller gets one finish event however the ad ends.
                            if (splashListener != null) {
                                splashListener.onAdDismiss();
                            }
                        }

                        @Override
                        public void onAdTimeOver() {
                            if (splashListener != null) {
                                splashListener.onAdDismiss();
                            }
                        }
                    });
                }
            }, 3000);
        } else {
            // AdSdk is handed parent with position id "s1". Its callbacks carry only the position
            // id, so the listener gets null and 0 for view and type.
            AdSdk.getInstance().loadSplashAd(activity, "s1", parent, 3000, new AdSdk.SplashAdListener() {
                @Override
                public void onAdShow(String posId) {
                    if (splashListener != null) {
                        splashListener.onAdShow(null, 0);
                    }
                }

                @Override
                public void onAdClick(String posId) {
                    if (splashListener != null) {
                        splashListener.onAdClick(null, 0);
                    }
                }

                @Override
                public void onAdDismiss(String posId) {
                    if (splashListener != null) {
                        splashListener.onAdDismiss();
                    }
                }

                @Override
                public void onError(String posId, int code, String message) {
                    if (splashListener != null) {
                        // The position id is passed as the error name.
                        splashListener.onError(posId, code, message);
                    }
                }
            });
        }
    }

    /**
     * Loads a rewarded video and plays it as soon as it loads. Only reward results and errors
     * reach the listener, since the show, close, click and completion callbacks of both SDKs are
     * left empty.
     */
    public void loadRewardAd(Activity activity, RewardVerifyListener rewardVerifyListener) {
        AdConfigBean bean = realm.findFirst(AdConfigBean.class);
        if (bean != null) {
            bean = realm.copyFromRealm(bean);
        }
        if (bean != null && "PANGOLIN".equals(bean.active)) {
            // Slot code from the AdIdsBean row of type "urge"; the slot also names the reward and
            // sets its amount to 3.
            AdIdsBean ids = realm.copyFromRealm(realm.where(AdIdsBean.class).equalTo("type", "urge").findFirst());
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(ids.code)
                    .setSupportDeepLink(true)
                    .setRewardName("D豆") //奖励的名称
                    .setRewardAmount(3)  //奖励的数量
                    .setExpressViewAcceptedSize(500, 500)
                    .setUserID("user123")//用户id,必传参数
                    .setMediaExtra("media_extra") //附加参数，可选
                    .setOrientation(1) //期望视频的播放方向
                    .build();

            //step5:请求广告
            adNative(activity, bean).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    if (rewardVerifyListener != null) {
                        rewardVerifyListener.onError("", code, message);
                    }
                }

                //视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，流畅不阻塞。
                @Override
                public void onRewardVideoCached() {
                }

                //视频广告的素材加载完毕，比如视频url等，在此回调后，可以播放在线视频，网络不好可能出现加载缓冲，影响体验。
                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                    // The interaction listener is attached before showRewardVideoAd is called
                    // below, so playback events already have a receiver.
                    ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                        @Override
                        public void onAdShow() {

                        }

                        @Override
                        public void onAdVideoBarClick() {

                        }

                        @Override
                        public void onAdClose() {

                        }

                        //视频播发完成回调
                        @Override
                        public void onVideoComplete() {

                        }

                        @Override
                        public void onVideoError() {
                            if (rewardVerifyListener != null) {
                                // A playback failure after loading is reported like a load error,
                                // with name "onVideoError" and code -1.
                                rewardVerifyListener.onError("onVideoError", -1, "onVideoError");
                            }
                        }

                        //视频播放完成后，奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励梳理，rewardName：奖励名称
                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                            if (rewardVerifyListener != null) {
                                // The SDK's verify flag, amount and name pass through unchanged.
                                rewardVerifyListener.onRewardVerify(rewardVerify, rewardAmount, rewardName);
                            }
                        }

                        @Override
                        public void onSkippedVideo() {

                        }
                    });

                    //step6:在获取到广告后展示
                    //该方法直接展示广告
                    ad.showRewardVideoAd(activity);
                }
            });
        } else {
            // AdSdk uses position id "rv1"; here onReward and onError are the only callbacks
            // forwarded.
            AdSdk.getInstance().loadRewardVideoAd(activity, "rv1", false, new AdSdk.RewardVideoAdListener() {
                @Override
                public void onAdLoad(String posId) {

                }

                @Override
                public void onVideoCached(String posId) {

                }

                @Override
                public void onVideoComplete(String posId) {

                }

                @Override
                public void onReward(String posId) {
                    if (rewardVerifyListener != null) {
                        // AdSdk gives no verify flag or amount, so the reward is passed on as
                        // verified with amount 0, and its position id is used as the reward name.
                        rewardVerifyListener.onRewardVerify(true, 0, posId);
                    }
                }

                @Override
                public void onAdClick(String posId) {

                }

                @Override
                public void onAdShow(String posId) {

                }

                @Override
                public void onAdClose(String posId) {

                }

                @Override
                public void onError(String posId, int code, String message) {
                    if (rewardVerifyListener != null) {
                        // As in the splash branch, the position id becomes the error name.
                        rewardVerifyListener.onError(posId, code, message);
                    }
                }
            });
        }
    }

    /**
     * Loads one banner into container, sized in both branches to the screen width passed through
     * DensityUtil.px2dp and a height of 80.
     */
    public void loadBannerAd(final Activity activity, final ViewGroup container, final BannerAdListener listener) {
        AdConfigBean bean = realm.findFirst(AdConfigBean.class);
        if (bean != null) {
            bean = realm.copyFromRealm(bean);
        }
        if (bean != null && "PANGOLIN".equals(bean.active)) {
            // Slot code from the AdIdsBean row of type "banner"; setAdCount(1) asks for a single
            // ad.
            AdIdsBean ids = realm.copyFromRealm(realm.where(AdIdsBean.class).equalTo("type", "banner").findFirst());
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(ids.code)
                    .setSupportDeepLink(true)
                    .setExpressViewAcceptedSize(DensityUtil.px2dp(DensityUtil.getScreenWidth(activity)), 80)
                    .setAdCount(1)
                    .setImageAcceptedSize(640, 320)//这个参数设置即可，不影响模板广告的size
                    .build();
            //step4:请求广告，对请求回调的广告作渲染处理
            adNative(activity, bean).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                    // A load error clears the container and reaches the listener.
                    container.removeAllViews();
                    if (listener != null) {
                        listener.onError("", code, message);
                    }
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    // An empty or null result returns silently: there is no listener call, and
                    // container keeps whatever it showed.
                    if (ads == null || ads.size() == 0) {
                        return;
                    }
                    // Only the first ad is used, matching the single ad the slot asks for.
                    final TTNativeExpressAd expressAd = ads.get(0);
                    expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            if (listener != null) {
                                listener.onAdClick(view, type);
                            }
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            if (listener != null) {
                                listener.onAdShow(view, type);
                            }
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            if (listener != null) {
                                // A render failure loses the SDK code: the listener gets -1, with
                                // msg as both name and message.
                                listener.onError(msg, -1, msg);
                            }
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            // container is replaced only once rendering succeeds, so an earlier
                            // banner stays visible while the new one renders.
                            container.removeAllViews();
                            container.addView(view);
                        }
                    });
                    //调用render方法开始渲染广告
                    expressAd.render();
                }
            });
        } else {
            // AdSdk gets position id "b1", the container, and the same width and height as the
            // TTAdSdk slot.
            AdSdk.getInstance().loadBannerAd(activity, "b1", container, DensityUtil.px2dp(DensityUtil.getScreenWidth(activity)), 80, new AdSdk.BannerAdListener() {
                @Override
                public void onAdShow(String posId) {
                    if (listener != null) {
                        listener.onAdShow(null, 0);
                    }
                }

                @Override
                public void onAdClick(String posId) {
                    if (listener != null) {
                        listener.onAdClick(null, 0);
                    }
                }

                @Override
                public void onAdClose(String posId) {
                    // Closing the banner maps to onAdDismiss; only this branch ever calls it,
                    // since the TTAdSdk banner has no close path here.
                    if (listener != null) {
                        listener.onAdDismiss();
                    }
                }

                @Override
                public void onAdLoad(String posId, AdSdk.BannerAd bannerAd) {
                    bannerAd.setRefreshInterval(0);
                }

                @Override
                public void onError(String posId, int code, String message) {
                    if (listener != null) {
                        listener.onError(posId, code, message);
                    }
                }
            });
        }
    }


    /**
     * Shared error callback. The name is empty for TTAdSdk load errors, a marker such as
     * "onTimeout" for events turned into errors, or the AdSdk position id.
     */
    public interface BaseListener {
        void onError(String name, int code, String message);
    }

    /**
     * When AdSdk serves the splash, onAdShow and onAdClick get a null view and type 0.
     */
    public interface SplashListener extends BaseListener {
        void onAdDismiss();

        void onAdShow(View view, int type);

        void onAdClick(View view, int type);
    }

    /**
     * Banner callbacks; as with the splash, AdSdk gives null and 0 for view and type.
     */
    public interface BannerAdListener extends BaseListener {
        void onAdDismiss();

        void onAdShow(View view, int type);

        void onAdClick(View view, int type);
    }

    /**
     * Receives reward results; amount and name follow the serving SDK's values, or the
     * substitutions noted in the AdSdk branch.
     */
    public interface RewardVerifyListener extends BaseListener {
        void onRewardVerify(boolean verified, int amount, String name);
    }

}

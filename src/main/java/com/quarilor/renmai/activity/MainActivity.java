/*
 * Hosts the three web tabs in a bottom bar and keeps the signed-in session running around them.
 * initData registers with EventBus, shows the consent dialog until it is accepted, restores the
 * AES key from the saved login and starts a self-repeating token refresh. It then builds the tabs,
 * requests update info and tab URLs, and listens for screen on and off to open SplashAdActivity
 * after a long lock. onDestroy undoes the handler, receiver and EventBus registration set up in
 * initData. Intents arriving through onNewIntent switch tabs or return to login, and fragment
 * results are routed by the high bits of the request code.
 */
package com.quarilor.renmai.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.base.library.dialog.CenterDialog;
import com.base.library.router.RouterManager;
import com.base.library.utils.AesUtil;
import com.base.library.utils.DeviceUtils;
import com.base.library.utils.SharedUtils;
import com.base.library.widget.BottomBar;
import com.quarilor.renmai.MainBaseActivity;
import com.quarilor.renmai.R;
import com.quarilor.renmai.bean.AppUpdate;
import com.quarilor.renmai.bean.FinishActivityBean;
import com.quarilor.renmai.bean.LoginBean;
import com.quarilor.renmai.bean.RefreshToken;
import com.quarilor.renmai.bean.TabUrl;
import com.quarilor.renmai.databinding.ActivityMainBinding;
import com.quarilor.renmai.databinding.SmLayoutBinding;
import com.quarilor.renmai.dialog.AppUpdateDialog;
import com.quarilor.renmai.fragment.Web2Fragment;
import com.quarilor.renmai.fragment.Web3Fragment;
import com.quarilor.renmai.fragment.WebFragment;
import com.quarilor.renmai.http.Api;
import com.quarilor.renmai.http.FilterSubscriber;
import com.quarilor.renmai.manager.AccountManager;
import com.quarilor.renmai.request.RefreshTokenReq;
import com.quarilor.renmai.request.UpdateReq;
import com.tencent.bugly.Bugly;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends MainBaseActivity implements BottomBar.IBottomBarOnClick {

    private ActivityMainBinding binding;

    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint.
     */
    private long mExitTime;

    /**
     * Boolean extra that, on a new intent, closes this screen and opens LoginActivity.
     */
    public static final String TAG_EXIT = "exit";

    /**
     * Index of the tab last chosen, either from the bar or from an intent's type parameter.
     */
    public int curIndex = 0;

    /**
     * Runs the token refresh chain. onDestroy clears its callbacks and sets it to null, and
     * scheduleTokenRefresh checks for null, so no refresh is posted after destroy.
     */
    private Handler handler = new Handler();

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = getViewDataBinding();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getData() != null) {
            try {
                // The type parameter picks the tab; for example, type=2 selects index 2, the "我的"
                // tab added third in initData.
                curIndex = Integer.valueOf(intent.getData().getQueryParameter("type"));
                binding.bottomBar.showSubPage(curIndex);
            } catch (NumberFormatException e) {
                // A missing or non-numeric type keeps the tab shown.
            }
        }
        // This is checked after the data branch, so an intent carrying both a type and the exit
        // flag still ends at LoginActivity.
        if (intent != null && intent.getBooleanExtra(TAG_EXIT, false)) {
            finish();
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    /**
     * Posts one refresh after tokenExp × 900 ms; for example, tokenExp 7200 waits 6,480,000 ms
     * (108 minutes). On success it switches Api to the new token, copies the new token, expiry and
     * key into the captured LoginBean, saves the bean and calls itself with the new expiry.
     * Refreshes therefore repeat for as long as each one succeeds. A failed refresh only goes to
     * the base error handling and schedules nothing more.
     */
    private void scheduleTokenRefresh(int tokenExp) {
        // Without a saved login there is no refresh token, so nothing is scheduled.
        LoginBean loginBean = AccountManager.getInstance(mContext).getLoginBean();
        if (loginBean != null) {
            if (handler != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RefreshTokenReq req = new RefreshTokenReq();
                        req.refreshToken = loginBean.refreshToken;
                        Api.getInstance(mContext).refreshToken(req).subscribe(new FilterSubscriber<RefreshToken>(mContext) {
                            @Override
                            public void onNext(RefreshToken refreshToken) {
                                Api.getInstance(mContext).updateRetrofit(refreshToken.token);
                                loginBean.token = refreshToken.token;
                                loginBean.tokenExp = refreshToken.tokenExp;
                                loginBean.encryptKey = refreshToken.encryptKey;
                                // This must follow the bean update because the key is decrypted
                                // from the new encryptKey. ENCRYPT_KEY is a static field, so every
                                // later AesUtil user sees the new key.
                                AesUtil.ENCRYPT_KEY = AesUtil.decrypt("AES_KEY_PLACEHOL", loginBean.encryptKey);
                                AccountManager.getInstance(mContext).setLoginBean(loginBean);
                                // Chains the next refresh from the new expiry.
                                scheduleTokenRefresh(refreshToken.tokenExp);
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                super.onError(throwable);
                            }
                        });
                    }
                }, tokenExp * 900);
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registered before the posts at the end of this method; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        // The flag defaults to true, so the consent dialog shows on every start until its agree
        // button stores false.
        boolean isShowDialog = (boolean) SharedUtils.getData(mContext, "home_dialog", true);
        if (isShowDialog) {
            showDialog();
        }

        LoginBean loginBean = AccountManager.getInstance(mContext).getLoginBean();
        if (loginBean != null) {
            // Restores the shared AES key from the saved login at start, before the first
            // scheduled refresh replaces it.
            AesUtil.ENCRYPT_KEY = AesUtil.decrypt("AES_KEY_PLACEHOL", loginBean.encryptKey);
            scheduleTokenRefresh(loginBean.tokenExp);
        }

        Bugly.setUserId(mContext, AccountManager.getInstance(mContext).getUserId());

        // Tabs are added in index order 0, 1, 2, the numbering used by showSubPage, onClickBar and
        // the intent's type; create(0) opens the first tab.
        binding.bottomBar
                .init(getSupportFragmentManager(), R.id.fragment)
                .addItem("种树", getResources()
                         .getDrawable(R.drawable.bottom_bar_selected_01),
                        new WebFragment(), false)
                .addItem("好友", getResources()
                         .getDrawable(R.drawable.bottom_bar_selected_04),
                        new Web2Fragment(), false)
                .addItem("我的", getResources()
                         .getDrawable(R.drawable.bottom_bar_selected_02),
                        new Web3Fragment(), false)
                .create(0);
        binding.bottomBar.setOnBottomBarOnClick(this);

        appUpdate();
        tabUrl();

        // Screen on and off broadcasts reach only receivers registered in code like this one;
        // onDestroy unregisters it.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        mScreenReceiver = new ScreenBroadcastReceiver();
        registerReceiver(mScreenReceiver, filter);

        // Closes LoginActivity and ActivationWxActivity once this screen is up; each matches its
        // own name, as onEvent below matches "MainActivity".
        EventBus.getDefault().post(new FinishActivityBean("LoginActivity"));
        EventBus.getDefault().post(new FinishActivityBean("ActivationWxActivity"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // FragmentActivity hands a fragment's own request (high bits: its request index) to it.
        super.onActivityResult(requestCode, resultCode, data);
        //获取fragmentManager
        FragmentManager fragmentManager = getSupportFragmentManager();
        //requestCode 高16位为 fragment 索引+1
        int index = (requestCode >> 16);
        // Zero high bits mean the request came from the activity itself, so nothing is forwarded.
        // For example, requestCode 0x20005 gives index 2, so fragment 1 is handled with code 0x5.
        if (index != 0) {
            index--;
            // The index is checked against the current fragment list, so a result for a fragment
            // no longer listed is dropped.
            if (fragmentManager.getFragments() != null && index >= 0 && index < fragmentManager.getFragments().size()) {
                Fragment fragment = fragmentManager.getFragments().get(index);
                if (fragment != null) {
                    handleResult(fragment, requestCode, resultCode, data);
                }
            }
        }
    }

    /**
     * 递归调用，对所有子Fragment生效
     *
     * @param fragment    fragment
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        data
     */
    private void handleResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        // Only the low 16 bits, the fragment's own code, are passed on. The full code is kept for
        // the recursion so each child is masked the same way.
        fragment.onActivityResult(requestCode & 0xffff, resultCode, data);
        List<Fragment> childFragment = fragment.getChildFragmentManager().getFragments();
        if (childFragment != null) {
            for (Fragment childFrame : childFragment) {
                if (childFrame != null) {
                    handleResult(childFrame, requestCode, resultCode, data);
                }
            }
        }
    }

    /**
     * Builds the consent message from plain text plus two clickable spans, one opening the privacy
     * screen and one opening the user agreement screen.
     */
    private void showDialog() {
        final CenterDialog centerDialog = new CenterDialog(mContext,
                R.layout.sm_layout, false, false);
        SmLayoutBinding binding = centerDialog.getViewBinding();

        String appName = getString(R.string.app_name);
        binding.value.setText("欢迎您使用" + appName + "!\n我们非常重视保护您的个人信息和隐私安全。在您使用我们的产品和服务前，请您务必仔细阅读并充分了解");
        SpannableString span1 = new SpannableString("《隐私政策》");
        span1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                RouterManager.next(mContext, PrivacyActivity.class);
            }
        }, 0, span1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.value.append(span1);
        binding.value.append("和");
        SpannableString span2 = new SpannableString("《用户协议》");
        span2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                RouterManager.next(mContext, UserRouterActivity.class);
            }
        }, 0, span2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.value.append(span2);
        binding.value.append("。\n您点击【同意】，既表示您或您的监护人已阅读并同意上述条款。如您点击【不同意】，将可能导致我们继续使用我们的产品和服务。");
        // Without LinkMovementMethod the TextView ignores taps on the ClickableSpans.
        binding.value.setMovementMethod(LinkMovementMethod.getInstance());

        binding.queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only agreeing stores the flag; quitting leaves it true, so the dialog returns on
                // the next start.
                SharedUtils.saveData(mContext, "home_dialog", false);
                centerDialog.dismiss();
            }
        });
        binding.quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                centerDialog.dismiss();
                finish();
            }
        });
        centerDialog.show();
        // With cancel and outside touch disabled, the two buttons are the only ways to close the
        // dialog.
        centerDialog.setCancelable(false);
        centerDialog.setCanceledOnTouchOutside(false);
    }

    private void tabUrl() {
        // Sent as "v" plus the version name; for example, 1.3.0 is sent as v1.3.0.
        String version = "v" + DeviceUtils.getVersionName(mContext);
        Api.getInstance(mContext).tabUrl(version).subscribe(new FilterSubscriber<TabUrl>(mContext) {
            @Override
            public void onNext(TabUrl tabUrl) {
                // Hands the tab URLs to every EventBus subscriber of TabUrl rather than to a
                // fragment directly.
                EventBus.getDefault().post(tabUrl);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                showMessage(error);
            }
        });
    }

    private void appUpdate() {
        UpdateReq req = new UpdateReq();
        req.versionCode = DeviceUtils.getVersionCode(mContext);
        Api.getInstance(mContext).appUpdate(req).subscribe(new FilterSubscriber<AppUpdate>(mContext) {
            @Override
            public void onNext(AppUpdate appUpdate) {
                // Only status 0 shows the update dialog; any other status or a null result shows
                // nothing.
                if (appUpdate != null && appUpdate.status == 0) {
                    AppUpdateDialog updateDialog = new AppUpdateDialog(mContext, appUpdate);
                    updateDialog.show();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Exit needs two presses within 2000 ms. A press 2500 ms after the last hint shows the
        // hint again and restarts the window, while one 1500 ms after it runs the default back
        // handling.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            mExitTime = System.currentTimeMillis();
            showMessage("再按一次退出程序");
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Switches to index 1, the "好友" tab. Unlike onClickBar, it leaves curIndex unchanged.
     */
    public void showClazz() {
        binding.bottomBar.showSubPage(1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onClickBar(View v, int position) {
        // Set before switching so curIndex matches the tab shown.
        curIndex = position;
        binding.bottomBar.showSubPage(position);
    }

    private ScreenBroadcastReceiver mScreenReceiver;

    /**
     * Stores the lock time when the screen goes off. On the next screen-on it opens
     * SplashAdActivity if more than three minutes have passed.
     */
    private class ScreenBroadcastReceiver extends BroadcastReceiver {
        private String action = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) { // 开屏
                // The default of 0 means a screen-on with no recorded lock counts as long past and
                // opens the splash screen.
                long lastTime = (long) SharedUtils.getData(mContext, "splashAdTime", 0L);
                long curTime = System.currentTimeMillis();
                // 3 × 60 × 1000 = 180,000 ms; for example, unlocking 200,000 ms after locking
                // opens the splash screen, and 100,000 ms does not.
                if (curTime - lastTime > 3 * 60 * 1000) {
                    RouterManager.next(mContext, SplashAdActivity.class);
                }
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) { // 锁屏
                SharedUtils.saveData(mContext, "splashAdTime", System.currentTimeMillis());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops any pending refresh so no refresh request starts after this activity is gone.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        unregisterReceiver(mScreenReceiver);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishActivityBean finishActivityBean) {
        // Events naming any other screen are ignored here.
        if (finishActivityBean != null && finishActivityBean.name.equals("MainActivity")) {
            finish();
        }
    }

}

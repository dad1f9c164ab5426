/*
 * Base activity for screens built on data binding. onCreate registers with RouterManager, inflates
 * getLayoutId() through DataBindingUtil, opens a RealmManager over the default Realm and applies
 * the status bar settings. It then calls the subclass hooks initView, initData and initPicker in
 * that order, with the LoadSir registration placed between initView and initData. The LoadService
 * switches between the empty, loading, no-network and success states, and reloadData is its retry
 * hook. Loading and info dialogs are held in fields that hideDialog and onDestroy dismiss, while
 * success and error dialogs are built per call. initFragment and switchFragment share the
 * fragments list and mContent to keep one fragment visible in a container.
 */
package com.base.library;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.base.library.callback.EmptyCallback;
import com.base.library.callback.LoadingCallback;
import com.base.library.callback.NoNetWorkCallBack;
import com.base.library.dialog.TipDialog;
import com.base.library.manager.GlideApp;
import com.base.library.manager.RealmManager;
import com.base.library.manager.ToastManager;
import com.base.library.router.RouterManager;
import com.base.library.utils.AndroidBug5497Workaround;
import com.base.library.utils.LoadSirUtil;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {

    public static final int REQUEST_CODE_SELECT = 1000;
    public static final int REQUEST_CODE_PREVIEW = 1001;

    /**
     * Set to this activity in onCreate and used as the Context for toasts and dialogs.
     */
    public Activity mContext;

    protected ViewDataBinding viewDataBinding;
    protected LoadService loadService;

    /**
     * Reused by showLoadingDialog while it is non-null; hideDialog clears it when it dismisses a
     * showing dialog.
     */
    private TipDialog tipLoadingDialog;
    /**
     * Replaced on every showInfoTips call; hideDialog clears it when it dismisses a showing
     * dialog.
     */
    private TipDialog tipInfoDialog;

    /**
     * Holds the fragments added through initFragment; switchFragment hides all of them on its
     * first call.
     */
    private List<Fragment> fragments;
    /**
     * Fragment last shown by switchFragment. It stays null until the first switch, and that null
     * is what makes the first switch hide every fragment in the list.
     */
    private Fragment mContent;

    /**
     * Support fragment manager, assigned in onCreate; initFragment and switchFragment fetch it
     * again if it is null.
     */
    public FragmentManager fragmentManager;

    public RxPermissions rxPermission;
    /**
     * RealmUtil
     */
    public RealmManager realm;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered first so the router knows this activity before any subclass hook runs;
        // onDestroy unregisters it.
        RouterManager.registerActivity(this);
        // 初始化view
        viewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        mContext = this;
        fragments = new ArrayList<>();
        fragmentManager=getSupportFragmentManager();
        rxPermission = new RxPermissions(this);
        // Opened here and closed in onDestroy, so each activity instance holds its own handle for
        // its whole life.
        realm = new RealmManager(Realm.getDefaultInstance());
        // With the default true, the status bar becomes translucent with a transparent color and
        // the keyboard workaround is attached; a subclass returning false keeps both off.
        if (isFitsSystemWindows()) {
            QMUIStatusBarHelper.translucent(this, ContextCompat.getColor(mContext, R.color.transparent));
            //    弹键盘时对内容区域的挤压效果
            AndroidBug5497Workaround.assistActivity(this);
        }

        // The default true selects light mode; false selects dark mode.
        if(getStatusTextColor()) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }

        // initView runs before loadService is assigned, so the setNo* and show*View methods must
        // wait until initData or later, or they hit a null loadService.
        initView(savedInstanceState);
        // Registers the view from getLoadSirView (the binding root by default) with LoadSir; a
        // retry click on a state view is forwarded to reloadData.
        loadService = LoadSir.getDefault().register(getLoadSirView(), new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                reloadData(v);
            }
        });

        initData(savedInstanceState);
        // Passes 5 as imgCount to the initPicker hook, after initData has run.
        initPicker(5);
    }

    /**
     * Unchecked cast: the caller's type must be the binding class generated for getLayoutId(),
     * otherwise a ClassCastException is raised where the result is assigned.
     */
    public <T extends ViewDataBinding> T getViewDataBinding() {
        return (T) viewDataBinding;
    }


    protected abstract void initView(Bundle savedInstanceState);

    public abstract void initData(Bundle savedInstanceState);

    public abstract int getLayoutId();

    public void initPicker(int imgCount) {
    }

    public boolean isFitsSystemWindows() {
        return true;
    }


    public boolean getStatusTextColor() {
        return true;
    }

    /**
     * Returns "" only when the intent or its extras are missing. When extras exist but lack the
     * key, Bundle.getString gives null, so callers can see both "" and null.
     */
    public String getIntentString(String name) {

        if (getIntent() != null && getIntent().getExtras() != null) {

            return getIntent().getExtras().getString(name);
        }
        return "";
    }

    /**
     * Gives 0 both when extras are missing and when the key is absent, so a stored 0 cannot be
     * told apart from no value.
     */
    public int getIntentInt(String name) {

        if (getIntent() != null && getIntent().getExtras() != null) {

            return getIntent().getExtras().getInt(name, 0);
        }
        return 0;
    }

    /**
     * Gives false both when extras are missing and when the key is absent.
     */
    public boolean getIntentBoolean(String name) {

        if (getIntent() != null && getIntent().getExtras() != null) {

            return getIntent().getExtras().getBoolean(name, false);
        }

        return false;
    }

    /**
     * Gives 0.0 both when extras are missing and when the key is absent.
     */
    public double getIntentDouble(String name) {

        if (getIntent() != null && getIntent().getExtras() != null) {

            return getIntent().getExtras().getDouble(name, 0.00);
        }

        return 0.00;
    }


    /**
     * Gives null when extras are missing or the key is absent; the element type is inferred from
     * the call site.
     */
    public <T extends Parcelable> T getIntentParcelable(String name) {
        if (getIntent() != null && getIntent().getExtras() != null) {
            return getIntent().getExtras().getParcelable(name);
        }
        return null;
    }

    public <T extends Parcelable> ArrayList<T> getIntentParcelableList(String name) {
        if (getIntent() != null && getIntent().getExtras() != null) {
            return getIntent().getExtras().getParcelableArrayList(name);
        }
        return null;
    }

    /**
     * Sets FLAG_KEEP_SCREEN_ON on this window; it stays set until clearScreenLongLight removes it.
     */
    public void keepScreenLongLight() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void clearScreenLongLight() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * 创建广播接收者对象
     */
    private class HomeWatcherReceiver extends BroadcastReceiver {
        /**
         * Extra key and value carried by ACTION_CLOSE_SYSTEM_DIALOGS when the home key caused the
         * broadcast.
         */
        private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
        private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only a close-system-dialogs broadcast whose reason equals "homekey" is acted on; any
            // other reason falls through.
            if (TextUtils.equals(action, Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {      // 监听系统键
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                if (TextUtils.equals(reason, SYSTEM_DIALOG_REASON_HOME_KEY)) {  //点击Home键
                    // Passing false moves the task back only if this activity is the root of its
                    // task.
                    moveTaskToBack(false);
                }
            }
        }
    }

    /**
     * Posted through runOnUiThread so it can be called from a background thread; the int overload
     * below does the same for a string resource.
     */
    public void showMessage(String message) {
        runOnUiThread(() -> {
            ToastManager.showMessage(mContext, message);

        });
    }

    public void showMessage(@StringRes int messageId) {
        runOnUiThread(() -> {
            ToastManager.showMessage(mContext, messageId);

        });
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    /**
     * Navigation goes through RouterManager, and the result variants take either an Intent or a
     * Bundle.
     */
    public void goBack() {
        RouterManager.goBack(this);
    }

    public void goBackWithResult(int resultCode, Intent intent) {
        RouterManager.goBackWithResult(this, resultCode, intent);
    }

    public void goBackWithResult(int resultCode, Bundle bundle) {
        RouterManager.goBackWithResult(this, resultCode, bundle);
    }

    /**
     * Override to place LoadSir's state views over part of the layout instead of the whole binding
     * root.
     */
    public View getLoadSirView() {
        return viewDataBinding.getRoot();
    }


    /**
     * Changes the tv_empty text of the EmptyCallback view. It needs loadService, so call it from
     * initData or later.
     */
    public void setNoDataText(String notData) {
        loadService.setCallBack(EmptyCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                ((TextView) view.findViewById(R.id.tv_empty)).setText(notData);

            }
        });
    }

    /**
     * Same as setNoDataText, but sets the img_empty image.
     */
    public void setNoDataImg(int resId) {
        loadService.setCallBack(EmptyCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                ((ImageView) view.findViewById(R.id.img_empty)).setImageResource(resId);
            }
        });
    }


    /**
     * Same pattern for the tv_no_net text of the NoNetWorkCallBack view; setNoNetImg below sets
     * its img_no_net image.
     */
    public void setNoNetText(String notNet) {
        loadService.setCallBack(NoNetWorkCallBack.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                ((TextView) view.findViewById(R.id.tv_no_net)).setText(notNet);

            }
        });
    }

    public void setNoNetImg(int resId) {
        loadService.setCallBack(NoNetWorkCallBack.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                ((ImageView) view.findViewById(R.id.img_no_net)).setImageResource(resId);
            }
        });
    }

    /**
     * Delegates to showLoadingDialog(), which is skipped while the activity is finishing or
     * destroyed.
     */
    public void showDefaultProgress() {
        showLoadingDialog();
    }

    /**
     * Each state switch goes through LoadSirUtil with a delay of 0: EmptyCallback here, then
     * LoadingCallback and NoNetWorkCallBack in the next two methods.
     */
    public void showNoDataView() {
        LoadSirUtil.postCallbackDelayed(loadService, EmptyCallback.class, 0);
    }


    public void showLoadingView() {
        LoadSirUtil.postCallbackDelayed(loadService, LoadingCallback.class, 0);
    }

    public void showNoNetWorkView() {
        LoadSirUtil.postCallbackDelayed(loadService, NoNetWorkCallBack.class, 0);
    }

    /**
     * Switches the LoadService back to its success state with a delay of 0.
     */
    public void showSuccess() {

        LoadSirUtil.postSuccessDelayed(loadService, 0);
    }


    //支持没有网络的点击重新加载
    public void reloadData(View v) {
    }


    /**
     * Builds a new dialog on each call and keeps no reference to it, so neither hideDialog nor
     * onDestroy dismisses it. The listener is attached after show and forwards both animation ends
     * to the overridable hooks.
     */
    public void showSuccessDialog(String tips) {
        TipDialog successDialog = new TipDialog.Builder(mContext)
                .setIconType(TipDialog.Builder.ICON_TYPE_SUCCESS)
                .setTipWord(tips)
                .create();
        if (!successDialog.isShowing()) {
            successDialog.show();
        }
        successDialog.setAnimationListener(new TipDialog.AnimationListener() {
            @Override
            public void onSuccessEnd() {
                animationSuccessEnd();

            }

            @Override
            public void onFailEnd() {
                animationFailEnd();
            }
        });

    }

    /**
     * Empty hooks called when a tip dialog's fail or success animation ends; subclasses override
     * them to react.
     */
    public void animationFailEnd() {

    }

    public void animationSuccessEnd() {

    }

    /**
     * Same as showSuccessDialog but with the fail icon, and its listener forwards to the same two
     * hooks.
     */
    public void showErrorDialog(String tips) {
        TipDialog errorDialog = new TipDialog.Builder(mContext)
                .setIconType(TipDialog.Builder.ICON_TYPE_FAIL)
                .setTipWord(tips)
                .create();
        if (!errorDialog.isShowing()) {
            errorDialog.show();
        }
        errorDialog.setAnimationListener(new TipDialog.AnimationListener() {
            @Override
            public void onSuccessEnd() {
                animationSuccessEnd();

            }

            @Override
            public void onFailEnd() {
                animationFailEnd();
            }

        });

    }


    /**
     * hideLoadingDialog first dismisses and clears a showing loading dialog, and a showing info
     * dialog as well, so the null check then builds a new dialog with this text. A loading dialog
     * that exists but is not showing is kept, together with its earlier text.
     */
    public void showLoadingDialog(String loadingDialogTips) {
        hideLoadingDialog();
        if (tipLoadingDialog == null) {

            tipLoadingDialog = new TipDialog.Builder(mContext)
                    .setIconType(TipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord(loadingDialogTips)
                    .create();
        }
        if (tipLoadingDialog != null && !tipLoadingDialog.isShowing()) {
            tipLoadingDialog.show();
        }

    }

    /**
     * Shows the loading dialog with empty text, and is skipped while the activity is finishing or
     * destroyed.
     */
    public void showLoadingDialog() {
        if (!(this.isFinishing() || this.isDestroyed()))
            showLoadingDialog("");
    }


    public void hideLoadingDialog() {

        hideDialog();
    }

    /**
     * Empty hook that subclasses override.
     */
    public void takeFail(String fileUploadFail) {

    }


    /**
     * 显示提示信息
     */
    public void showInfoTips(String tips) {
        // Rebuilt on every call, so the dialog shows this call's text.
        if (tipInfoDialog != null) {
            tipInfoDialog.dismiss();
        }
        tipInfoDialog = new TipDialog.Builder(mContext)
                .setIconType(TipDialog.Builder.ICON_TYPE_INFO)
                .setTipWord(tips)
                .create();
        if (tipInfoDialog != null && !tipInfoDialog.isShowing()) {
            tipInfoDialog.show();
        }


    }

    /**
     * 隐藏对话框
     */
    public void hideDialog() {
        // Returns early while the activity is finishing or destroyed.
        if (this.isFinishing() || this.isDestroyed())
            return;
        // Each showing dialog is dismissed and its field cleared, so the next show call builds a
        // fresh one.
        if (tipLoadingDialog != null && tipLoadingDialog.isShowing()) {
            tipLoadingDialog.dismiss();
            tipLoadingDialog=null;
        }

        if (tipInfoDialog != null && tipInfoDialog.isShowing()) {
            tipInfoDialog.dismiss();
            tipInfoDialog=null;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases what onCreate acquired: the Realm handle and the router registration; and
        // the dialogs, which hideDialog leaves once the activity is finishing.
        if (tipLoadingDialog != null) {
            tipLoadingDialog.dismiss();
        }
        if (tipInfoDialog != null) {
            tipInfoDialog.dismiss();
        }
        if (realm != null) {
            realm.close();
        }
        RouterManager.unregisterActivity(this);

        super.onDestroy();

        // unregisterReceiver throws when the receiver is not registered, so the call is wrapped
        // and any exception is only printed.
        if (mHomeWatcherReceiver != null) {
            try {
                unregisterReceiver(mHomeWatcherReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Glide requests follow visibility: they are resumed here and paused in onPause.
        GlideApp.with(this).resumeRequests();
        // The most recently resumed activity becomes the router's current one.
        RouterManager.setCurrentActivity(this);
    }


    @Override
    public void onPause() {
        super.onPause();
        GlideApp.with(this).pauseRequests();

    }


    private HomeWatcherReceiver mHomeWatcherReceiver = null;

    /**
     * Uses the given view's window token, so the view must be attached to a window.
     */
    protected void hideKeyboard(View view) {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    /**
     * Listens for ACTION_CLOSE_SYSTEM_DIALOGS so HomeWatcherReceiver can react to the home key;
     * onDestroy unregisters it when the field is set.
     */
    private void registerReceiver() {
        mHomeWatcherReceiver = new HomeWatcherReceiver();
        final IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(mHomeWatcherReceiver, homeFilter);
    }

    /**
     * Adds the fragment with its class name as tag and commits at once; a null or already added
     * fragment is left as it is. Only fragments added here enter the fragments list. Exceptions
     * are printed and swallowed, and the method is synchronized on this activity.
     */
    public synchronized void initFragment(Fragment fragment, int containerViewId) {
        if (fragmentManager==null){
            fragmentManager=getSupportFragmentManager();
        }
        if (fragment == null) {
            return;
        }
        try {
            if (!fragment.isAdded()) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();

                if (transaction != null) {
                    transaction.add(containerViewId, fragment, fragment.getClass().getName()).commitNowAllowingStateLoss();
                    fragments.add(fragment);
                }
                // Runs any other transactions still pending on this manager after the immediate
                // commit.
                fragmentManager.executePendingTransactions();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Example: after initFragment(A) and initFragment(B), both are visible. switchFragment(A)
     * hides A and B, then shows A and sets mContent to A; a later switchFragment(B) hides A and
     * shows B. Exceptions, including those from a null target, are printed and swallowed.
     */
    public synchronized void switchFragment(Fragment to, int containerViewId) {
        if (fragmentManager==null){
            fragmentManager=getSupportFragmentManager();
        }
        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (transaction != null) {
                if (mContent == null) {
                    hideFragments(transaction);

                }
                // A fragment not yet attached is added, in place of an earlier instance found under
                // its class-name tag; an attached one is shown.
                if (!to.isAdded()) {
                    Fragment old = fragmentManager.findFragmentByTag(to.getClass().getName());
                    if (mContent!=null) {
                        transaction.hide(mContent);
                    }
                    if (old != null) {
                        transaction.remove(old);
                    }
                    transaction.add(containerViewId, to, to.getClass().getName()).commitNowAllowingStateLoss();
                } else {// 隐藏当前的fragment，显示下一个

                    if (mContent!=null) {
                        transaction.hide(mContent);
                    }
                    transaction.show(to).commitNowAllowingStateLoss();
                }
                mContent = to;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏所有已显示Frament
     */

    private void hideFragments(FragmentTransaction transaction) {
        // Covers only the fragments added by initFragment.
        if (fragments != null && fragments.size() > 0) {
            for (Fragment fragment : fragments) {
                transaction.hide(fragment);
            }
        }

    }
}

/*
 * Base fragment that mirrors BaseActivity for a child screen. onCreateView inflates the binding
 * without attaching it, takes the host activity as mContext and opens a RealmManager. It then runs
 * initView, the LoadSir registration and initData in that order, and returns LoadSir's load layout
 * as the fragment's view. onDestroyView dismisses the tip dialogs and closes the Realm handle, so
 * both are tied to the view's lifetime rather than the fragment's. initFragment and switchFragment
 * manage nested fragments through the child fragment manager, with mContent naming the one
 * currently visible.
 */
package com.base.library;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.base.library.callback.EmptyCallback;
import com.base.library.callback.LoadingCallback;
import com.base.library.callback.NoNetWorkCallBack;
import com.base.library.dialog.TipDialog;
import com.base.library.manager.RealmManager;
import com.base.library.manager.ToastManager;
import com.base.library.utils.LoadSirUtil;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.realm.Realm;

public abstract class BaseFragment extends Fragment {

    private ViewDataBinding viewDataBinding;
    protected LoadService loadService;
    /**
     * Host activity captured in onCreateView and used as the Context for toasts, dialogs and
     * RxPermissions.
     */
    public Activity mContext;
    private TipDialog tipLoadingDialog;
    private TipDialog tipInfoDialog;
    /**
     * The visible child fragment, set by initFragment and by each switchFragment that commits.
     */
    private Fragment mContent;
    private FragmentManager fragmentManager;
    public RxPermissions rxPermission;

    /**
     * RealmUtil
     */
    public RealmManager realm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewDataBinding = DataBindingUtil.inflate(inflater,getLayoutId(), container, false);
        mContext = getActivity();
        // A new handle is opened each time the view is created, matched by the close in
        // onDestroyView.
        realm = new RealmManager(Realm.getDefaultInstance());
        fragmentManager = getChildFragmentManager();
        rxPermission = new RxPermissions(mContext);
        // As in BaseActivity, loadService is still null while initView runs, so state methods
        // belong in initData or later.
        initView(savedInstanceState);
        loadService = LoadSir.getDefault().register(getLoadSirView(), new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                reloadData(v);
            }
        });
        initData(inflater, container, savedInstanceState);
        // The returned view is LoadSir's wrapper around getLoadSirView(), so the state views
        // appear in place of the content.
        return loadService.getLoadLayout();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The tip dialogs and the Realm handle opened for this view are released together with it.
        hideDialog();
        if (realm != null) {
            realm.close();
        }
    }

    /**
     * Unchecked cast: the type must match the binding generated for getLayoutId().
     */
    public <T extends ViewDataBinding> T getViewDataBinding() {
        return (T) viewDataBinding;
    }

    public abstract void initData(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initView(Bundle savedInstanceState);

    public abstract int getLayoutId();

    /**
     * Adds the fragment with its class name as tag and marks it as mContent, so the next
     * switchFragment hides it. Calling it again with another fragment moves mContent without
     * hiding the first, which leaves both visible. A null or already added fragment is ignored,
     * and exceptions are printed and swallowed.
     */
    public synchronized void initFragment(Fragment fragment, int containerViewId) {
        if (fragmentManager==null){
            fragmentManager=getChildFragmentManager();
        }
        if (fragment == null) {
            return;
        }
        try {
            if (!fragment.isAdded()) {
                mContent = fragment;
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                if (transaction != null) {
                    transaction.add(containerViewId, fragment, fragment.getClass().getName()).commitNowAllowingStateLoss();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Example: initFragment(A), then switchFragment(B) hides A, adds B and sets mContent to B;
     * switchFragment(A) then hides B and shows A. A null target fails inside the try, so nothing
     * is committed.
     */
    public synchronized void switchFragment(Fragment to, int containerViewId) {
        if (fragmentManager==null){
            fragmentManager=getChildFragmentManager();
        }
        try {
            // mContent, set by initFragment or the last switch, is hidden when there is one.
            // Switching to the current fragment does nothing.
            if (mContent != to) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                if (transaction != null) {
                    if (mContent != null) {
                        transaction.hide(mContent);
                    }
                    // A fragment not yet attached is added, in place of an earlier instance found
                    // under its class-name tag; an attached one is shown.
                    if (!to.isAdded()) {
                        Fragment old = fragmentManager.findFragmentByTag(to.getClass().getName());
                        if (old != null) {
                            transaction.remove(old);
                        }
                        transaction.add(containerViewId, to, to.getClass().getName()).commitNowAllowingStateLoss();
                    } else {// 隐藏当前的fragment，显示下一个
                        transaction.show(to).commitNowAllowingStateLoss();
                    }
                    mContent = to;

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * isAdded guards getActivity(), which returns null once the fragment is detached; the toast is
     * then posted to the UI thread.
     */
    public void showMessage(String message) {
        if (isAdded()) {
            getActivity().runOnUiThread(() -> {
                ToastManager.showMessage(mContext, message);

            });
        }
    }

    public void showMessage(int messageId) {
        if (isAdded()) {
            getActivity().runOnUiThread(() -> {
                ToastManager.showMessage(mContext, messageId);

            });
        }
    }

    /**
     * Override to cover only part of the layout with LoadSir's state views.
     */
    public View getLoadSirView() {
        return viewDataBinding.getRoot();
    }

    /**
     * Changes the tv_empty text of the EmptyCallback view and needs loadService, so call it from
     * initData or later. The next three methods do the same for img_empty and the
     * NoNetWorkCallBack views.
     */
    public void setNoDataText(String notData) {
        loadService.setCallBack(EmptyCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                ((TextView) view.findViewById(R.id.tv_empty)).setText(notData);

            }
        });
    }

    public void setNoDataImg(int resId) {
        loadService.setCallBack(EmptyCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                ((ImageView) view.findViewById(R.id.img_empty)).setImageResource(resId);
            }
        });
    }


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
     * Delegates to showLoadingDialog() with empty text.
     */
    public void showDefaultProgress() {
        showLoadingDialog();
    }

    /**
     * Each state switch goes through LoadSirUtil with a delay of 0.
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

    public void showSuccess() {
        LoadSirUtil.postSuccessDelayed(loadService, 0);
    }


    //支持没有网络的点击重新加载
    public void reloadData(View v) {
    }

    /**
     * Builds a new dialog on each call and keeps no reference to it, so hideDialog does not reach
     * it. Both animation ends go to the overridable hooks.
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

    public void animationFailEnd() {

    }

    public void animationSuccessEnd() {

    }

    /**
     * Same as showSuccessDialog but with the fail icon and the same hooks.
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

    public void showLoadingDialog(String loadingDialogTips) {

        // Rebuilt on every call, so the dialog shows this call's text.
        if (tipLoadingDialog != null) {
            tipLoadingDialog.dismiss();
        }
        tipLoadingDialog = new TipDialog.Builder(mContext)
                .setIconType(TipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(loadingDialogTips)
                .create();
        if (!tipLoadingDialog.isShowing()) {
            tipLoadingDialog.show();
        }
    }

    /**
     * Shows the loading dialog with empty text.
     */
    public void showLoadingDialog() {
        showLoadingDialog("");
    }

    /**
     * Dismisses the info dialog as well as the loading one.
     */
    public void hideLoadingDialog() {
        hideDialog();
    }

    /**
     * 显示提示信息
     */
    public void showInfoTips(String tips) {
        // As with the loading dialog, rebuilt with this call's text.
        if (tipInfoDialog != null) {
            tipInfoDialog.dismiss();
        }
        tipInfoDialog = new TipDialog.Builder(mContext)
                .setIconType(TipDialog.Builder.ICON_TYPE_INFO)
                .setTipWord(tips)
                .create();
        if (!tipInfoDialog.isShowing()) {
            tipInfoDialog.show();
        }

    }


    /**
     * 隐藏对话框
     */
    public void hideDialog() {
        // Dismisses only; the next show call builds a new dialog.
        if (tipLoadingDialog != null && tipLoadingDialog.isShowing()) {
            tipLoadingDialog.dismiss();
        }
        if (tipInfoDialog != null && tipInfoDialog.isShowing()) {
            tipInfoDialog.dismiss();
        }
    }
}

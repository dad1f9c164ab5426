/*
 * Shows a centered update dialog built from an AppUpdate bean, using its HTML content, its force
 * flag and its download link. The dialog cannot be cancelled by back press or by an outside tap.
 * Pressing update asks for the storage write permission through RxPermissions. When the permission
 * is granted, the link goes to an external browser through an ACTION_VIEW intent; when it is
 * refused, only a toast appears. The close button is hidden when forceUpdate is 1, so a forced
 * update offers no way to dismiss the dialog.
 */
package com.quarilor.renmai.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;

import com.base.library.dialog.CenterDialog;
import com.base.library.manager.ToastManager;
import com.quarilor.renmai.R;
import com.quarilor.renmai.bean.AppUpdate;
import com.quarilor.renmai.databinding.DialogAppUpdateBinding;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class AppUpdateDialog extends CenterDialog {
    /**
     * Kept as an Activity because RxPermissions is built from it and startActivity is called on
     * it.
     */
    private Activity mContext;

    public AppUpdateDialog(@NonNull Activity context, int layout) {
        super(context, layout, false, false);
        this.mContext = context;
    }

    public AppUpdateDialog(Activity context, AppUpdate appUpdate) {
        super(context, R.layout.dialog_app_update, false, false);
        this.mContext = context;
        DialogAppUpdateBinding binding = getViewBinding();
        // 强制更新时隐藏关闭按钮，否则显示
        if (appUpdate.forceUpdate==1) {
            binding.btnClose.setVisibility(View.GONE);
        } else {
            binding.btnClose.setVisibility(View.VISIBLE);
        }
        binding.update.setOnClickListener(v -> {
            RxPermissions rxPermission = new RxPermissions(mContext);
            // download is reached only inside the granted branch, so the browser never opens
            // without the write permission.
            rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
                if (granted) {
                    download(appUpdate.link);
                } else {
                    ToastManager.showMessage(mContext, "请在设置里允许读写权限");
                }
            });
        });

        binding.btnClose.setOnClickListener(v -> {
            dismiss();
        });
        binding.tvContent.setText(Html.fromHtml(appUpdate.content));
        // Together with hiding btnClose, these two calls stop the back key and outside taps from
        // closing a forced update.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * 判断手机上有没有浏览器
     */
    private boolean hasPreferredApplication(Context context, Intent intent) {
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // A match in package "android" is the system resolver or chooser rather than a real
        // handler, so it counts as having no preferred browser.
        if (info == null || info.activityInfo.packageName.equals("android")) {
            //没有安装任何浏览器
            return false;
        } else {
            //手机上有默认浏览器
            return true;
        }
    }

    /**
     * 使用默认浏览器进行下载
     */
    private void download(String url) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            //判断手机上有没有浏览器
            if (!hasPreferredApplication(mContext, intent)) {
                //创建一个默认浏览器
                intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
            }
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastManager.showMessage(mContext, "无法打开下载链接");
            dismiss();
        }
    }
}

/*
 * Hosts the friends web page in a com.tencent.smtt WebView and keeps it in step with the app
 * through EventBus and JavaScript calls. A TabUrl event supplies the page address. That address is
 * loaded with the logged-in user's token, refresh token and an AesUtil key as query parameters,
 * and pull-to-refresh rebuilds the same address. Resuming or unhiding the fragment calls the
 * page's refreshFriends function. A BindAliPayReq event calls bindAlipaySuccess and then reloads.
 * File inputs open a chooser offering gallery images plus a camera capture, and onActivityResult
 * passes the picked URI back to the page's pending callback.
 */
package com.quarilor.renmai.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.base.library.BaseFragment;
import com.base.library.utils.AesUtil;
import com.base.library.utils.NetworkUtils;
import com.base.library.utils.StringUtils;
import com.quarilor.renmai.R;
import com.quarilor.renmai.bean.LoginBean;
import com.quarilor.renmai.bean.TabUrl;
import com.quarilor.renmai.databinding.FragmentWebBinding;
import com.quarilor.renmai.manager.AccountManager;
import com.quarilor.renmai.request.BindAliPayReq;
import com.quarilor.renmai.view.MyWebViewListener;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 人脉
 *
 */
public class Web2Fragment extends BaseFragment {

    private FragmentWebBinding binding;
    /**
     * Holds the page's pending file-chooser callback. It gets exactly one value, possibly null,
     * before being replaced or cleared.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * createImageFile sets this to the bare absolute path. The chooser code then rewrites it with
     * a "file:" prefix, so Uri.parse in onActivityResult yields a file URI. It is null when the
     * file could not be created.
     */
    private String mCameraPhotoPath;
    /**
     * Lets onActivityResult tell this chooser's result apart from other results, which go to the
     * parent.
     */
    private static final int INPUT_FILE_REQUEST_CODE = 1;

    /**
     * Holds the last address from a TabUrl event. Pull-to-refresh does nothing until this is set.
     */
    private String url;
    /**
     * Makes the JavaScript refresh skip the first onResume after creation and run on every later
     * resume.
     */
    private boolean isFirst = true;

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = getViewDataBinding();
        // Paired with unregister in onDestroyView, so events are delivered only while the WebView
        // binding exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isFirst) {
            // Asks the page to re-fetch its friend data without reloading the whole document.
            binding.wvWeb.loadUrl("javascript:refreshFriends()");
        }
        isFirst = false;
    }

    /***
     * fragment是否可见状态改变时会回调
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //hidden为true代表隐藏，false代表显示
        if (!hidden) {
            binding.wvWeb.loadUrl("javascript:refreshFriends()");

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void reloadData(View v) {
        super.reloadData(v);
        // reload keeps the current URL, including the token parameters added when it was loaded.
        binding.wvWeb.reload();
    }

    @Override
    public void initData(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The login is read on each refresh, so tokens from a newer login are used.
                LoginBean loginBean = AccountManager.getInstance(mContext.getApplicationContext()).getLoginBean();
                if (loginBean != null) {
                    if (!StringUtils.isEmpty(url)) {
                        // Worked example: for address P with token a and refreshToken b, the
                        // result is P?token=a&refreshToken=b&dtree= followed by the key. This
                        // assumes P has no query string of its own.
                        String urlStr = url + "?token=" + loginBean.token + "&refreshToken="
                                + loginBean.refreshToken + "&dtree=" + AesUtil.ENCRYPT_KEY;
                        binding.wvWeb.loadUrl(urlStr);
                    }
                }
                // The refresh indicator stops at once; it does not wait for the page to finish
                // loading.
                binding.refreshLayout.finishRefresh();
            }
        });
        binding.wvWeb.setMyWebViewListener(new MyWebViewListener() {
            @Override
            public void onPageFinished(WebView view, String url) {

            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides, and the content or no-network view is chosen from
                // connectivity at that moment, not from whether the page loaded.
                if (newProgress == 100) {
                    binding.webPb.setVisibility(View.GONE);
                    if (NetworkUtils.isConnected(mContext)) {
                        showSuccess();
                    } else {
                        showNoNetWorkView();
                    }
                } else {
                    binding.webPb.setVisibility(View.VISIBLE);
                    binding.webPb.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // An earlier chooser still waiting is answered with null, which releases the
                // page's previous input before the new callback replaces it.
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                }
                mFilePathCallback = filePathCallback;
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera option is offered only when some app handles ACTION_IMAGE_CAPTURE and
                // the temporary file exists.
                if (takePictureIntent.resolveActivity(mContext.getPackageManager()) != null) {
                    // Create the File where the photo should go
                    File photoFile = null;
                    try {
                        photoFile = createImageFile();
                        // At this point mCameraPhotoPath is still the bare path from
                        // createImageFile, so the extra carries the path without the "file:"
                        // prefix.
                        takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath);
                    } catch (Exception ex) {
                        // Error occurred while creating the File
                        Log.e("WebViewSetting", "Unable to create Image File", ex);
                    }
                    // Continue only if the File was successfully created
                    if (photoFile != null) {
                        mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                Uri.fromFile(photoFile));
                        System.out.println(mCameraPhotoPath);
                    } else {
                        // Without a file, the camera intent is dropped and the chooser offers only
                        // the gallery.
                        takePictureIntent = null;
                    }
                }
                Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                contentSelectionIntent.setType("image/*");
                Intent[] intentArray;
                if (takePictureIntent != null) {
                    intentArray = new Intent[]{takePictureIntent};
                } else {
                    // An empty array still gives EXTRA_INITIAL_INTENTS a non-null value when there
                    // is no camera option.
                    intentArray = new Intent[0];
                }
                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
                // The fragment's own startActivityForResult is used so the result returns to this
                // fragment's onActivityResult.
                startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE);
                // Returning true tells the WebView that the callback will be answered, which
                // onActivityResult does.
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true for every URL means the WebView itself does not navigate for link
                // clicks inside the page. Pages are loaded only by the explicit loadUrl and reload
                // calls.
                return true;
            }

        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == INPUT_FILE_REQUEST_CODE && mFilePathCallback != null) {
            Uri[] results = null;
            // Check that the response is a good one
            if (resultCode == Activity.RESULT_OK) {
                // A missing data URI is taken to mean the camera wrote to EXTRA_OUTPUT, so the
                // prepared file path is returned instead.
                if (data == null || data.getDataString() == null) {
                    // If there is not data, then we may have taken a photo
                    if (mCameraPhotoPath != null) {
                        Logger.d("camera_photo_path", mCameraPhotoPath);
                        results = new Uri[]{Uri.parse(mCameraPhotoPath)};
                    }
                } else {
                    String dataString = data.getDataString();

                    Logger.d("camera_dataString", dataString);
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
            // A cancelled or failed result delivers null, telling the page that nothing was
            // picked. The callback is then cleared so the next chooser starts fresh.
            mFilePathCallback.onReceiveValue(results);
            mFilePathCallback = null;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 创建用于保存拍照后照片的文件
     *
     * @return 图片文件，无法创建时为 null
     */
    @SuppressLint("SdCardPath")
    private File createImageFile() {
        // The file is always tmp.png in the external storage root. Each capture reuses and
        // overwrites it, and an existing file is not recreated.
        File file = new File(Environment.getExternalStorageDirectory() + "/", "tmp.png");
        mCameraPhotoPath = file.getAbsolutePath();
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                // Clearing the path here stops the chooser and onActivityResult from offering a
                // file that was never created.
                mCameraPhotoPath = null;
                return null;
            }
        }
        return file;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_web;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BindAliPayReq req) {
        // Tells the page that binding succeeded, then reloads it with its current address and
        // tokens.
        binding.wvWeb.loadUrl("javascript:bindAlipaySuccess()");
        binding.wvWeb.reload();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TabUrl url) {
        if (url != null) {
            // The page is loaded only when a login exists, but the address is stored first. This
            // lets a later pull-to-refresh load it after the user logs in.
            if (binding.wvWeb != null) {
                LoginBean loginBean = AccountManager.getInstance(mContext.getApplicationContext()).getLoginBean();
                // Each event replaces the stored address, so the next refresh or load uses the
                // newest friends URL.
                this.url = url.friends;
                if (loginBean != null) {
                    String urlStr = this.url + "?token=" + loginBean.token + "&refreshToken="
                            + loginBean.refreshToken + "&dtree=" + AesUtil.ENCRYPT_KEY;
                    binding.wvWeb.loadUrl(urlStr);
                }
            }
        }
    }

}

/*
 * Hosts a web page in the fragment_web layout and links it to native features. A TabUrl event
 * supplies the page address, which is loaded with the stored login's token, refresh token and
 * AesUtil.ENCRYPT_KEY appended as query parameters and kept for pull-to-refresh. Resuming,
 * becoming visible again and a BindAliPayReq event call JavaScript functions on the loaded page.
 * When the page asks for a file, onShowFileChooser keeps the WebView's callback and opens a
 * gallery/camera chooser, and onActivityResult hands the chosen URI back to that callback and
 * clears it.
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

public class Web3Fragment extends BaseFragment {

    /**
     * Request code that marks the chooser result in onActivityResult; results with any other code
     * are passed to the superclass.
     */
    private static final int INPUT_FILE_REQUEST_CODE = 1;

    private FragmentWebBinding binding;
    /**
     * Page address from the last TabUrl event's mine field, without query parameters; it stays
     * null until such an event arrives, so pull-to-refresh loads nothing before then.
     */
    private String url;

    /**
     * Where the camera is told to write its photo, stored as a file: URI string; onActivityResult
     * falls back to it when an OK result carries no data string.
     */
    private String mCameraPhotoPath;
    /**
     * Pending WebView callback from onShowFileChooser; each path that answers it with
     * onReceiveValue also sets it to null, so a later chooser request does not leave it
     * unanswered.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Lets onResume skip the JavaScript call on the first resume, which comes right after the view
     * is created.
     */
    private boolean isFirst=true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_web;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = getViewDataBinding();
        // Registers for the TabUrl and BindAliPayReq events handled below; the matching unregister
        // is in onDestroyView, so events stop once the view is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isFirst) {
            // Asks the page's refreshMine() function to reload its data; this happens on every
            // resume after the first.
            binding.wvWeb.loadUrl("javascript:refreshMine()");
        }
        isFirst = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Show/hide fragment transactions do not call onResume, so becoming visible again
            // triggers the same page refresh here.
            binding.wvWeb.loadUrl("javascript:refreshMine()");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void reloadData(View view) {
        super.reloadData(view);
        // Reloads the current page as it is, so the token parameters already in its URL are
        // reused; pull-to-refresh instead rebuilds them from the stored login.
        binding.wvWeb.reload();
    }

    @Override
    public void initData(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only pull-to-refresh is enabled; it rebuilds the URL from url and the current login, so
        // a refreshed token is picked up.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                LoginBean loginBean = AccountManager.getInstance(mContext.getApplicationContext()).getLoginBean();
                // Nothing is loaded while logged out or before a TabUrl event has set url.
                if (loginBean != null && !StringUtils.isEmpty(url)) {
                    // For example, url "m" with token "a" and refresh token "b" loads
                    // m?token=a&refreshToken=b&dtree= followed by the key; url is expected to
                    // carry no query of its own, since a second ? would be appended.
                    binding.wvWeb.loadUrl(url + "?token=" + loginBean.token + "&refreshToken=" + loginBean.refreshToken + "&dtree=" + AesUtil.ENCRYPT_KEY);
                }
                // Called on every path so the spinner stops even when nothing was loaded.
                binding.refreshLayout.finishRefresh();
            }
        });
        binding.wvWeb.setMyWebViewListener(new MyWebViewListener() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {

            }

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // At 100 the bar is hidden and the view state is picked from connectivity at that
                // moment, so a page that finished while offline shows the no-network view.
                if (newProgress == 100) {
                    binding.webPb.setVisibility(View.GONE);
                    if (NetworkUtils.isConnected(mContext)) {
                        showSuccess();
                    } else {
                        showNoNetWorkView();
                    }
                } else {
                    // Below 100 the bar is shown with the current percentage; for example, 40 sets
                    // the bar to 40.
                    binding.webPb.setVisibility(View.VISIBLE);
                    binding.webPb.setProgress(newProgress);
                }
            }

            @Override
            public void onPageFinished(WebView webView, String url) {

            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Returns true for every URL and loads nothing here.
                return true;
            }

            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                // A new chooser request first answers any earlier pending callback with null,
                // because the WebView expects each callback to be answered.
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                }
                mFilePathCallback = filePathCallback;

                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera option is only prepared when some app can handle image capture.
                if (takePictureIntent.resolveActivity(mContext.getPackageManager()) != null) {
                    // Create the File where the photo should go
                    File photoFile = null;
                    try {
                        photoFile = createImageFile();
                        // At this point mCameraPhotoPath holds the plain absolute path that
                        // createImageFile set.
                        takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath);
                    } catch (Exception ex) {
                        // Error occurred while creating the File
                        Log.e("WebViewSetting", "Unable to create Image File", ex);
                    }

                    // Continue only if the File was successfully created
                    if (photoFile != null) {
                        // Replaced with a file: URI string, e.g. /sdcard/tmp.png becomes
                        // file:/sdcard/tmp.png, so onActivityResult can parse it into a URI.
                        mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                        System.out.println(mCameraPhotoPath);
                    } else {
                        // Without a file there is nowhere for the photo to go, so the camera
                        // option is dropped and only the gallery is offered.
                        takePictureIntent = null;
                    }
                }

                // Gallery picker limited to openable images; it becomes the chooser's main intent,
                // and the camera intent, if any, is added as an extra initial option.
                Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                contentSelectionIntent.setType("image/*");

                Intent[] intentArray;
                if (takePictureIntent != null) {
                    intentArray = new Intent[]{takePictureIntent};
                } else {
                    // An empty array keeps EXTRA_INITIAL_INTENTS non-null when there is no camera
                    // option.
                    intentArray = new Intent[0];
                }

                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

                // The result comes back to onActivityResult under INPUT_FILE_REQUEST_CODE.
                startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE);

                // Returning true tells the WebView that its callback will be answered.
                return true;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only the chooser's result with a pending callback is handled here; everything else goes
        // to the superclass.
        if (requestCode == INPUT_FILE_REQUEST_CODE && mFilePathCallback != null) {
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK) {
                // The camera writes to EXTRA_OUTPUT and returns no data, so an OK result without a
                // data string is taken as the photo at mCameraPhotoPath; a gallery pick carries
                // its content URI as the data string.
                if (intent == null || intent.getDataString() == null) {
                    if (mCameraPhotoPath != null) {
                        Logger.d("camera_photo_path", mCameraPhotoPath);
                        results = new Uri[]{Uri.parse(mCameraPhotoPath)};
                    }
                } else {
                    String dataString = intent.getDataString();
                    Logger.d("camera_dataString", dataString);
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
                // results can still be null here, e.g. OK with no data string and no camera path,
                // which reaches the page as nothing chosen.
                mFilePathCallback.onReceiveValue(results);
                mFilePathCallback = null;
            } else {
                // Cancel or any other non-OK result reports no selection and clears the callback.
                mFilePathCallback.onReceiveValue(null);
                mFilePathCallback = null;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }


    /**
     * 创建用于保存拍照后照片的文件（外部存储根目录下的 tmp.png）
     */
    @SuppressLint("SdCardPath")
    private File createImageFile() {
        // The same fixed file is reused for every capture, so each photo overwrites the previous
        // one.
        File photoFile = new File(Environment.getExternalStorageDirectory() + "/", "tmp.png");
        // The plain path is set first; onShowFileChooser later prefixes it with file:.
        mCameraPhotoPath = photoFile.getAbsolutePath();
        // An existing file is returned as it is; only a missing one is created.
        if (!photoFile.exists()) {
            try {
                photoFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                // On failure the path is cleared and null is returned, which makes the caller drop
                // the camera option.
                mCameraPhotoPath = null;
                return null;
            }
        }
        return photoFile;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BindAliPayReq payReq) {
        // Calls the page's bindAlipaySuccess() before reload replaces the page.
        binding.wvWeb.loadUrl("javascript:bindAlipaySuccess()");

        binding.wvWeb.reload();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TabUrl tabUrl) {
        if (tabUrl != null && binding.wvWeb != null) {
            LoginBean loginBean = AccountManager.getInstance(mContext.getApplicationContext()).getLoginBean();
            // Stored even when logged out, so a pull-to-refresh after login can use it.
            url = tabUrl.mine;
            // Unlike WebFragment, nothing is loaded here while logged out.
            if (loginBean != null) {
                binding.wvWeb.loadUrl(url + "?token=" + loginBean.token + "&refreshToken=" + loginBean.refreshToken + "&dtree=" + AesUtil.ENCRYPT_KEY);
            }
        }
    }
}

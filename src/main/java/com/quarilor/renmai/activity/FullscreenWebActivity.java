/*
 * Shows a single URL in a full-screen Tencent web view and lets the page pick images from the
 * camera or the gallery. The URL is read from the intent when the screen is created, and again on
 * each new intent. The web view's listener handles load errors by swapping in a status view.
 * File-chooser requests are answered through onActivityResult, using the callback and photo path
 * kept in fields. The screen also registers on EventBus and closes when a finish event naming it
 * arrives, as LoginActivity posts.
 */
package com.quarilor.renmai.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import com.base.library.utils.NetworkUtils;
import com.base.library.utils.StringUtils;
import com.quarilor.renmai.MainBaseActivity;
import com.quarilor.renmai.R;
import com.quarilor.renmai.bean.FinishActivityBean;
import com.quarilor.renmai.databinding.ActivityFullscreenWebBinding;
import com.quarilor.renmai.view.MyWebViewListener;
import com.orhanobut.logger.Logger;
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

public class FullscreenWebActivity extends MainBaseActivity {

    private ActivityFullscreenWebBinding binding;
    private String url;

    /**
     * Request code that ties the chooser launched in onShowFileChooser to its result in
     * onActivityResult.
     */
    private static final int INPUT_FILE_REQUEST_CODE = 1;
    /**
     * Pending page callback; at most one is held, and it is set to null once answered.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Camera output path, stored with a "file:" prefix after a successful createImageFile so
     * onActivityResult can parse it as a URI; null when no file could be made.
     */
    private String mCameraPhotoPath;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fullscreen_web;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = getViewDataBinding();
    }

    /**
     * When the instance is reused for a new intent, the URL is looked up in the same order as
     * initData and loaded into the existing web view.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        url = intent.getStringExtra("url");
        if (StringUtils.isEmpty(url) && intent.getExtras() != null) {
            url = intent.getExtras().getString("url");
        }
        if (StringUtils.isEmpty(url) && intent.getData() != null) {
            url = intent.getData().getQueryParameter("url");
        }
        binding.wvWeb.loadUrl(url);
    }

    @SuppressLint("SdCardPath")
    private File createImageFile() {
        // This is always the same tmp.png in the external storage root, so each capture overwrites
        // the previous one; an existing file is reused as is.
        File imageFile = new File(Environment.getExternalStorageDirectory() + "/", "tmp.png");
        mCameraPhotoPath = imageFile.getAbsolutePath();

        if (!imageFile.exists()) {
            try {
                imageFile.createNewFile();
            } catch (IOException ex) {
                ex.printStackTrace();
                // On failure the path is cleared, so onActivityResult will not offer a file that
                // was never created.
                mCameraPhotoPath = null;
                return null;
            }
        }

        return imageFile;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // The URL is looked up first as a string extra, then in the extras bundle, then as the
        // "url" query parameter of the intent data. Each later step runs only if the previous one
        // gave an empty value.
        url = getIntent().getStringExtra("url");
        if (StringUtils.isEmpty(url) && getIntent().getExtras() != null) {
            url = getIntent().getExtras().getString("url");
        }
        if (StringUtils.isEmpty(url) && getIntent().getData() != null) {
            url = getIntent().getData().getQueryParameter("url");
        }

        binding.wvWeb.setMyWebViewListener(new MyWebViewListener() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {

            }

            @Override
            public void onProgressChanged(WebView webView, int progress) {

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String url) {

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError webResourceError) {
                // Only main-frame failures replace the page; failed sub-resources are ignored. The
                // failing URL is stored in the url field so reloadData retries that address, and
                // the status view shown depends on whether the network is connected.
                if (request.isForMainFrame()) {
                    url = request.getUrl().toString();
                    view.stopLoading();
                    if (NetworkUtils.isConnected(mContext)) {
                        showNoDataView();
                    } else {
                        showNoNetWorkView();
                    }
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // A chooser that is still waiting gets null, which cancels it for the page, before
                // the new callback is kept.
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                }
                mFilePathCallback = filePathCallback;

                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera option is offered only when some app can handle the capture intent
                // and the output file was made; otherwise the chooser lists gallery apps only.
                if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                    // Create the File where the photo should go
                    File photoFile = null;
                    try {
                        photoFile = createImageFile();
                        takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath);
                    } catch (Exception ex) {
                        // Error occurred while creating the File
                        Log.e("WebViewSetting", "Unable to create Image File", ex);
                    }

                    // Continue only if the File was successfully created
                    if (photoFile != null) {
                        // The "file:" prefix makes Uri.parse in onActivityResult yield a file URI,
                        // namely "file:" followed by the absolute path of tmp.png.
                        mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                Uri.fromFile(photoFile));
                        System.out.println(mCameraPhotoPath);

                    } else {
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
                    intentArray = new Intent[0];
                }

                // The gallery intent is the chooser's main target, and the camera intent, when
                // present, is added as an extra initial choice.
                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

                startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE);

                // Returning true tells the web view that the callback will be answered, which
                // onActivityResult does.
                return true;
            }
        });

        binding.wvWeb.loadUrl(url);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes, or with no callback waiting, go to the base class.
        if (requestCode != INPUT_FILE_REQUEST_CODE || mFilePathCallback == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }

        Uri[] results = null;

        // Check that the response is a good one
        if (resultCode == RESULT_OK) {
            // A camera capture written to EXTRA_OUTPUT comes back with no data string, so the
            // saved photo path is used. A gallery pick returns its content URI in the data string.
            if (data == null || data.getDataString() == null) {
                // If there is not data, then we may have taken a photo
                if (mCameraPhotoPath != null) {
                    Logger.d("camera_photo_path",mCameraPhotoPath);
                    results = new Uri[]{Uri.parse(mCameraPhotoPath)};
                }
            } else {
                String dataString = data.getDataString();
                Logger.d("camera_dataString",dataString);
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        // The callback gets a one-element array on success, and null on cancel or when nothing was
        // found. It is then cleared so the next chooser call starts fresh.
        mFilePathCallback.onReceiveValue(results);
        mFilePathCallback = null;
    }


    @Override
    public void onResume() {
        super.onResume();
        binding.wvWeb.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.wvWeb.onPause();
    }

    @Override
    public void reloadData(View v) {
        super.reloadData(v);
        // The stored URL, possibly the one recorded by onReceivedError, is reloaded only when the
        // network is connected.
        if (NetworkUtils.isConnected(mContext)) {
            binding.wvWeb.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks the web view's history and leaves the screen only when there is none.
        if (binding.wvWeb != null && binding.wvWeb.canGoBack()) {
            binding.wvWeb.goBack();
        } else {
            goBack();
        }
    }

    @Override
    public View getLoadSirView() {
        return binding.wvWeb;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The web view is removed from rlRoot before it is destroyed.
        binding.rlRoot.removeView(binding.wvWeb);
        binding.wvWeb.destroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishActivityBean eventBean) {
        // Only events naming this screen finish it; LoginActivity posts one each time it resumes.
        if (eventBean != null && eventBean.name.equals("FullscreenWebActivity")) {
            finish();
        }
    }

}

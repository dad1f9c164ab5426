/*
 * Hosts a web page with back, close and refresh buttons, a progress bar and a title that follows
 * the page. The address comes from the launching intent, with three sources tried in turn, and is
 * loaded at the end of initData. After a main-frame error the field holds the failed address, so
 * reloadData can retry it. A page file input opens a chooser that offers gallery images and, when
 * a camera app exists, a camera capture into a fixed file. The pending callback waits in
 * mFilePathCallback until onActivityResult answers it. The WebView follows the activity's resume,
 * pause and destroy calls.
 */
package com.quarilor.renmai.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.base.library.utils.NetworkUtils;
import com.base.library.utils.StringUtils;
import com.quarilor.renmai.MainBaseActivity;
import com.quarilor.renmai.R;
import com.quarilor.renmai.databinding.ActivityWebBinding;
import com.quarilor.renmai.view.MyWebViewListener;
import com.orhanobut.logger.Logger;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.io.IOException;

public class WebActivity extends MainBaseActivity {
    private ActivityWebBinding binding;
    /**
     * Address for the page. It is replaced by the failing address when a main-frame load errors,
     * and that is what reloadData loads again.
     */
    private String url;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = getViewDataBinding();
    }


    /**
     * Camera output path. createImageFile sets it to the plain absolute path; onShowFileChooser
     * then adds a "file:" prefix so that Uri.parse in onActivityResult yields a file URI.
     */
    private String mCameraPhotoPath;
    /**
     * Callback of the chooser request in progress. It is held until onActivityResult or a newer
     * chooser answers it, and is then dropped.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Request code that routes the chooser result back to onActivityResult.
     */
    private final static int INPUT_FILE_REQUEST_CODE = 1;

    @SuppressLint("SdCardPath")
    private File createImageFile() {
        // The file name is always the same, in the root of external storage, so each capture
        // reuses and overwrites the previous photo file.
        File imageFile = new File(Environment.getExternalStorageDirectory() + "/", "tmp.png");
        mCameraPhotoPath = imageFile.getAbsolutePath();
        if (!imageFile.exists()) {
            try {
                imageFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                // On failure the path is cleared and null is returned, so the caller leaves out
                // the camera option.
                mCameraPhotoPath = null;
                return null;
            }
        }
        return imageFile;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Lookup order for the address: the string extra, then the extras bundle, then the url
        // query parameter of the intent's data URI. A data URI such as one ending in ?url=... is
        // read only when no url extra is present.
        url = getIntent().getStringExtra("url");
        if (StringUtils.isEmpty(url) && getIntent().getExtras() != null) {
            url = getIntent().getExtras().getString("url");
        }
        if (StringUtils.isEmpty(url) && getIntent().getData() != null) {
            url = getIntent().getData().getQueryParameter("url");
        }
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back walks the page history first and leaves the activity only when there is no
                // history.
                if (binding.wvWeb != null && binding.wvWeb.canGoBack()) {
                    binding.wvWeb.goBack();
                } else {
                    goBack();
                }
            }
        });
        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        binding.btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.wvWeb.reload();
            }
        });
        binding.wvWeb.setMyWebViewListener(new MyWebViewListener() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Errors for sub-resources are ignored. Only a failing main page swaps the content
                // for the no-data or no-network view, chosen by the current connectivity.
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
            public void onPageFinished(WebView view, String url) {
                //页面加载完成后取网页标题
                String webViewTitle = view.getTitle();
                // Keeps the earlier title when the finished page has none.
                if (!TextUtils.isEmpty(webViewTitle)) {
                    binding.tvTitle.setText(webViewTitle);
                }
                // Close is shown only when there is history, because without history the back
                // button already leaves.
                if (binding.wvWeb.canGoBack()) {
                    binding.btnClose.setVisibility(View.VISIBLE);
                } else {
                    binding.btnClose.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                binding.tvTitle.setText(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden and the success view is restored, or the no-network
                // view if the connection is gone. Below 100 the bar shows the current value.
                if (newProgress == 100) {
                    binding.webPb.setVisibility(View.GONE);
                    if (NetworkUtils.isConnected(mContext)) {
                        showSuccess();
                    } else {
                        showNoNetWorkView();
                    }
                    if (binding.wvWeb != null && binding.wvWeb.canGoBack()) {
                        binding.btnClose.setVisibility(View.VISIBLE);
                    } else {
                        binding.btnClose.setVisibility(View.GONE);
                    }
                } else {
                    binding.webPb.setVisibility(View.VISIBLE);
                    binding.webPb.setProgress(newProgress);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // A callback still pending from an earlier chooser is answered with null so that
                // request ends before the new one replaces it.
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                }
                mFilePathCallback = filePathCallback;

                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera is offered only when some app can handle the capture intent and the
                // output file could be made; otherwise takePictureIntent becomes null.
                if (takePictureIntent.resolveActivity(getPackageManager()) != null) {

                    File photoFile = null;

                    try {
                        photoFile = createImageFile();
                        takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath);
                    } catch (Exception ex) {
                        Log.e("WebViewSetting", "Unable to create Image File", ex);
                    }

                    if (photoFile != null) {
                        mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                Uri.fromFile(photoFile));
                        System.out.println(mCameraPhotoPath);
                    } else {
                        takePictureIntent = null;
                    }
                }
                // The gallery picker, limited to openable images, is the chooser's main intent;
                // the camera capture, if any, is added as an extra initial choice.
                Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                contentSelectionIntent.setType("image/*");
                Intent[] intentArray;
                if (takePictureIntent != null) {
                    intentArray = new Intent[]{takePictureIntent};
                } else {
                    intentArray = new Intent[0];

                }
                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
                startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE);
                // Returning true tells the WebView that the callback is now held here and will be
                // answered in onActivityResult.
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }

        });
        binding.wvWeb.loadUrl(url);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only this request code with a pending callback is handled here; anything else goes to
        // the superclass.
        if (requestCode == INPUT_FILE_REQUEST_CODE && mFilePathCallback != null) {
            Uri[] results = null;

            // Check that the response is a good one
            if (resultCode == RESULT_OK) {
                // A missing data URI means the camera wrote to EXTRA_OUTPUT, so the stored file
                // path is returned. A gallery pick returns its content URI instead. Any result
                // other than OK leaves results null.
                if (intent == null || intent.getDataString() == null) {
                    // If there is not data, then we may have taken a photo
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
            }

            // The callback is answered even with null so the page can open the chooser again, and
            // it is then cleared.
            mFilePathCallback.onReceiveValue(results);
            mFilePathCallback = null;
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the WebView together with the activity.
        binding.wvWeb.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView together with the activity.
        binding.wvWeb.onPause();
    }

    @Override
    public void reloadData(View v) {
        super.reloadData(v);
        // Retries the stored address only when a connection exists.
        if (NetworkUtils.isConnected(mContext)) {
            binding.wvWeb.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (binding.wvWeb != null && binding.wvWeb.canGoBack()) {
            binding.wvWeb.goBack();
        } else {
            goBack();
        }
    }

    @Override
    public View getLoadSirView() {
        // Supplies the WebView as the view that the base class swaps for its status views.
        return binding.wvWeb;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the WebView from its parent before destroying it.
        binding.rlRoot.removeView(binding.wvWeb);
        binding.wvWeb.destroy();
    }

}

/*
 * A WebView from Tencent's smtt SDK that sets itself up for script-heavy pages and exposes its
 * @JavascriptInterface methods to page JavaScript under the name js_android. Page scripts call
 * these methods to copy text, post ad-dialog events on EventBus, store a parsed SmsCodeReq, get a
 * decrypted key, run a rewarded-video flow with two server calls, or close the host activity.
 * Page-load, error, title, progress and file-chooser events from the private client objects are
 * passed on to an optional MyWebViewListener. Several bridge methods cast the constructor's
 * context to Activity, so the view must be created with an Activity.
 */
package com.quarilor.renmai.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.TypeReference;
import com.base.library.manager.ToastManager;
import com.base.library.utils.AesUtil;
import com.base.library.utils.JsonUtils;
import com.base.library.utils.StringUtils;
import com.quarilor.renmai.bean.OpenAdDialog;
import com.quarilor.renmai.bean.RefreshToken;
import com.quarilor.renmai.http.Api;
import com.quarilor.renmai.http.FilterSubscriber;
import com.quarilor.renmai.manager.TTAdManagerHolder;
import com.quarilor.renmai.request.SmsCodeReq;
import com.quarilor.renmai.request.VideoBefore;
import com.quarilor.renmai.request.VideoCallback;
import com.quarilor.renmai.request.VideoReq;
import com.quarilor.renmai.utils.LaunchUtil;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MyWebView extends WebView {

    /**
     * Optional host callbacks; it may stay null, and each forwarding callback below checks for
     * that before calling it.
     */
    private MyWebViewListener myWebViewListener;
    private Context mContext;
    private String url;
    /**
     * Last value the page sent through getSlideData. It is null until then and again after
     * resetSmsCodeReq, so callers of getSmsCodeReq must handle null.
     */
    private SmsCodeReq smsCodeReq = null;

    public MyWebView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    @TargetApi(21)
    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        // Only this constructor passes its context through getFixedContext. mContext still keeps
        // the caller's context, so the Activity casts and the app-directory lookup use the
        // original.
        super(getFixedContext(context), attrs, defStyleAttr, privateBrowsing);
        mContext = context;
        init();
    }

    public SmsCodeReq getSmsCodeReq() {
        return smsCodeReq;
    }

    public void resetSmsCodeReq() {
        this.smsCodeReq = null;
    }

    // On API 21 and 22 the WebView gets a fresh configuration context
    public static Context getFixedContext(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }

    /**
     * Runs at the end of every constructor, after mContext is set, because the database path below
     * is read from it. The client and webChromeClient fields are already set by then, since Java
     * runs field initialisers right after the super constructor returns.
     */
    private void init() {
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // Geolocation data is kept in the app's private "database" directory, which getDir creates
        // if it is missing.
        String dbPath = mContext.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationDatabasePath(dbPath);
        webSettings.setGeolocationEnabled(true);// 允许webview使用地理位置
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setUseWideViewPort(true) ;
        webSettings.setLoadWithOverviewMode(true);

        webSettings.getUserAgentString();
        setWebViewClient(client);
        setWebChromeClient(webChromeClient);
        // Registers this view itself as the bridge, so pages reach the annotated methods below as
        // js_android.<method>. The name must match what the pages call.
        addJavascriptInterface(this, "js_android");
    }

    public void setMyWebViewListener(MyWebViewListener myWebViewListener) {
        this.myWebViewListener = myWebViewListener;
    }

    @JavascriptInterface
    public void copyName(String copyName) {
        StringUtils.copyText(mContext, copyName);
    }

    @JavascriptInterface
    public void openAdDialog(){
        OpenAdDialog openAdDialog = new OpenAdDialog();
        // Type 1 means open and type 0 (closeAdDialog) means close. Subscribers to OpenAdDialog on
        // the default EventBus act on the event.
        openAdDialog.type = 1;
        EventBus.getDefault().post(openAdDialog);
    }

    @JavascriptInterface
    public void closeAdDialog(){
        OpenAdDialog openAdDialog = new OpenAdDialog();
        openAdDialog.type = 0;
        EventBus.getDefault().post(openAdDialog);
    }

    @JavascriptInterface
    public void getSlideData(String response) {
        // Replaces any earlier value; the stored object is read later through getSmsCodeReq.
        smsCodeReq = JsonUtils.getInstance().fromJson(response,new TypeReference<SmsCodeReq>(){});
    }

    @JavascriptInterface
    public String refreshToken(String response){
        RefreshToken refreshToken = JsonUtils.getInstance().fromJson(response,new TypeReference<RefreshToken>(){});
        // When parsing gives an object, its encryptKey is decrypted with the fixed key string and
        // the result is returned to the page. When parsing yields null, the page gets
        // AesUtil.ENCRYPT_KEY instead.
        if(refreshToken!=null)
            return AesUtil.decrypt("AES_KEY_PLACEHOL",refreshToken.encryptKey);
        else
            return AesUtil.ENCRYPT_KEY;
    }

    @JavascriptInterface
    public void adVideo(int treeType){
        VideoReq videoReq = new VideoReq();
        videoReq.treeType = treeType;
        // The steps run in a fixed order. First videoBefore sends a VideoReq holding only treeType
        // (for example 2). Its reply's digest is then written into that same videoReq after a
        // verified reward, and the request goes to videoCallback with both treeType 2 and the
        // digest.
        Api.getInstance(mContext).videoBefore(videoReq)
                .subscribe(new FilterSubscriber<VideoBefore>(mContext){
                    @Override
                    public void onNext(VideoBefore videoBefore) {
                        // The cast requires mContext to be an Activity; any other Context type
                        // throws ClassCastException here.
                        TTAdManagerHolder.getInstance(mContext).loadRewardAd((Activity) mContext,new TTAdManagerHolder.RewardVerifyListener() {
                            @Override
                            public void onRewardVerify(boolean isVerify, int rewardAmount, String rewardName) {
                                // Only a verified reward is reported to the server.
                                if (!isVerify) {
                                    return;
                                }
                                videoReq.digest = videoBefore.digest;
                                Api.getInstance(mContext).videoCallback(videoReq)
                                        .subscribe(new FilterSubscriber<VideoCallback>(mContext){
                                            @Override
                                            public void onNext(VideoCallback videoCallback) {
                                                // Returns the server reply by evaluating
                                                // adVideoCallback(<reply as JSON>) in the page, so
                                                // the page must define a global function with that
                                                // name.
                                                loadUrl("javascript:adVideoCallback(" + JsonUtils.getInstance().toJson(videoCallback) + ")");
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                // FilterSubscriber handles the failure first, and
                                                // its error field is then shown as a toast.
                                                super.onError(e);
                                                ToastManager.showMessage(mContext,error);
                                            }
                                        });
                            }

                            @Override
                            public void onError(String name, int code, String message) {
                                // Failures reported by the ad holder toast the name and message
                                // joined with no separator.
                                ToastManager.showMessage(mContext,name+message);
                            }
                        });

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastManager.showMessage(mContext,error);
                    }
                });
    }

    @JavascriptInterface
    public void goodsDetails(String message) {
        // 解析message 获取itemId 和 商品类型
        try {
            // A missing itemId or channel key, or a channel that cannot be read as an int, throws
            // JSONException, which is only printed.
            JSONObject itemJson = new JSONObject(message);
            String itemId=itemJson.getString("itemId");
            int channel=itemJson.getInt("channel");
            Bundle bundle = new Bundle();
            bundle.putInt("channel", channel);
            bundle.putString("itemId", itemId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回app
     */
    @JavascriptInterface
    public void gobackAPP() {
        ((Activity) mContext).finish();
    }

    @JavascriptInterface
    public void downloadVideo(String message){
        // Copies the message text to the clipboard through the same helper as copyName.
        StringUtils.copyText(mContext, message);
    }

    private WebViewClient client = new WebViewClient() {
        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
            // Any SSL error cancels the load instead of proceeding.
            handler.cancel();
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            if (myWebViewListener != null) {
                myWebViewListener.onPageFinished(webView, url);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // super is not called here, so the error reaches only the listener, if one is set.
            if (myWebViewListener != null) {
                myWebViewListener.onReceivedError(view, request, error);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every URL the page navigates to is first opened in a new fullscreen web activity,
            // whatever the listener returns afterwards.
            LaunchUtil.launchFullscreenWebActivityByUrl(mContext,url);
            if (myWebViewListener != null) {
                return myWebViewListener.shouldOverrideUrlLoading(view, url);
            }
            // Returning true stops this WebView from loading the URL itself. A listener returning
            // false lets it load here as well.
            return true;
        }
    };

    private WebChromeClient webChromeClient = new WebChromeClient() {
        //for h5 filechooser
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Without a listener, the chooser request is reported as handled.
            if (myWebViewListener != null) {
                return myWebViewListener.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (myWebViewListener != null) {
                myWebViewListener.onReceivedTitle(view, title);
            }

        }

        @Override
        public void onGeolocationPermissionsHidePrompt() {
            super.onGeolocationPermissionsHidePrompt();
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
            // Every requesting origin is granted location access without the user being asked.
            callback.invoke(origin, true, false);//注意个函数，第二个参数就是是否同意定位权限，第三个是是否希望内核记住
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            if (myWebViewListener != null) {
                myWebViewListener.onProgressChanged(webView, newProgress);
            }
        }
    };
}

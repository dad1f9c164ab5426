/*
 * Callbacks through which MyWebView hands page loading, progress, errors, titles and file-chooser
 * requests to its host. They are called only once a listener is set, and the two boolean results
 * become MyWebView's own return values.
 */
package com.quarilor.renmai.view;

import android.net.Uri;

import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 *@description:WebView自定义实现
 */
public interface MyWebViewListener {
    boolean shouldOverrideUrlLoading(WebView webView, String url);

    void onProgressChanged(WebView webView, int newProgress);
    void onPageFinished(WebView webView, String url);

    void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error);

    void onReceivedTitle(WebView webView, String title);

    boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);
}

/*
 * Base RxJava observer for API calls that can show a loading dialog from subscription until
 * completion or error. On error it turns the throwable into a user-facing message in error, and
 * for server-reported failures it also sets code. Subclasses supply onNext and read code and error
 * after this onError has run.
 */
package com.quarilor.renmai.http;

import android.content.Context;

import com.base.library.dialog.TipDialog;
import com.base.library.http.ApiException;
import com.base.library.http.TokenException;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import retrofit2.HttpException;

public abstract class CommonSubscriber<T> implements Observer<T> {

    /**
     * Set only in the ApiException branch; otherwise it keeps its earlier value, which is 0 for a
     * fresh subscriber.
     */
    public int code;
    public String error;
    private boolean isShowLoading = false;
    private TipDialog tipLoadingDialog;
    private Context mContext;
    public CommonSubscriber(Context context){
        this.mContext = context;
    }

    public CommonSubscriber(Context context, boolean isShowLoading){
        this.mContext = context;
        this.isShowLoading = isShowLoading;
    }

    @Override
    public void onComplete() {
        if (tipLoadingDialog != null) {
            tipLoadingDialog.dismiss();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (isShowLoading) {
            // Created here rather than in the constructor, so the dialog appears only once the
            // request is subscribed.
            tipLoadingDialog = new TipDialog.Builder(mContext)
                    .setIconType(TipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("")
                    .create();
            tipLoadingDialog.show();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Dismissed first so the dialog closes whatever the error type.
        if (tipLoadingDialog != null) {
            tipLoadingDialog.dismiss();
        }
        // Checks run top to bottom and the first match wins, with each known failure type mapped
        // to a fixed message.
        if ((e instanceof TimeoutException) || (e instanceof SocketTimeoutException)) {
            error = "请求超时";
        } else if (e instanceof ConnectException) {
            error =  "网络异常，请检查网络";
        } else if ((e instanceof NoRouteToHostException) || (e instanceof UnknownHostException)) {
            error = "域名解析失败";
        } else if (e instanceof HttpException) {
            error = "服务器繁忙，请稍后刷新重试";
        } else if ((e instanceof JsonSyntaxException) || (e instanceof JsonIOException) || (e instanceof JsonParseException)) {
            error = "数据解析失败";
        } else if (e instanceof ApiException) {
            // Server-reported failures keep the result's own code and msg, which FilterSubscriber
            // then inspects.
            ApiException mException = (ApiException) e;
            code = mException.result.code;
            error = mException.result.msg;
        } else if (e instanceof TokenException){
            // Token failures leave error empty instead of carrying a message.
            error = "";
        } else if(e!=null){
            error = e.getMessage();
        }else{
            error = "未知错误";
        }
    }
}

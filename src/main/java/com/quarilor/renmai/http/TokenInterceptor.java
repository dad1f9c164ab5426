/*
 * OkHttp interceptor that rebuilds each outgoing request with token, ts and sign headers. Their
 * values come from the login bean stored at the moment the request passes through.
 */
package com.quarilor.renmai.http;

import android.content.Context;

import com.base.library.utils.AesUtil;
import com.quarilor.renmai.bean.LoginBean;
import com.quarilor.renmai.manager.AccountManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor {

    private Context mContext;
    private String token="";
    public TokenInterceptor(Context context) {
        this.mContext = context;
    }

    public void setToken(String token){
        this.token = token;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        LoginBean bean = AccountManager.getInstance(mContext.getApplicationContext()).getLoginBean();
        // Per request: after logout nothing of the old login is sent, and concurrent requests
        // keep their own ts and sign.
        String token="";
        String ts="";
        String sign="";
        // With no login bean, all three headers are still added, each as an empty string.
        if(bean!=null){
            token=bean.token;
            // Milliseconds since the epoch as text, for example 1234567890123 becomes
            // "1234567890123". The sign is that same string encrypted with AesUtil.ENCRYPT_KEY, so
            // the two headers are produced together.
            ts = String.valueOf(System.currentTimeMillis());
            sign = AesUtil.encrypt(AesUtil.ENCRYPT_KEY,ts);
        }
        Request original = chain.request();
        Request.Builder builder = original.newBuilder();
        // addHeader appends, so a request that already carries one of these names ends up with two
        // values for it.
        builder.addHeader("token", token);
        builder.addHeader("ts",ts);
        builder.addHeader("sign",sign);
        Request request = builder.build();
        return chain.proceed(request);
    }
}

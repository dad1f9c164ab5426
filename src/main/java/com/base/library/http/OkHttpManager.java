/*
 * Holds one process-wide OkHttpClient, built on the first getInstance call with double-checked
 * locking over a volatile field. Once the instance exists, the arguments of later calls are
 * ignored. The client runs a fixed chain of interceptors: shared query parameters, signing,
 * headers, the caller's interceptor, then body logging and Chuck inspection. It bypasses every
 * proxy.
 */
package com.base.library.http;

import android.content.Context;
import android.os.Build;

import com.readystatesoftware.chuck.ChuckInterceptor;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttpManager {
    private volatile static OkHttpManager manager;
    private OkHttpClient mOkHttpClient;

    private OkHttpManager(Context context, long timeouts, TimeUnit unit, Interceptor interceptor) {
        mOkHttpClient = createOkHttpClient(context, timeouts, unit, interceptor);
    }

    /**
     * The volatile field and the second null check inside the lock ensure that two threads racing
     * here build only one manager.
     */
    public static OkHttpManager getInstance(Context context, long timeouts, TimeUnit unit, Interceptor interceptor) {
        if (manager == null) {
            synchronized (OkHttpManager.class) {
                if (manager == null) {
                    manager = new OkHttpManager(context, timeouts, unit, interceptor);
                }
            }
        }
        return manager;
    }


    /**
     * Every caller gets this same client, so its connection pool and interceptors are shared.
     */
    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /**
     * 创建OkHttpClient
     */
    protected OkHttpClient createOkHttpClient(Context context, long timeouts,
                                              TimeUnit unit, Interceptor interceptor) {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // The timestamp and device values are read once, here, when the client is built, not on
        // each request.
        Interceptor basicParamsInterceptor = new BasicParamsInterceptor.Builder()//通用参数拦截器
                .addQueryParam("timestamp", String.valueOf(System.currentTimeMillis()))
                .addQueryParam("devicemark", Build.BRAND + Build.MODEL)
                .build();

        // Application interceptors run in the order they are added. The caller's interceptor
        // therefore sees the request after parameters, signature and headers are applied, and
        // logging and Chuck see the request as it is finally sent.
        OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(timeouts, unit)//连接超时
                .readTimeout(timeouts, unit)//读取超时
                .writeTimeout(timeouts, unit)//写入超时
                .addInterceptor(basicParamsInterceptor)
                .addInterceptor(new SignInterceptor())
                .addInterceptor(new HeaderInterceptor(context)) //添加header拦截器
                .addInterceptor(interceptor)
                .addInterceptor(httpLoggingInterceptor)//添加请求拦截
                .addInterceptor(new ChuckInterceptor(context))
                .retryOnConnectionFailure(true)
                .proxy(Proxy.NO_PROXY)
                .proxySelector(new ProxySelector() {
                    @Override
                    public List<Proxy> select(URI uri) {
                        return Collections.singletonList(Proxy.NO_PROXY);
                    }

                    @Override
                    public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
                    }
                })
                .build();
        return mOkHttpClient;
    }

    /**
     * https创建  信任所有主机名
     */
    private class TrustAllHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return true;
        }
    }
}

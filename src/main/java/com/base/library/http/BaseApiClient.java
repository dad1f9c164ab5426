package com.base.library.http;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of the API clients: one Retrofit over the shared OkHttp client, Gson bodies and RxJava 2
 * calls.
 */
public abstract class BaseApiClient {

    /**
     * System property naming a server that takes every request instead of the code's own hosts.
     */
    public static final String SERVER_PROPERTY = "renmai.server";

    protected Context context;
    protected OkHttpClient mOkHttpClient;

    protected abstract Interceptor getInterceptor();

    protected abstract String getBaseUrl();

    protected abstract long getTimeOut();

    protected abstract TimeUnit getTimeOutUnit();

    protected Retrofit getRetrofit(Context context) {
        this.context = context;
        mOkHttpClient = OkHttpManager.getInstance(context, getTimeOut(), getTimeOutUnit(), getInterceptor())
                .getOkHttpClient().newBuilder()
                .addInterceptor(new ServerInterceptor())
                .build();
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public Context getContext() {
        return context;
    }

    /**
     * When the renmai.server property is set, sends the request to that server, path and query
     * kept; read on every request.
     */
    private static class ServerInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String server = System.getProperty(SERVER_PROPERTY);
            HttpUrl target = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
            if (target == null) {
                return chain.proceed(request);
            }
            HttpUrl url = request.url().newBuilder()
                    .scheme(target.scheme())
                    .host(target.host())
                    .port(target.port())
                    .build();
            return chain.proceed(request.newBuilder().url(url).build());
        }
    }
}

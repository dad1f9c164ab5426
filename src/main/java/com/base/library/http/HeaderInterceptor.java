package com.base.library.http;

import android.content.Context;

import com.base.library.utils.PackageUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Adds the common headers: JSON is accepted, and the app's platform and version are named.
 */
public class HeaderInterceptor implements Interceptor {

    private final Context context;

    public HeaderInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .header("Accept", "application/json")
                .header("platform", "android")
                .header("version", PackageUtils.getVersionName(context))
                .build());
    }
}

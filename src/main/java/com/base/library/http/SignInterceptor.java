package com.base.library.http;

import com.base.library.utils.AesUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Signs each request: header ts is the time in ms, sign is ts encrypted with AesUtil.ENCRYPT_KEY.
 * A request that already carries a sign is left as it is.
 */
public class SignInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.header("sign") != null) {
            return chain.proceed(request);
        }
        String ts = String.valueOf(System.currentTimeMillis());
        return chain.proceed(request.newBuilder()
                .header("ts", ts)
                .header("sign", AesUtil.encrypt(AesUtil.ENCRYPT_KEY, ts))
                .build());
    }
}

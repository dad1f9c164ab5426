/*
 * API client base that supplies a token-header interceptor and can update the token on the
 * interceptor already installed.
 */
package com.quarilor.renmai.http;

import com.base.library.http.BaseApiClient;

import java.util.List;

import okhttp3.Interceptor;

public abstract class BaseApi extends BaseApiClient {
    @Override
    protected Interceptor getInterceptor() {
        return new TokenInterceptor(context);
    }

    public void updateRetrofit(String token){
        // Only the client's application interceptors are scanned, and the loop stops at the first
        // TokenInterceptor.
        List<Interceptor> list = mOkHttpClient.interceptors();
        for(Interceptor interceptor:list){
            if(interceptor instanceof TokenInterceptor){
                ((TokenInterceptor) interceptor).setToken(token);
                break;
            }
        }
    }
}

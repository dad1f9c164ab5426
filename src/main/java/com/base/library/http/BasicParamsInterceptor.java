/*
 * The Builder collects name/value pairs into a single interceptor. That interceptor appends them,
 * in insertion order, to each request's URL query before passing the request down the chain.
 */
package com.base.library.http;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Adds fixed query parameters to every request.
 */
public class BasicParamsInterceptor implements Interceptor {

    /**
     * LinkedHashMap keeps insertion order. Adding a name again replaces its value but keeps its
     * first position.
     */
    private final Map<String, String> queryParams = new LinkedHashMap<>();

    private BasicParamsInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        HttpUrl.Builder url = chain.request().url().newBuilder();
        for (Map.Entry<String, String> param : queryParams.entrySet()) {
            // addQueryParameter appends, so a name already in the URL gets a second value: ?a=1
            // plus a=2 becomes ?a=1&a=2.
            url.addQueryParameter(param.getKey(), param.getValue());
        }
        return chain.proceed(chain.request().newBuilder().url(url.build()).build());
    }

    public static class Builder {
        /**
         * build returns this same instance, so addQueryParam calls made after build still change
         * the built interceptor.
         */
        private final BasicParamsInterceptor interceptor = new BasicParamsInterceptor();

        public Builder addQueryParam(String name, String value) {
            interceptor.queryParams.put(name, value);
            return this;
        }

        public BasicParamsInterceptor build() {
            return interceptor;
        }
    }
}

/*
 * Lazily created singleton client whose Retrofit instance produces the CommonService proxy, with a
 * 30-second timeout and an empty base URL.
 */
package com.quarilor.renmai.http;

import android.content.Context;

import java.util.concurrent.TimeUnit;

public class CommonApi extends BaseApi {

    protected final CommonService service;
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    private static volatile CommonApi instance;
    private CommonApi(Context context) {
        service = getRetrofit(context).create(CommonService.class);
    }

    @Override
    protected TimeUnit getTimeOutUnit() {
        return TimeUnit.SECONDS;
    }

    @Override
    protected String getBaseUrl() {
        return "";
    }

    @Override
    protected long getTimeOut() {
        return 30;
    }

    /**
     * Only the first caller's context builds the client, and later contexts are ignored.
     */
    public static CommonApi getInstance(Context context){
        if(instance==null){
            synchronized (CommonApi.class){
                if(instance==null){
                    instance=new CommonApi(context);
                }
            }
        }
        return instance;
    }
}

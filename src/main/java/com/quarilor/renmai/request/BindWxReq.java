package com.quarilor.renmai.request;

/**
 * Binds the WeChat account of an auth code to the user uid.
 */
public class BindWxReq {
    public String code;
    public String uid;
}

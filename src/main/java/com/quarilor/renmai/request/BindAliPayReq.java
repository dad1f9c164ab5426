package com.quarilor.renmai.request;

/**
 * Binds the Alipay account given by the auth_code of an Alipay auth; also posted as the
 * "Alipay bound" event.
 */
public class BindAliPayReq {
    public String authCode;
}

package com.quarilor.renmai.request;

/**
 * Binds a phone, checked by its SMS code, to a WeChat unionid.
 */
public class BindPhoneReq {
    public String phone;
    public String captcha;//短信验证码
    public String unionid;
}

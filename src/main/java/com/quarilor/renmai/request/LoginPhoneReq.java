package com.quarilor.renmai.request;

/**
 * Phone login with the SMS code.
 */
public class LoginPhoneReq {
    public String phone;
    public String captcha;//短信验证码
}

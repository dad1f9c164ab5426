package com.quarilor.renmai.request;

/**
 * WeChat login: the auth code WeChat returned.
 */
public class AuthWechatReq {
    public String code;
}

/*
 * Holds the captcha id returned for an SMS code request.
 */
package com.quarilor.renmai.bean;

public class SmsCode {
    public String captchaId;
}

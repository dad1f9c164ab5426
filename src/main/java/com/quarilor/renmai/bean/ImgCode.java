/*
 * Pairs a captcha id with the captcha text entered for it.
 */
package com.quarilor.renmai.bean;

public class ImgCode {
    public String captchaId;
    public String captcha;

}

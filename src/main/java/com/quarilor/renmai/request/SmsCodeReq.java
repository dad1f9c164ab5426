package com.quarilor.renmai.request;

/**
 * Asks for an SMS code. captchaId and captcha are the slider result the slider page hands over
 * through getSlideData as JSON ({"captchaId":..,"captcha":..}); phone is set by the screen.
 */
public class SmsCodeReq {
    public String captchaId;//验证码id
    public String captcha;//滑块结果
    public String phone;
}

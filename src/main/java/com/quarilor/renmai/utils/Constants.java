package com.quarilor.renmai.utils;

/**
 * Values shared between the login screens and WXEntryActivity.
 */
public class Constants {
    /**
     * Marker of the running WeChat auth: "login" or "activation".
     */
    public static String state = "";
    /**
     * uid of the last phone login, bound to WeChat on activation.
     */
    public static String uid;
}

/*
 * Request body holding one int, versionCode.
 */
package com.quarilor.renmai.request;

public class UpdateReq {
    public int versionCode;
}

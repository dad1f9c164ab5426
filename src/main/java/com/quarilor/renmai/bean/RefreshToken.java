/*
 * Token refresh result: a new token, its expiry time and its key.
 */
package com.quarilor.renmai.bean;

public class RefreshToken {

    public String token;
    public int tokenExp;
    public String encryptKey;
}

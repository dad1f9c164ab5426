/*
 * Request body holding one refresh token string.
 */
package com.quarilor.renmai.request;

public class RefreshTokenReq {
    public String refreshToken;
}

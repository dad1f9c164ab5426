package com.base.library.http;

/**
 * The server said the token expired (code -23); result holds the envelope.
 */
public class TokenException extends RuntimeException {
    public final HttpResult<?> result;

    public TokenException(HttpResult<?> result) {
        super(result.msg);
        this.result = result;
    }
}

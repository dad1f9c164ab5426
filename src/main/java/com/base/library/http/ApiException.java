package com.base.library.http;

/**
 * A server envelope with an error code; result holds the envelope.
 */
public class ApiException extends RuntimeException {
    public final HttpResult<?> result;

    public ApiException(HttpResult<?> result) {
        super(result.msg);
        this.result = result;
    }
}

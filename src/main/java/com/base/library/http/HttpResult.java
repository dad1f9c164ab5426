package com.base.library.http;

/**
 * The server's envelope: code 0 is success, msg the server's message, data the payload.
 */
public class HttpResult<T> {
    public int code;
    public String msg;
    public T data;
}

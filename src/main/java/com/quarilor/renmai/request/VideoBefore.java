package com.quarilor.renmai.request;

/**
 * Answer of videoBefore: the digest to hand back with videoCallback.
 */
public class VideoBefore {
    public String digest;
}

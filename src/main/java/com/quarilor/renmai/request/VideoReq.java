package com.quarilor.renmai.request;

/**
 * Rewarded video: treeType from the page; digest, issued by videoBefore, goes back with
 * videoCallback.
 */
public class VideoReq {
    public int treeType;
    public String digest;
}

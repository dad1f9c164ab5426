package com.quarilor.renmai.request;

/**
 * Answer of videoCallback, handed to the page's adVideoCallback as JSON.
 */
public class VideoCallback {
    public int treeType;
    public int reward;//奖励数量
}

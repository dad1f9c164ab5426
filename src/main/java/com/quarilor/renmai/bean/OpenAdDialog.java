package com.quarilor.renmai.bean;

/**
 * Holds only the type, whose values are listed below.
 */
public class OpenAdDialog {
    //1 奖励视频 2 阅读广告
    public int type;
}

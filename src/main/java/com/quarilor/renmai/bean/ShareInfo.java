package com.quarilor.renmai.bean;

/**
 * Share details held as a plain object, not stored in Realm.
 */
public class ShareInfo {

    public String parentShare;  //上级分享码
    public String nickName;     //昵称
    public String avatar;       //头像
    public String share;        //分享码
    public String shareUrl;     //分享url
    public int bindParent;      //填写分享码之后奖励的
}

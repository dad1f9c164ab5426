/*
 * Realm-storable login session holding the phone number, the tokens and their expiry, the key, the
 * account state and the share code, with uid as the primary key.
 */
package com.quarilor.renmai.bean;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class LoginBean implements RealmModel {

    public String phone;//手机号码
    public String token;//接口访问令牌
    public String refreshToken;//令牌过期时刷新
    public int tokenExp;//Token过期时间戳
    public String encryptKey;//加密key
    public int active;//当前账号状态 0表示未激活(跳转到激活页面)，>=1为已激活
    public String share;//分享码
    public String unionid;//弹出绑定页面
    /**
     * Storing a record whose uid already exists updates that record.
     */
    @PrimaryKey
    public String uid;
}

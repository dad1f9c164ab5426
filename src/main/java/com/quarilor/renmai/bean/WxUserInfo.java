/*
 * Realm-storable profile holding the nickname, head image URL, union id, location fields and sex.
 */
package com.quarilor.renmai.bean;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class WxUserInfo implements RealmModel {

    /**
     * openid is the primary key, so each openid maps to one stored profile.
     */
    @PrimaryKey
    public String openid;
    public String nickname;
    public String headimgurl;
    public String unionid;
    public String city;
    public String province;
    public String country;
    public int sex;

}

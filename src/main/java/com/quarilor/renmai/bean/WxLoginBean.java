/*
 * Realm-storable token response with access and refresh tokens, expiry, scope and union id.
 */
package com.quarilor.renmai.bean;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class WxLoginBean implements RealmModel {

    public String access_token;

    public int expires_in;

    public String refresh_token;
    /**
     * openid is the primary key, so a repeated openid updates the stored record.
     */
    @PrimaryKey
    public String openid;

    public String scope;

    public String unionid;

}

/*
 * Realm-storable user profile holding the nickname, sums, wallet amount, share code, status flags
 * and help link.
 */
package com.quarilor.renmai.bean;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class UserInfo implements RealmModel {
    /**
     * The avatar string is the primary key, so two profiles with the same avatar map to one stored
     * record.
     */
    @PrimaryKey
    public String avatar;
    public String nickName;
    public int dsum;
    public int frozenDSum;
    public int walletAmount;
    public String share;
    public int certificationStatus;
    public String helpUrl;
    public int bindAli;
}

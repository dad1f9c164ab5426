/*
 * Realm-storable ad setup: an active flag, an app id and a list of ad id entries.
 */
package com.quarilor.renmai.bean;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

@RealmClass
public class AdConfigBean implements RealmModel {
    public String active;
    public String appid;
    public RealmList<AdIdsBean> ids;
}

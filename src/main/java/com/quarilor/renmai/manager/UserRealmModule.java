/*
 * Limits the user Realm file's schema to WxUserInfo alone.
 */
package com.quarilor.renmai.manager;

import com.quarilor.renmai.bean.WxUserInfo;

import io.realm.annotations.RealmModule;

@RealmModule(classes = {WxUserInfo.class}, library = true)
public class UserRealmModule {
}

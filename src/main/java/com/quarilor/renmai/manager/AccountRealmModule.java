/*
 * Limits the account Realm file's schema to LoginBean alone.
 */
package com.quarilor.renmai.manager;

import com.quarilor.renmai.bean.LoginBean;

import io.realm.annotations.RealmModule;

@RealmModule(classes = {LoginBean.class}, library = true)
public class AccountRealmModule {
}

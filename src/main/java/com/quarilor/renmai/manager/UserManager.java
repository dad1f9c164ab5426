/*
 * Persists the current WxUserInfo in a separate Realm file, "user.realm", limited to that class by
 * UserRealmModule. Like AccountManager, it is a lazily created singleton. Each call opens a Realm,
 * performs one find, insert-or-update or clear, then closes it.
 */
package com.quarilor.renmai.manager;

import android.content.Context;

import com.base.library.manager.RealmManager;
import com.quarilor.renmai.bean.WxUserInfo;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * 用户管理
 */

public class UserManager {
    private RealmConfiguration config;
    private volatile static UserManager manager = null;

    private UserManager(Context mContext) {
        Realm.init(mContext);
        // Schema changes wipe the file rather than migrate it.
        config = new RealmConfiguration.Builder()
                .name("user.realm")
                .deleteRealmIfMigrationNeeded()
                .modules(new UserRealmModule())
                .schemaVersion(1).build();
    }

    public static UserManager getInstance(Context context) {
        if (manager == null) {
            synchronized (UserManager.class) {
                if (manager == null) {
                    manager = new UserManager(context.getApplicationContext());
                }
            }
        }
        return manager;
    }

    public WxUserInfo getCurUser() {
        RealmManager helper = new RealmManager(Realm.getInstance(config));
        WxUserInfo bean = helper.findFirst(WxUserInfo.class);
        if (bean != null) {
            // Copied out before close so the caller gets a usable, detached object; the result is
            // null when nothing is saved.
            bean = helper.copyFromRealm(bean);
        }
        helper.close();
        return bean;
    }

    public void clear() {
        RealmManager helper = new RealmManager(Realm.getInstance(config));
        helper.clearDatabase();
        helper.close();
    }

    public void setCurUser(WxUserInfo bean) {
        // Null input is ignored rather than clearing the stored user; clear does that.
        if (bean != null) {
            RealmManager helper = new RealmManager(Realm.getInstance(config));
            helper.insertOrUpdate(bean);
            helper.close();
        }
    }


}

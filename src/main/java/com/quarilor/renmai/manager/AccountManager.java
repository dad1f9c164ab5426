/*
 * Stores the signed-in LoginBean in its own Realm file, "account.realm", whose schema holds only
 * LoginBean through AccountRealmModule. Each read or write opens a Realm on that config, does one
 * operation and closes it, so no Realm stays open between calls. getUserId, getToken and
 * checkLogin all go through getLoginBean.
 */
package com.quarilor.renmai.manager;

import android.content.Context;

import com.base.library.manager.RealmManager;
import com.quarilor.renmai.bean.LoginBean;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * 账号管理
 */
public class AccountManager {
    private RealmConfiguration config;
    private volatile static AccountManager manager = null;

    private AccountManager(Context mContext) {
        Realm.init(mContext);
        // A schema change deletes the file instead of migrating it, so a saved login is lost after
        // such a change.
        config = new RealmConfiguration.Builder()
                .name("account.realm")
                .deleteRealmIfMigrationNeeded()
                .modules(new AccountRealmModule())
                .schemaVersion(1).build();
    }

    /**
     * Double-checked locking on a volatile field; the application context is kept so the singleton
     * holds no Activity.
     */
    public static AccountManager getInstance(Context context) {
        if (manager == null) {
            synchronized (AccountManager.class) {
                if (manager == null) {
                    manager = new AccountManager(context.getApplicationContext());
                }
            }
        }
        return manager;
    }

    public LoginBean getLoginBean() {
        RealmManager helper = new RealmManager(Realm.getInstance(config));
        LoginBean bean = helper.findFirst(LoginBean.class);
        if (bean != null) {
            // Detached copy, so its fields stay readable after the Realm is closed below.
            bean = helper.copyFromRealm(bean);
        }
        helper.close();
        return bean;
    }

    public String getUserId() {
        LoginBean bean = getLoginBean();
        if (bean != null)
            return bean.uid;
        return null;
    }

    public String getToken() {
        LoginBean bean = getLoginBean();
        if (bean != null)
            return bean.token;
        return null;
    }


    public void setLoginBean(LoginBean bean) {
        // A null bean is ignored, leaving any saved login in place.
        if (bean != null) {
            RealmManager helper = new RealmManager(Realm.getInstance(config));
            helper.insertOrUpdate(bean);
            helper.close();
        }
    }


    public void clear() {
        RealmManager helper = new RealmManager(Realm.getInstance(config));
        helper.clearDatabase();
        helper.close();
    }

    public boolean checkLogin() {
        return getLoginBean() != null;
    }
}

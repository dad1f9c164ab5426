package com.base.library.manager;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmQuery;

/**
 * Wraps one Realm handle. Every write runs in its own transaction. Reads return managed objects;
 * copyFromRealm gives a detached copy that stays readable after close.
 */
public class RealmManager {
    private final Realm realm;

    public RealmManager(Realm realm) {
        this.realm = realm;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return realm.where(clazz);
    }

    /**
     * Returns null when nothing of the class is stored.
     */
    public <E extends RealmModel> E findFirst(Class<E> clazz) {
        return realm.where(clazz).findFirst();
    }

    public void insert(RealmModel object) {
        realm.executeTransaction(r -> r.insert(object));
    }

    /**
     * Replaces the stored object that has the same primary key, else adds it.
     */
    public void insertOrUpdate(RealmModel object) {
        realm.executeTransaction(r -> r.insertOrUpdate(object));
    }

    public <E extends RealmModel> E copyFromRealm(E object) {
        return realm.copyFromRealm(object);
    }

    public void deleteAll(Class<? extends RealmModel> clazz) {
        realm.executeTransaction(r -> r.delete(clazz));
    }

    /**
     * Deletes every stored object of the class whose field equals value.
     */
    public void deleteByField(Class<? extends RealmModel> clazz, String field, int value) {
        realm.executeTransaction(r -> r.where(clazz).equalTo(field, value).findAll().deleteAllFromRealm());
    }

    /**
     * Deletes every object of this Realm.
     */
    public void clearDatabase() {
        realm.executeTransaction(r -> r.deleteAll());
    }

    public void close() {
        realm.close();
    }
}

/*
 * Routes each Realm operation that needs a concrete model type to the static proxy method for one
 * of seven bean classes. Those operations are schema description, column info, proxy construction,
 * copy, insert, JSON import and detached copy. Each method compares the given or derived class
 * with the seven classes in one fixed order and calls the matching proxy's method of the same
 * role. Any other class ends in the exception from getMissingProxyClassException. The only shared
 * state is the read-only MODEL_CLASSES set. newInstance needs the per-call object context to be
 * filled before the proxy is constructed and emptied afterwards.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no instance fields, so every method works only from its arguments and the static class
 * set. One instance can serve all calls in any order.
 */
@io.realm.annotations.RealmModule
class MainRealmModuleMediator extends RealmProxyMediator {

    /**
     * The seven model classes this module serves, built once when the class loads. The same
     * unmodifiable instance is handed out by getModelClasses on every call.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Capacity 7 matches the seven classes added below. Being a HashSet, its iteration order
        // need not follow the order of the add calls.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(7);
        modelClasses.add(com.quarilor.renmai.bean.AdConfigBean.class);
        modelClasses.add(com.quarilor.renmai.bean.AdIdsBean.class);
        modelClasses.add(com.quarilor.renmai.bean.LoginBean.class);
        modelClasses.add(com.quarilor.renmai.bean.UserInfo.class);
        modelClasses.add(com.quarilor.renmai.bean.WordInfoBean.class);
        modelClasses.add(com.quarilor.renmai.bean.WxLoginBean.class);
        modelClasses.add(com.quarilor.renmai.bean.WxUserInfo.class);
        // Only the unmodifiable view is stored, so callers of getModelClasses cannot add or remove
        // classes. The mutable set is not kept anywhere else.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new map on every call, pairing each model class with the schema its proxy expects.
     * Its keys are the same seven classes as MODEL_CLASSES, so adding a model class means adding
     * it in both places. Callers may change the returned map without affecting later calls.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(7);
        infoMap.put(com.quarilor.renmai.bean.AdConfigBean.class, io.realm.com_quarilor_renmai_bean_AdConfigBeanRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.quarilor.renmai.bean.AdIdsBean.class, io.realm.com_quarilor_renmai_bean_AdIdsBeanRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.quarilor.renmai.bean.LoginBean.class, io.realm.com_quarilor_renmai_bean_LoginBeanRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.quarilor.renmai.bean.UserInfo.class, io.realm.com_quarilor_renmai_bean_UserInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.quarilor.renmai.bean.WordInfoBean.class, io.realm.com_quarilor_renmai_bean_WordInfoBeanRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.quarilor.renmai.bean.WxLoginBean.class, io.realm.com_quarilor_renmai_bean_WxLoginBeanRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.quarilor.renmai.bean.WxUserInfo.class, io.realm.com_quarilor_renmai_bean_WxUserInfoRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * checkClass runs before any comparison, so a class it rejects never reaches the branches. For
     * a matching class, the proxy builds that class's column info from the supplied schema info
     * and returns it.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        checkClass(clazz);

        if (clazz.equals(com.quarilor.renmai.bean.AdConfigBean.class)) {
            return io.realm.com_quarilor_renmai_bean_AdConfigBeanRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.quarilor.renmai.bean.AdIdsBean.class)) {
            return io.realm.com_quarilor_renmai_bean_AdIdsBeanRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.quarilor.renmai.bean.LoginBean.class)) {
            return io.realm.com_quarilor_renmai_bean_LoginBeanRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.quarilor.renmai.bean.UserInfo.class)) {
            return io.realm.com_quarilor_renmai_bean_UserInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.quarilor.renmai.bean.WordInfoBean.class)) {
            return io.realm.com_quarilor_renmai_bean_WordInfoBeanRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.quarilor.renmai.bean.WxLoginBean.class)) {
            return io.realm.com_quarilor_renmai_bean_WxLoginBeanRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.quarilor.renmai.bean.WxUserInfo.class)) {
            return io.realm.com_quarilor_renmai_bean_WxUserInfoRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached only for a class that passed checkClass but equals none of the seven. The
            // exception is thrown here, not returned.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns a fixed literal per class rather than asking the class for its name, for example
     * UserInfo.class gives "UserInfo". A renamed model class keeps its old literal here unless
     * this branch is edited as well.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(com.quarilor.renmai.bean.AdConfigBean.class)) {
            return "AdConfigBean";
        } else if (clazz.equals(com.quarilor.renmai.bean.AdIdsBean.class)) {
            return "AdIdsBean";
        } else if (clazz.equals(com.quarilor.renmai.bean.LoginBean.class)) {
            return "LoginBean";
        } else if (clazz.equals(com.quarilor.renmai.bean.UserInfo.class)) {
            return "UserInfo";
        } else if (clazz.equals(com.quarilor.renmai.bean.WordInfoBean.class)) {
            return "WordInfoBean";
        } else if (clazz.equals(com.quarilor.renmai.bean.WxLoginBean.class)) {
            return "WxLoginBean";
        } else if (clazz.equals(com.quarilor.renmai.bean.WxUserInfo.class)) {
            return "WxUserInfo";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Puts realm, row, column info, default-value flag and excluded fields into the object context
     * before constructing the proxy. The finally block clears the context on every exit, including
     * the exception for an unknown class, so these values never carry over into a later call.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm is declared as Object and cast here; a value that is not a BaseRealm
            // throws ClassCastException before checkClass, and the finally block still runs.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Runs after the context is set, so a rejected class still leaves data in the context
            // until the finally block clears it.
            checkClass(clazz);

            if (clazz.equals(com.quarilor.renmai.bean.AdConfigBean.class)) {
                // The proxy constructor takes no arguments, so the only per-call data this method
                // offers it is what was placed in the context above.
                return clazz.cast(new io.realm.com_quarilor_renmai_bean_AdConfigBeanRealmProxy());
            } else if (clazz.equals(com.quarilor.renmai.bean.AdIdsBean.class)) {
                return clazz.cast(new io.realm.com_quarilor_renmai_bean_AdIdsBeanRealmProxy());
            } else if (clazz.equals(com.quarilor.renmai.bean.LoginBean.class)) {
                return clazz.cast(new io.realm.com_quarilor_renmai_bean_LoginBeanRealmProxy());
            } else if (clazz.equals(com.quarilor.renmai.bean.UserInfo.class)) {
                return clazz.cast(new io.realm.com_quarilor_renmai_bean_UserInfoRealmProxy());
            } else if (clazz.equals(com.quarilor.renmai.bean.WordInfoBean.class)) {
                return clazz.cast(new io.realm.com_quarilor_renmai_bean_WordInfoBeanRealmProxy());
            } else if (clazz.equals(com.quarilor.renmai.bean.WxLoginBean.class)) {
                return clazz.cast(new io.realm.com_quarilor_renmai_bean_WxLoginBeanRealmProxy());
            } else if (clazz.equals(com.quarilor.renmai.bean.WxUserInfo.class)) {
                return clazz.cast(new io.realm.com_quarilor_renmai_bean_WxUserInfoRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Must stay in finally: if it ran only on the normal path, a thrown exception would
            // leave this call's row and realm in the context for the next call on it.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set, the same instance every time.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * The model class is the object's superclass when it is a proxy, otherwise its own class. For
     * example, a UserInfo proxy instance has superclass UserInfo, so it takes the UserInfo branch.
     * No checkClass call happens here, so an unknown class is only caught when all seven
     * comparisons fail. update, cache and flags pass through to the proxy unchanged.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof RealmObjectProxy) ? (Class<E>) obj.getClass().getSuperclass() : (Class<E>) obj.getClass();

        if (clazz.equals(com.quarilor.renmai.bean.AdConfigBean.class)) {
            // The column info is fetched from the realm's schema on every call and cast to this
            // proxy's own ColumnInfo subtype. If the schema held info of another type for this
            // class, the cast would throw ClassCastException.
            return clazz.cast(io.realm.com_quarilor_renmai_bean_AdConfigBeanRealmProxy.copyOrUpdate(realm, (io.realm.com_quarilor_renmai_bean_AdConfigBeanRealmProxy.AdConfigBeanColumnInfo) realm.getSchema().getColumnInfo(com.quarilor.renmai.bean.AdConfigBean.class), (com.quarilor.renmai.bean.AdConfigBean) obj, update, cache, flags));
        } else if (clazz.equals(com.quarilor.renmai.bean.AdIdsBean.class)) {
            return clazz.cast(io.realm.com_quarilor_renmai_bean_AdIdsBeanRealmProxy.copyOrUpdate(realm, (io.realm.com_quarilor_renmai_bean_AdIdsBeanRealmProxy.AdIdsBeanColumnInfo) realm.getSchema().getColumnInfo(com.quarilor.renmai.bean.AdIdsBean.class), (com.quarilor.renmai.bean.AdIdsBean) obj, update, cache, flags));
        } else if (clazz.equals(com.quarilor.renmai.bean.LoginBean.class)) {
            return clazz.cast(io.realm.com_quarilor_renmai_bean_LoginBeanRealmProxy.copyOrUpdate(realm, (io.realm.com_quarilor_renmai_bean_LoginBeanRealmProxy.LoginBeanColumnInfo) realm.getSchema().getColumnInfo(com.quarilor.renmai.bean.LoginBean.class), (com.quarilor.renmai.bean.LoginBean) obj, update, cache, flags));
        } else if (clazz.equals(com.quarilor.renmai.bean.UserInfo.class)) {
            return clazz.cast(io.realm.com_quarilor_renmai_bean_UserInfoRealmProxy.copyOrUpdate(realm, (io.realm.com_quarilor_renmai_bean_UserInfoRealmProxy.UserInfoColumnInfo) realm.getSchema().getColumnInfo(com.quarilor.renmai.bean.UserInfo.class), (com.quarilor.renmai.bean.UserInfo) obj, update, cache, flags));
        } else if (clazz.equals(com.quarilor.renmai.bean.WordInfoBean.class)) {
            return clazz.cast(io.realm.com_quarilor_renmai_bean_WordInfoBeanRealmProxy.copyOrUpdate(realm, (io.realm.com_quarilor_renmai_bean_WordInfoBeanRealmProxy.WordInfoBeanColumnInfo) realm.getSchema().getColumnInfo(com.quarilor.renmai.bean.WordInfoBean.class), (com.quarilor.renmai.bean.WordInfoBean) obj, update, cache, flags));
        } else if (clazz.equals(com.quarilor.renmai.bean.WxLoginBean.class)) {
            return clazz.cast(io.realm.com_quarilor_renmai_bean_WxLoginBeanRealmProxy.copyOrUpdate(realm, (io.realm.com_quarilor_renmai_bean_WxLoginBeanRealmProxy.WxLoginBeanColumnInfo) realm.getSchema().getColumnInfo(com.quarilor.renmai.bean.WxLoginBean.class), (com.quarilor.renmai.bean.WxLoginBean) obj, update, cache, flags));
        } else if (clazz.equals(com.quarilor.renmai.bean.WxUserInfo.class)) {
            return clazz.cast(io.realm.com_quarilor_renmai_bean_WxUserInfoRealmProxy.copyOrUpdate(realm, (io.realm.com_quarilor_renmai_bean_WxUserInfoRealmProxy.WxUserInfoColumnInfo) realm.getSchema().getColumnInfo(com.quarilor.renmai.bean.WxUserInfo.class), (com.quarilor.renmai.bean.WxUserInfo) obj, update, cache, flags));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Uses the same class derivation as copyOrUpdate and hands the caller's cache to the matching
     * proxy unchanged. Nothing is returned, and an unknown class throws.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because object is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

        if (clazz.equals(com.quarilor.renmai.bean.AdConfigBean.class)) {
            io.realm.com_quarilor_renmai_bean_AdConfigBeanRealmProxy.insert(realm, (com.quarilor.renmai.bean.AdConfigBean) object, cache);
        } else if (clazz.equals(com.quarilor.renmai.bean.AdIdsBean.class)) {
            io.realm.com_quarilor_renmai_bean_AdIdsBeanRealmProxy.insert(realm, (com.quarilor.renmai.bean.AdIdsBean) object, cache);
        } else if (clazz.equals(com.quarilor.renmai.bean.LoginBean.class)) {
            io.realm.com_quarilor_renmai_bean_LoginBeanRealmProxy.insert(realm, (com.quarilor.renmai.bean.LoginBean) object, cache);
        } else if (clazz.equals(com.quarilor.renmai.bean.UserInfo.class)) {
            io.realm.com_quarilor_renmai_bean_UserInfoRealmProxy.insert(realm, (com.quarilor.renmai.bean.UserInfo) object, cache);
        } else if (clazz.equals(com.quarilor.renmai.bean.WordInfoBean.class)) {
            io.realm.com_quarilor_renmai_bean_WordInfoBeanRealmProxy.insert(realm, (com.quarilor.renmai.bean.WordInfoBean) object, cache);
        } else if (clazz.equals(com.quarilor.renmai.bean.WxLoginBean.class)) {
            io.realm.com_quarilor_renmai_bean_WxLoginBeanRealmProxy.insert(realm, (com.quarilor.renmai.bean.WxLoginBean) object, cache);
        } else if (clazz.equals(com.quarilor.renmai.bean.WxUserInfo.class)) {
            io.realm.com_quarilor_renmai_bean_WxUserInfoRealmProxy.insert(realm, (com.quarilor.renmai.bean.WxUserInfo) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The class is taken from the first element only. That element goes through the single-object
     * proxy insert, and the same iterator, now past the first element, goes to the proxy's
     * iterator overload for the rest. For [a, b, c] all UserInfo, a is inserted alone and b and c
     * through the UserInfo iterator overload. Later elements of another class are still sent to
     * the first element's proxy.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One cache sized to the collection is created per call and shared by the first-element
        // insert and the iterator insert. It is not kept after the method returns.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything, so no insert happens and no exception is thrown
        // even though no class can be derived.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because object is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

            if (clazz.equals(com.quarilor.renmai.bean.AdConfigBean.class)) {
                io.realm.com_quarilor_renmai_bean_AdConfigBeanRealmProxy.insert(realm, (com.quarilor.renmai.bean.AdConfigBean) object, cache);
            } else if (clazz.equals(com.quarilor.renmai.bean.AdIdsBean.class)) {
                io.realm.com_quarilor_renmai_bean_AdIdsBeanRealmProxy.insert(realm, (com.quarilor.renmai.bean.AdIdsBean) object, cache);
            } else if (clazz.equals(com.quarilor.renmai.bean.LoginBean.class)) {
                io.realm.com_quarilor_renmai_bean_LoginBeanRealmProxy.insert(realm, (com.quarilor.renmai.bean.LoginBean) object, cache);
            } else if (clazz.equals(com.quarilor.renmai.bean.UserInfo.class)) {
                io.realm.com_quarilor_renmai_bean_UserInfoRealmProxy.insert(realm, (com.quarilor.renmai.bean.UserInfo) object, cache);
            } else if (clazz.equals(com.quarilor.renmai.bean.WordInfoBean.class)) {
                io.realm.com_quarilor_renmai_bean_WordInfoBeanRealmProxy.insert(realm, (com.quarilor.renmai.bean.WordInfoBean) object, cache);
            } else if (clazz.equals(com.quarilor.renmai.bean.WxLoginBean.class)) {
                io.realm.com_quarilor_renmai_bean_WxLoginBeanRealmProxy.insert(realm, (com.quarilor.renmai.bean.WxLoginBean) object, cache);
            } else if (clazz.equals(com.quarilor.renmai.bean.WxUserInfo.class)) {
                io.realm.com_quarilor_renmai_bean_WxUserInfoRealmProxy.insert(realm, (com.quarilor.renmai.bean.WxUserInfo) object, cache);
            } else {
                // Thrown after the first element has been looked at but before anything else in
                // the collection is touched.
                throw getMissingProxyClassException(clazz);
            }
            // With a single element the iterator is exhausted here, so the second dispatch is
            // skipped.
            if (iterator.hasNext()) {
                // The branch is chosen again from the same clazz, so the rest of the collection
                // always goes to the same proxy as the first element.
                if (clazz.equals(com.quarilor.renmai.bean.AdConfigBean.class)) {
                    com_quarilor_renmai_bean_AdConfigBeanRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.quarilor.renmai.bean.AdIdsBean.class)) {
                    com_quarilor_renmai_bean_AdIdsBeanRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.quarilor.renmai.bean.LoginBean.class)) {
                    com_quarilor_renmai_bean_LoginBeanRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.quarilor.renmai.bean.UserInfo.class)) {
                    com_quarilor_renmai_bean_UserInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.quarilor.renmai.bean.WordInfoBean.class)) {
                    com_quarilor_renmai_bean_WordInfoBeanRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.quarilor.renmai.bean.WxLoginBean.class)) {
                    com_quarilor_renmai_bean_WxLoginBeanRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.quarilor.renmai.bean.WxUserInfo.class)) {
                    com_quarilor_renmai_bean_WxUserInfoRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Same routing as the single-object insert, but calls each proxy's insertOrUpdate with the
     * caller's cache. An object of an unknown class throws after all seven comparisons fail.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (obj instanceof RealmObjectProxy) ? (Class<RealmModel>) obj.getClass().getSuperclass() : (Class<RealmModel>) obj.getClass();

        if (clazz.equals(com.quarilor.renmai.bean.AdConfigBean.class)) {
            io.realm.com_quarilor_renmai_bean_AdConfigBeanRealmProxy.insertOrUpdate(realm, (com.quarilor.renmai.bean.AdConfigBean) obj, cache);
        } else if (clazz.equals(com.quarilor.renmai.bean.AdIdsBean.class)) {
            io.realm.com_quarilor_renmai_bean_AdIdsBeanRealmProxy.insertOrUpdate(realm, (com.quarilor.renmai.bean.AdIdsBean) obj, cache);
        } else if (clazz.equals(com.quarilor.renmai.bean.LoginBean.class)) {
            io.realm.com_quarilor_renmai_bean_LoginBeanRealmProxy.insertOrUpdate(realm, (com.quarilor.renmai.bean.LoginBean) obj, cache);
        } else if (clazz.equals(com.quarilor.renmai.bean.UserInfo.class)) {
            io.realm.com_quarilor_renmai_bean_UserInfoRealmProxy.insertOrUpdate(realm, (com.quarilor.renmai.bean.UserInfo) obj, cache);
        } else if (clazz.equals(com.quarilor.renmai.bean.WordInfoBean.class)) {
            io.realm.com_quarilor_renmai_bean_WordInfoBeanRealmProxy.insertOrUpdate(realm, (com.quarilor.renmai.bean.WordInfoBean) obj, cache);
        } else if (clazz.equals(com.quarilor.renmai.bean.WxLoginBean.class)) {
            io.realm.com_quarilor_renmai_bean_WxLoginBeanRealmProxy.insertOrUpdate(realm, (com.quarilor.renmai.bean.WxLoginBean) obj, cache);
        } else if (clazz.equals(com.quarilor.renmai.bean.WxUserInfo.class)) {
            io.realm.com_quarilor_renmai_bean_WxUserInfoRealmProxy.insertOrUpdate(realm, (com.quarilor.renmai.bean.WxUserInfo) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Mirrors the collection insert: the first element decides the proxy, is handled alone, and
     * the advanced iterator carries the remainder. Both calls share one cache built here.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection returns without touching any proxy.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because object is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

            if (clazz.equals(com.quarilor.renmai.bean.AdConfigBean.class)) {
                io.realm.com_quarilor_renmai_bean_AdConfigBeanRealmProxy.insertOrUpdate(realm, (com.quarilor.renmai.bean.AdConfigBean) object, cache);
            } else if (clazz.equals(com.quarilor.renmai.bean.AdIdsBean.class)) {
                io.realm.com_quarilor_renmai_bean_AdIdsBeanRealmProxy.insertOrUpdate(realm, (com.quarilor.renmai.bean.AdIdsBean) object, cache);
            } else if (clazz.equals(com.quarilor.renmai.bean.LoginBean.class)) {
                io.realm.com_quarilor_renmai_bean_LoginBeanRealmProxy.insertOrUpdate(realm, (com.quarilor.renmai.bean.LoginBean) object, cache);
            } else if (clazz.equals(com.quarilor.renmai.bean.UserInfo.class)) {
                io.realm.com_quarilor_renmai_bean_UserInfoRealmProxy.insertOrUpdate(realm, (com.quarilor.renmai.bean.UserInfo) object, cache);
            } else if (clazz.equals(com.quarilor.renmai.bean.WordInfoBean.class)) {
                io.realm.com_quarilor_renmai_bean_WordInfoBeanRealmProxy.insertOrUpdate(realm, (com.quarilor.renmai.bean.WordInfoBean) object, cache);
            } else if (clazz.equals(com.quarilor.renmai.bean.WxLoginBean.class)) {
                io.realm.com_quarilor_renmai_bean_WxLoginBeanRealmProxy.insertOrUpdate(realm, (com.quarilor.renmai.bean.WxLoginBean) object, cache);
            } else if (clazz.equals(com.quarilor.renmai.bean.WxUserInfo.class)) {
                io.realm.com_quarilor_renmai_bean_WxUserInfoRealmProxy.insertOrUpdate(realm, (com.quarilor.renmai.bean.WxUserInfo) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Only runs when a second element exists; the iterator already sits past the first
            // element.
            if (iterator.hasNext()) {
                if (clazz.equals(com.quarilor.renmai.bean.AdConfigBean.class)) {
                    com_quarilor_renmai_bean_AdConfigBeanRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.quarilor.renmai.bean.AdIdsBean.class)) {
                    com_quarilor_renmai_bean_AdIdsBeanRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.quarilor.renmai.bean.LoginBean.class)) {
                    com_quarilor_renmai_bean_LoginBeanRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.quarilor.renmai.bean.UserInfo.class)) {
                    com_quarilor_renmai_bean_UserInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.quarilor.renmai.bean.WordInfoBean.class)) {
                    com_quarilor_renmai_bean_WordInfoBeanRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.quarilor.renmai.bean.WxLoginBean.class)) {
                    com_quarilor_renmai_bean_WxLoginBeanRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.quarilor.renmai.bean.WxUserInfo.class)) {
                    com_quarilor_renmai_bean_WxUserInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * checkClass runs first, then the matching proxy builds or updates an object from the
     * JSONObject using the update flag. A JSONException from the proxy is not caught here and
     * reaches the caller. clazz.cast gives the caller the type it asked for.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        checkClass(clazz);

        if (clazz.equals(com.quarilor.renmai.bean.AdConfigBean.class)) {
            return clazz.cast(io.realm.com_quarilor_renmai_bean_AdConfigBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.quarilor.renmai.bean.AdIdsBean.class)) {
            return clazz.cast(io.realm.com_quarilor_renmai_bean_AdIdsBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.quarilor.renmai.bean.LoginBean.class)) {
            return clazz.cast(io.realm.com_quarilor_renmai_bean_LoginBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.quarilor.renmai.bean.UserInfo.class)) {
            return clazz.cast(io.realm.com_quarilor_renmai_bean_UserInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.quarilor.renmai.bean.WordInfoBean.class)) {
            return clazz.cast(io.realm.com_quarilor_renmai_bean_WordInfoBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.quarilor.renmai.bean.WxLoginBean.class)) {
            return clazz.cast(io.realm.com_quarilor_renmai_bean_WxLoginBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.quarilor.renmai.bean.WxUserInfo.class)) {
            return clazz.cast(io.realm.com_quarilor_renmai_bean_WxUserInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Like the JSONObject path, but reads from an android JsonReader and has no update flag. Any
     * IOException from the proxy propagates unchanged.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        checkClass(clazz);

        if (clazz.equals(com.quarilor.renmai.bean.AdConfigBean.class)) {
            return clazz.cast(io.realm.com_quarilor_renmai_bean_AdConfigBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.quarilor.renmai.bean.AdIdsBean.class)) {
            return clazz.cast(io.realm.com_quarilor_renmai_bean_AdIdsBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.quarilor.renmai.bean.LoginBean.class)) {
            return clazz.cast(io.realm.com_quarilor_renmai_bean_LoginBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.quarilor.renmai.bean.UserInfo.class)) {
            return clazz.cast(io.realm.com_quarilor_renmai_bean_UserInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.quarilor.renmai.bean.WordInfoBean.class)) {
            return clazz.cast(io.realm.com_quarilor_renmai_bean_WordInfoBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.quarilor.renmai.bean.WxLoginBean.class)) {
            return clazz.cast(io.realm.com_quarilor_renmai_bean_WxLoginBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.quarilor.renmai.bean.WxUserInfo.class)) {
            return clazz.cast(io.realm.com_quarilor_renmai_bean_WxUserInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Always takes the superclass, with no proxy check, so realmObject is expected to be a proxy
     * instance. A plain model object's superclass matches none of the seven and ends in the
     * exception. For example, a UserInfo proxy instance resolves to UserInfo.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        Class<? super E> clazz = (Class<? super E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(com.quarilor.renmai.bean.AdConfigBean.class)) {
            // 0 is passed as the starting depth, while maxDepth and the cache are passed to the
            // proxy unchanged.
            return (E) clazz.cast(io.realm.com_quarilor_renmai_bean_AdConfigBeanRealmProxy.createDetachedCopy((com.quarilor.renmai.bean.AdConfigBean) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.quarilor.renmai.bean.AdIdsBean.class)) {
            return (E) clazz.cast(io.realm.com_quarilor_renmai_bean_AdIdsBeanRealmProxy.createDetachedCopy((com.quarilor.renmai.bean.AdIdsBean) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.quarilor.renmai.bean.LoginBean.class)) {
            return (E) clazz.cast(io.realm.com_quarilor_renmai_bean_LoginBeanRealmProxy.createDetachedCopy((com.quarilor.renmai.bean.LoginBean) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.quarilor.renmai.bean.UserInfo.class)) {
            return (E) clazz.cast(io.realm.com_quarilor_renmai_bean_UserInfoRealmProxy.createDetachedCopy((com.quarilor.renmai.bean.UserInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.quarilor.renmai.bean.WordInfoBean.class)) {
            return (E) clazz.cast(io.realm.com_quarilor_renmai_bean_WordInfoBeanRealmProxy.createDetachedCopy((com.quarilor.renmai.bean.WordInfoBean) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.quarilor.renmai.bean.WxLoginBean.class)) {
            return (E) clazz.cast(io.realm.com_quarilor_renmai_bean_WxLoginBeanRealmProxy.createDetachedCopy((com.quarilor.renmai.bean.WxLoginBean) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.quarilor.renmai.bean.WxUserInfo.class)) {
            return (E) clazz.cast(io.realm.com_quarilor_renmai_bean_WxUserInfoRealmProxy.createDetachedCopy((com.quarilor.renmai.bean.WxUserInfo) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the constant true on every call; nothing here computes it.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}

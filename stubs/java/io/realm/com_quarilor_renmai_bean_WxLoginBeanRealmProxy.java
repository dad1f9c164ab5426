// Stand-in for Realm's generated proxy of WxLoginBean: a managed instance filled from a stored row; the work is BaseRealm's shared code.
package io.realm;

import android.util.JsonReader;

import com.quarilor.renmai.bean.WxLoginBean;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class com_quarilor_renmai_bean_WxLoginBeanRealmProxy extends WxLoginBean implements RealmObjectProxy {

    static final class WxLoginBeanColumnInfo extends ColumnInfo {
        WxLoginBeanColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("WxLoginBean"));
        }
    }

    com_quarilor_renmai_bean_WxLoginBeanRealmProxy() {
        BaseRealm.loadFromContext(this);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo(WxLoginBean.class);
    }

    public static WxLoginBeanColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new WxLoginBeanColumnInfo(schemaInfo);
    }

    /**
     * This stub ignores every argument but the object and the update flag. In Realm's generated
     * proxy, the cache lets an object that appears more than once in a graph map to a single
     * managed copy.
     */
    public static WxLoginBean copyOrUpdate(Realm realm, WxLoginBeanColumnInfo columnInfo, WxLoginBean object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return realm.copyOrUpdate(object, update);
    }

    public static void insert(Realm realm, WxLoginBean object, Map<RealmModel, Long> cache) {
        realm.writeRow(object, false);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        realm.writeRows(objects, false);
    }

    public static void insertOrUpdate(Realm realm, WxLoginBean object, Map<RealmModel, Long> cache) {
        realm.writeRow(object, true);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        realm.writeRows(objects, true);
    }

    /**
     * Throws whatever the input, while Realm's generated proxy turns the JSON fields into a
     * WxLoginBean.
     */
    public static WxLoginBean createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        throw BaseRealm.jsonImportUnsupported();
    }

    public static WxLoginBean createUsingJsonStream(Realm realm, JsonReader reader) {
        throw BaseRealm.jsonImportUnsupported();
    }

    public static WxLoginBean createDetachedCopy(WxLoginBean realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return BaseRealm.detach(realmObject, currentDepth, maxDepth, cache);
    }
}

// Stand-in for Realm's generated proxy of WxUserInfo: a managed instance filled from a stored row; the work is BaseRealm's shared code.
package io.realm;

import android.util.JsonReader;

import com.quarilor.renmai.bean.WxUserInfo;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class com_quarilor_renmai_bean_WxUserInfoRealmProxy extends WxUserInfo implements RealmObjectProxy {

    static final class WxUserInfoColumnInfo extends ColumnInfo {
        WxUserInfoColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("WxUserInfo"));
        }
    }

    com_quarilor_renmai_bean_WxUserInfoRealmProxy() {
        BaseRealm.loadFromContext(this);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo(WxUserInfo.class);
    }

    public static WxUserInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new WxUserInfoColumnInfo(schemaInfo);
    }

    /**
     * Column info, cache and import flags have no effect in this stub. Realm's generated proxy
     * uses the cache so that an object already copied is reused rather than copied again.
     */
    public static WxUserInfo copyOrUpdate(Realm realm, WxUserInfoColumnInfo columnInfo, WxUserInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return realm.copyOrUpdate(object, update);
    }

    public static void insert(Realm realm, WxUserInfo object, Map<RealmModel, Long> cache) {
        realm.writeRow(object, false);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        realm.writeRows(objects, false);
    }

    public static void insertOrUpdate(Realm realm, WxUserInfo object, Map<RealmModel, Long> cache) {
        realm.writeRow(object, true);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        realm.writeRows(objects, true);
    }

    /**
     * JSON import is refused here with an exception, while Realm's generated proxy creates or
     * updates the object from the JSON.
     */
    public static WxUserInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        throw BaseRealm.jsonImportUnsupported();
    }

    public static WxUserInfo createUsingJsonStream(Realm realm, JsonReader reader) {
        throw BaseRealm.jsonImportUnsupported();
    }

    public static WxUserInfo createDetachedCopy(WxUserInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return BaseRealm.detach(realmObject, currentDepth, maxDepth, cache);
    }
}

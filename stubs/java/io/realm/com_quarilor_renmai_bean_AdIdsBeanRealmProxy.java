// Stand-in for Realm's generated proxy of AdIdsBean: a managed instance filled from a stored row; the work is BaseRealm's shared code.
package io.realm;

import android.util.JsonReader;

import com.quarilor.renmai.bean.AdIdsBean;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class com_quarilor_renmai_bean_AdIdsBeanRealmProxy extends AdIdsBean implements RealmObjectProxy {

    static final class AdIdsBeanColumnInfo extends ColumnInfo {
        AdIdsBeanColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("AdIdsBean"));
        }
    }

    com_quarilor_renmai_bean_AdIdsBeanRealmProxy() {
        BaseRealm.loadFromContext(this);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo(AdIdsBean.class);
    }

    public static AdIdsBeanColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AdIdsBeanColumnInfo(schemaInfo);
    }

    /**
     * The column info, cache and import flags go unused in this stub. Realm's generated proxy
     * reads its cache, so an object reached twice in one copy is copied only once.
     */
    public static AdIdsBean copyOrUpdate(Realm realm, AdIdsBeanColumnInfo columnInfo, AdIdsBean object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return realm.copyOrUpdate(object, update);
    }

    public static void insert(Realm realm, AdIdsBean object, Map<RealmModel, Long> cache) {
        realm.writeRow(object, false);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        realm.writeRows(objects, false);
    }

    public static void insertOrUpdate(Realm realm, AdIdsBean object, Map<RealmModel, Long> cache) {
        realm.writeRow(object, true);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        realm.writeRows(objects, true);
    }

    /**
     * Throws in every case in this stub, unlike Realm's generated proxy, which creates or updates
     * the object from the fields of the JSON.
     */
    public static AdIdsBean createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        throw BaseRealm.jsonImportUnsupported();
    }

    public static AdIdsBean createUsingJsonStream(Realm realm, JsonReader reader) {
        throw BaseRealm.jsonImportUnsupported();
    }

    public static AdIdsBean createDetachedCopy(AdIdsBean realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return BaseRealm.detach(realmObject, currentDepth, maxDepth, cache);
    }
}

// Stand-in for Realm's generated proxy of AdConfigBean: a managed instance filled from a stored row; the work is BaseRealm's shared code.
package io.realm;

import android.util.JsonReader;

import com.quarilor.renmai.bean.AdConfigBean;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * The constructor fills the proxy from the row that BaseRealm put in the thread's context, and
 * every static method passes to BaseRealm while ignoring the cache maps and import flags.
 */
public class com_quarilor_renmai_bean_AdConfigBeanRealmProxy extends AdConfigBean implements RealmObjectProxy {

    static final class AdConfigBeanColumnInfo extends ColumnInfo {
        AdConfigBeanColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("AdConfigBean"));
        }
    }

    com_quarilor_renmai_bean_AdConfigBeanRealmProxy() {
        BaseRealm.loadFromContext(this);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo(AdConfigBean.class);
    }

    public static AdConfigBeanColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AdConfigBeanColumnInfo(schemaInfo);
    }

    public static AdConfigBean copyOrUpdate(Realm realm, AdConfigBeanColumnInfo columnInfo, AdConfigBean object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return realm.copyOrUpdate(object, update);
    }

    public static void insert(Realm realm, AdConfigBean object, Map<RealmModel, Long> cache) {
        realm.writeRow(object, false);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        realm.writeRows(objects, false);
    }

    public static void insertOrUpdate(Realm realm, AdConfigBean object, Map<RealmModel, Long> cache) {
        realm.writeRow(object, true);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        realm.writeRows(objects, true);
    }

    public static AdConfigBean createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        // JSON import is refused here with an UnsupportedOperationException, while Realm builds
        // the object from the JSON.
        throw BaseRealm.jsonImportUnsupported();
    }

    public static AdConfigBean createUsingJsonStream(Realm realm, JsonReader reader) {
        throw BaseRealm.jsonImportUnsupported();
    }

    public static AdConfigBean createDetachedCopy(AdConfigBean realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return BaseRealm.detach(realmObject, currentDepth, maxDepth, cache);
    }
}

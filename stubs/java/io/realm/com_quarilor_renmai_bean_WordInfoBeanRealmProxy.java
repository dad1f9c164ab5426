// Stand-in for Realm's generated proxy of WordInfoBean: a managed instance filled from a stored row; the work is BaseRealm's shared code.
package io.realm;

import android.util.JsonReader;

import com.quarilor.renmai.bean.WordInfoBean;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class com_quarilor_renmai_bean_WordInfoBeanRealmProxy extends WordInfoBean implements RealmObjectProxy {

    static final class WordInfoBeanColumnInfo extends ColumnInfo {
        WordInfoBeanColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("WordInfoBean"));
        }
    }

    com_quarilor_renmai_bean_WordInfoBeanRealmProxy() {
        BaseRealm.loadFromContext(this);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo(WordInfoBean.class);
    }

    public static WordInfoBeanColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new WordInfoBeanColumnInfo(schemaInfo);
    }

    /**
     * Here the column info, cache and flags are passed in but never read. Realm's generated proxy
     * keeps already-copied objects in the cache, so repeats and cycles become one managed object.
     */
    public static WordInfoBean copyOrUpdate(Realm realm, WordInfoBeanColumnInfo columnInfo, WordInfoBean object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return realm.copyOrUpdate(object, update);
    }

    public static void insert(Realm realm, WordInfoBean object, Map<RealmModel, Long> cache) {
        realm.writeRow(object, false);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        realm.writeRows(objects, false);
    }

    public static void insertOrUpdate(Realm realm, WordInfoBean object, Map<RealmModel, Long> cache) {
        realm.writeRow(object, true);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        realm.writeRows(objects, true);
    }

    /**
     * In this stub the call never returns an object but always throws. Realm's generated proxy
     * fills a WordInfoBean from the JSON's fields and, with update set, updates the stored row.
     */
    public static WordInfoBean createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        throw BaseRealm.jsonImportUnsupported();
    }

    public static WordInfoBean createUsingJsonStream(Realm realm, JsonReader reader) {
        throw BaseRealm.jsonImportUnsupported();
    }

    public static WordInfoBean createDetachedCopy(WordInfoBean realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return BaseRealm.detach(realmObject, currentDepth, maxDepth, cache);
    }
}

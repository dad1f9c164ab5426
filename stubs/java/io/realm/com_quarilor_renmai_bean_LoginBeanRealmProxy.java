// Stand-in for Realm's generated proxy of LoginBean: a managed instance filled from a stored row; the work is BaseRealm's shared code.
package io.realm;

import android.util.JsonReader;

import com.quarilor.renmai.bean.LoginBean;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class com_quarilor_renmai_bean_LoginBeanRealmProxy extends LoginBean implements RealmObjectProxy {

    static final class LoginBeanColumnInfo extends ColumnInfo {
        LoginBeanColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("LoginBean"));
        }
    }

    com_quarilor_renmai_bean_LoginBeanRealmProxy() {
        BaseRealm.loadFromContext(this);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo(LoginBean.class);
    }

    public static LoginBeanColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LoginBeanColumnInfo(schemaInfo);
    }

    /**
     * Only the object and the update flag reach the Realm here. The column info, cache and import
     * flags are ignored, whereas Realm's generated proxy uses the cache so that a repeated object
     * becomes one managed copy.
     */
    public static LoginBean copyOrUpdate(Realm realm, LoginBeanColumnInfo columnInfo, LoginBean object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return realm.copyOrUpdate(object, update);
    }

    public static void insert(Realm realm, LoginBean object, Map<RealmModel, Long> cache) {
        realm.writeRow(object, false);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        realm.writeRows(objects, false);
    }

    public static void insertOrUpdate(Realm realm, LoginBean object, Map<RealmModel, Long> cache) {
        realm.writeRow(object, true);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        realm.writeRows(objects, true);
    }

    /**
     * JSON import always ends in an exception in this stub. Realm's generated proxy instead builds
     * a LoginBean from the JSON fields.
     */
    public static LoginBean createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        throw BaseRealm.jsonImportUnsupported();
    }

    public static LoginBean createUsingJsonStream(Realm realm, JsonReader reader) {
        throw BaseRealm.jsonImportUnsupported();
    }

    public static LoginBean createDetachedCopy(LoginBean realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return BaseRealm.detach(realmObject, currentDepth, maxDepth, cache);
    }
}

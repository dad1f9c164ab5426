// Stand-in for Realm (its native core cannot run on the JVM): handles on small in-memory stores keyed by the configuration's name.
package io.realm;

import android.content.Context;

import io.realm.internal.RealmObjectProxy;

import java.util.HashMap;

/**
 * Each getInstance call builds a new handle instead of returning Realm's cached instance for the
 * thread. init sets no default configuration here, so getDefaultInstance needs
 * setDefaultConfiguration first, whereas Realm.init installs one.
 */
public class Realm extends BaseRealm {
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(RealmConfiguration configuration) {
        super(configuration);
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        applicationContext = context.getApplicationContext();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call Realm.init(Context) and Realm.setDefaultConfiguration() first.");
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        synchronized (Realm.class) {
            if (applicationContext == null) {
                throw new IllegalStateException("Call Realm.init(Context) before opening a Realm.");
            }
        }
        return new Realm(configuration);
    }

    /**
     * The module of the model classes that no module of the app names. This app's models all
     * belong to its own modules, so there is none, and RealmConfiguration.Builder.modules skips it.
     */
    public static Object getDefaultModule() {
        return null;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    public void insert(RealmModel object) {
        write(object, false);
    }

    public void insertOrUpdate(RealmModel object) {
        write(object, true);
    }

    private void write(RealmModel object, boolean update) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null object cannot be inserted into Realm.");
        }
        Class<? extends RealmModel> clazz = modelClass(object);
        if (!configuration.isRouted(clazz)) {
            writeRow(object, update);
        } else if (update) {
            configuration.mediator.insertOrUpdate(this, object, new HashMap<RealmModel, Long>());
        } else {
            configuration.mediator.insert(this, object, new HashMap<RealmModel, Long>());
        }
    }

    /** Deletes every object of the class. */
    public void delete(Class<? extends RealmModel> clazz) {
        checkInTransaction();
        getSchema().getColumnInfo(clazz);
        deleteRows(rows(clazz));
    }

    public void deleteAll() {
        checkInTransaction();
        synchronized (store) {
            store.tables.clear();
        }
    }

    /** An unmanaged copy of a managed object, readable after this Realm is closed. */
    public <E extends RealmModel> E copyFromRealm(E object) {
        checkOpen();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        Class<? extends RealmModel> clazz = modelClass(object);
        getSchema().getColumnInfo(clazz);
        HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache = new HashMap<>();
        if (!configuration.isRouted(clazz)) {
            // Unlike Realm, which refuses objects that are not managed, a class the mediator does
            // not route is copied here whether the object is managed or not.
            return detach(object, 0, Integer.MAX_VALUE, cache);
        }
        if (!(object instanceof RealmObjectProxy)) {
            throw new IllegalArgumentException("Only managed objects can be copied from Realm.");
        }
        return configuration.mediator.createDetachedCopy(object, Integer.MAX_VALUE, cache);
    }

    /** Runs the changes in one write transaction, undone if the transaction throws. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            cancelTransaction();
            throw e;
        }
    }
}

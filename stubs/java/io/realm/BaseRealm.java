// Stand-in for Realm's BaseRealm: one open handle on a configuration's in-memory store, and the row work the model proxies share.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Keeps one handle on a static in-memory store that every handle with the same configuration name
 * shares. Unlike Realm, whose managed objects read and write their row live, newObject here
 * returns a filled copy, so later field changes are not stored. A transaction snapshots the tables
 * in beginTransaction, and cancelTransaction puts that snapshot back. Unlike Realm, no lock keeps
 * a second handle out of a write transaction, and nothing checks that the handle stays on the
 * thread that opened it.
 */
abstract class BaseRealm implements Closeable {

    /** The stored rows of each model class, one store per configuration name (a Realm file). */
    static final class Store {
        private static final Map<String, Store> FILES = new HashMap<>();

        final long schemaVersion;
        final Map<Class<?>, List<Row>> tables = new HashMap<>();

        private Store(long schemaVersion) {
            this.schemaVersion = schemaVersion;
        }

        /** A file opened with another schema version is recreated, or refused without deleteRealmIfMigrationNeeded. */
        static synchronized Store open(RealmConfiguration configuration) {
            Store store = FILES.get(configuration.name);
            // Only the schema version is compared, and a mismatch gives an IllegalStateException;
            // Realm also finds changed model classes at an unchanged version and throws a
            // RealmMigrationNeededException.
            if (store != null && store.schemaVersion != configuration.schemaVersion) {
                if (!configuration.deleteRealmIfMigrationNeeded) {
                    throw new IllegalStateException("Migration is required for " + configuration.name);
                }
                store = null;
            }
            if (store == null) {
                store = new Store(configuration.schemaVersion);
                FILES.put(configuration.name, store);
            }
            return store;
        }

        List<Row> table(Class<?> clazz) {
            List<Row> table = tables.get(clazz);
            if (table == null) {
                table = new ArrayList<>();
                tables.put(clazz, table);
            }
            return table;
        }
    }

    /** What the mediator hands to a proxy it builds: the proxy's constructor reads its row from here. */
    static final class RealmObjectContext {
        private BaseRealm realm;
        private Row row;
        private ColumnInfo columnInfo;

        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
        }

        public void clear() {
            realm = null;
            row = null;
            columnInfo = null;
        }
    }

    static final ThreadLocal<RealmObjectContext> objectContext = ThreadLocal.withInitial(RealmObjectContext::new);

    final RealmConfiguration configuration;
    final Store store;
    private final RealmSchema schema;
    private boolean closed;
    /** The tables as they were when the running transaction began; null outside a transaction. */
    private Map<Class<?>, List<Row>> rollback;

    BaseRealm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = Store.open(configuration);
        this.schema = new RealmSchema(configuration);
    }

    public RealmSchema getSchema() {
        return schema;
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        // close only sets a flag on this handle; Realm counts the instances opened on a thread and
        // frees the shared instance when the last one closes.
        closed = true;
    }

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
    }

    void checkInTransaction() {
        checkOpen();
        if (rollback == null) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    void beginTransaction() {
        checkOpen();
        if (rollback != null) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        synchronized (store) {
            rollback = copyTables(store.tables);
        }
    }

    void commitTransaction() {
        checkInTransaction();
        rollback = null;
    }

    void cancelTransaction() {
        checkInTransaction();
        synchronized (store) {
            store.tables.clear();
            store.tables.putAll(rollback);
        }
        rollback = null;
    }

    private static Map<Class<?>, List<Row>> copyTables(Map<Class<?>, List<Row>> tables) {
        Map<Class<?>, List<Row>> copy = new HashMap<>();
        for (Map.Entry<Class<?>, List<Row>> entry : tables.entrySet()) {
            copy.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
        return copy;
    }

    List<Row> rows(Class<?> clazz) {
        synchronized (store) {
            return new ArrayList<>(store.table(clazz));
        }
    }

    void deleteRows(List<Row> rows) {
        synchronized (store) {
            for (Row row : rows) {
                store.table(row.getModelClass()).remove(row);
            }
        }
    }

    /**
     * Stores a copy of the object's columns (linked models in RealmLists as rows of their own) and
     * returns the row. A row holding the same primary key is replaced when update is set, refused
     * otherwise.
     */
    Row writeRow(RealmModel object, boolean update) {
        Class<? extends RealmModel> clazz = modelClass(object);
        ColumnInfo columnInfo = schema.getColumnInfo(clazz);
        Row row = new Row(clazz);
        for (Field field : columnInfo.getFields()) {
            Object value = get(field, object);
            if (value instanceof List) {
                List<Object> copy = new ArrayList<>();
                for (Object element : (List<?>) value) {
                    copy.add(element instanceof RealmModel ? writeRow((RealmModel) element, update) : element);
                }
                value = copy;
            }
            row.set(field.getName(), value);
        }
        Field key = columnInfo.getPrimaryKey();
        synchronized (store) {
            List<Row> table = store.table(clazz);
            for (int i = 0; key != null && i < table.size(); i++) {
                if (Objects.equals(table.get(i).get(key.getName()), row.get(key.getName()))) {
                    if (!update) {
                        throw new IllegalArgumentException("Primary key value already exists: " + row.get(key.getName()));
                    }
                    table.set(i, row);
                    return row;
                }
            }
            table.add(row);
        }
        return row;
    }

    void writeRows(Iterator<? extends RealmModel> objects, boolean update) {
        while (objects.hasNext()) {
            writeRow(objects.next(), update);
        }
    }

    @SuppressWarnings("unchecked")
    <E extends RealmModel> E copyOrUpdate(E object, boolean update) {
        return newObject((Class<E>) modelClass(object), writeRow(object, update));
    }

    /** The managed object of a row: built by the configuration's mediator when it routes the class. */
    <E extends RealmModel> E newObject(Class<E> clazz, Row row) {
        ColumnInfo columnInfo = schema.getColumnInfo(clazz);
        if (configuration.isRouted(clazz)) {
            return configuration.mediator.newInstance(clazz, this, row, columnInfo, false, Collections.<String>emptyList());
        }
        E object = newModel(clazz);
        fill(object, row, columnInfo);
        return object;
    }

    /** Called by a proxy's constructor: fills it from the row the mediator put in the context. */
    static void loadFromContext(RealmModel proxy) {
        RealmObjectContext context = objectContext.get();
        if (context.row != null) {
            context.realm.fill(proxy, context.row, context.columnInfo);
        }
    }

    private void fill(RealmModel target, Row row, ColumnInfo columnInfo) {
        for (Field field : columnInfo.getFields()) {
            Object value = row.get(field.getName());
            if (value instanceof List) {
                RealmList<Object> list = new RealmList<>();
                for (Object element : (List<?>) value) {
                    list.add(element instanceof Row ? newObject(((Row) element).getModelClass(), (Row) element) : element);
                }
                value = list;
            }
            set(field, target, value);
        }
    }

    /** An unmanaged copy of an object; linked models are copied down to maxDepth, lists deeper are left null. */
    @SuppressWarnings("unchecked")
    static <E extends RealmModel> E detach(E object, int depth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        RealmObjectProxy.CacheData<RealmModel> cached = cache.get(object);
        if (cached != null && cached.minDepth <= depth) {
            return (E) cached.object;
        }
        Class<E> clazz = (Class<E>) modelClass(object);
        E copy = newModel(clazz);
        cache.put(object, new RealmObjectProxy.CacheData<RealmModel>(depth, copy));
        for (Field field : new OsObjectSchemaInfo(clazz).getFields()) {
            Object value = get(field, object);
            if (value instanceof List) {
                RealmList<Object> list = new RealmList<>();
                for (Object element : (List<?>) value) {
                    if (element instanceof RealmModel && depth >= maxDepth) {
                        list = null;
                        break;
                    }
                    list.add(element instanceof RealmModel ? detach((RealmModel) element, depth + 1, maxDepth, cache) : element);
                }
                value = list;
            }
            set(field, copy, value);
        }
        return copy;
    }

    static RuntimeException jsonImportUnsupported() {
        return new UnsupportedOperationException("This Realm stand-in does not import JSON.");
    }

    @SuppressWarnings("unchecked")
    static Class<? extends RealmModel> modelClass(RealmModel object) {
        return (Class<? extends RealmModel>) (object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass());
    }

    private static <E> E newModel(Class<E> clazz) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + clazz.getName(), e);
        }
    }

    private static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}

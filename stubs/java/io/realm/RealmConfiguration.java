// Stand-in for Realm's RealmConfiguration: the name of an in-memory store, its schema version and modules.
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Names an in-memory store instead of a file, and splits the modules' classes between the
 * generated mediator of an allClasses module and the classes that modules name.
 */
public class RealmConfiguration {
    final String name;
    final long schemaVersion;
    final boolean deleteRealmIfMigrationNeeded;
    /** The generated mediator of an allClasses module: it routes every class no other module names. */
    final RealmProxyMediator mediator;
    /** The classes that modules name (classes = {...}); the shared store code handles them. */
    private final Set<Class<?>> namedClasses;
    private final Map<Class<?>, ColumnInfo> columnInfos = new HashMap<>();

    private RealmConfiguration(Builder builder, RealmProxyMediator mediator, Set<Class<?>> namedClasses) {
        this.name = builder.name;
        this.schemaVersion = builder.schemaVersion;
        this.deleteRealmIfMigrationNeeded = builder.deleteRealmIfMigrationNeeded;
        this.mediator = mediator;
        this.namedClasses = namedClasses;
    }

    boolean isRouted(Class<?> clazz) {
        return mediator != null && !namedClasses.contains(clazz);
    }

    synchronized ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        ColumnInfo columnInfo = columnInfos.get(clazz);
        if (columnInfo == null) {
            if (isRouted(clazz)) {
                // The mediator's checkClass refuses the classes it does not hold.
                columnInfo = mediator.createColumnInfo(clazz, new OsSchemaInfo(mediator.getExpectedObjectSchemaInfoMap().values()));
            } else if (namedClasses.contains(clazz)) {
                columnInfo = new ColumnInfo(new OsObjectSchemaInfo(clazz));
            } else {
                throw new IllegalArgumentException(clazz + " is not part of the schema for this Realm.");
            }
            columnInfos.put(clazz, columnInfo);
        }
        return columnInfo;
    }

    public static class Builder {
        private String name = "default.realm";
        private long schemaVersion;
        private boolean deleteRealmIfMigrationNeeded;
        private final List<Object> modules = new ArrayList<>();

        public Builder name(String name) {
            if (name == null || name.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.name = name;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher.");
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            this.deleteRealmIfMigrationNeeded = true;
            return this;
        }

        /** Replaces the modules; null entries (no default module) are skipped. */
        public Builder modules(Object baseModule, Object... additionalModules) {
            modules.clear();
            modules.add(baseModule);
            modules.addAll(Arrays.asList(additionalModules));
            modules.removeIf(module -> module == null);
            return this;
        }

        public RealmConfiguration build() {
            RealmProxyMediator mediator = null;
            Set<Class<?>> namedClasses = new HashSet<>();
            for (Object module : modules) {
                RealmModule spec = module.getClass().getAnnotation(RealmModule.class);
                if (spec == null) {
                    throw new IllegalArgumentException(module.getClass() + " is not a RealmModule.");
                }
                if (spec.allClasses()) {
                    mediator = loadMediator(module.getClass());
                } else {
                    namedClasses.addAll(Arrays.asList(spec.classes()));
                }
            }
            return new RealmConfiguration(this, mediator, namedClasses);
        }

        private static RealmProxyMediator loadMediator(Class<?> module) {
            try {
                Constructor<?> constructor = Class.forName("io.realm." + module.getSimpleName() + "Mediator").getDeclaredConstructor();
                constructor.setAccessible(true);
                return (RealmProxyMediator) constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No mediator was generated for " + module.getName(), e);
            }
        }
    }
}

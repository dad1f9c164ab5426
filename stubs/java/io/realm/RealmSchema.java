// Stand-in for Realm's RealmSchema: the column info of the classes a configuration's modules hold.
package io.realm;

import io.realm.internal.ColumnInfo;

public class RealmSchema {
    private final RealmConfiguration configuration;

    RealmSchema(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    /** Refuses a class outside the configuration's modules. */
    public ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        return configuration.getColumnInfo(clazz);
    }
}

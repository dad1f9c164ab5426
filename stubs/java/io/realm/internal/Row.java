// Stand-in for Realm's Row: one stored object, its column values copied out of the model.
package io.realm.internal;

import io.realm.RealmModel;

import java.util.HashMap;
import java.util.Map;

public final class Row {
    private final Class<? extends RealmModel> modelClass;
    private final Map<String, Object> values = new HashMap<>();

    public Row(Class<? extends RealmModel> modelClass) {
        this.modelClass = modelClass;
    }

    public Class<? extends RealmModel> getModelClass() {
        return modelClass;
    }

    /** A column's value; a list of linked models is held as a List of their Rows. */
    public Object get(String column) {
        return values.get(column);
    }

    public void set(String column, Object value) {
        values.put(column, value);
    }
}

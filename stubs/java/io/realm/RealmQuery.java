// Stand-in for Realm's RealmQuery: equality conditions over the stored rows of one class.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Only equality conditions on strings and integers exist, and findAll returns a fixed list of
 * copies, unlike Realm's results, which update as the data changes.
 */
public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;
    private final ColumnInfo columnInfo;
    private final List<String> fieldNames = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.columnInfo = realm.getSchema().getColumnInfo(clazz);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return addEqual(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return addEqual(fieldName, value);
    }

    private RealmQuery<E> addEqual(String fieldName, Object value) {
        if (!columnInfo.hasColumn(fieldName)) {
            throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '" + clazz.getSimpleName() + "'.");
        }
        fieldNames.add(fieldName);
        values.add(value);
        return this;
    }

    /** The first match in insertion order, or null. */
    public E findFirst() {
        List<Row> rows = matches();
        return rows.isEmpty() ? null : realm.newObject(clazz, rows.get(0));
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, clazz, matches());
    }

    private List<Row> matches() {
        realm.checkOpen();
        List<Row> found = new ArrayList<>();
        for (Row row : realm.rows(clazz)) {
            boolean match = true;
            for (int i = 0; match && i < fieldNames.size(); i++) {
                match = Objects.equals(row.get(fieldNames.get(i)), values.get(i));
            }
            if (match) {
                found.add(row);
            }
        }
        return found;
    }
}

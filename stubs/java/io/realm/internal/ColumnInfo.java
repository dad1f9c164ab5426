// Stand-in for Realm's ColumnInfo: the columns of one class as a Realm's schema holds them.
package io.realm.internal;

import java.lang.reflect.Field;
import java.util.List;

public class ColumnInfo {
    private final OsObjectSchemaInfo objectSchemaInfo;

    public ColumnInfo(OsObjectSchemaInfo objectSchemaInfo) {
        this.objectSchemaInfo = objectSchemaInfo;
    }

    public List<Field> getFields() {
        return objectSchemaInfo.getFields();
    }

    public Field getPrimaryKey() {
        return objectSchemaInfo.getPrimaryKey();
    }

    public boolean hasColumn(String name) {
        for (Field field : getFields()) {
            if (field.getName().equals(name)) {
                return true;
            }
        }
        return false;
    }
}

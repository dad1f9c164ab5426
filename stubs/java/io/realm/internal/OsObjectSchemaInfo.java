// Stand-in for Realm's OsObjectSchemaInfo: the columns of one model class, read from its public fields.
package io.realm.internal;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class OsObjectSchemaInfo {
    private final Class<? extends RealmModel> modelClass;
    private final List<Field> fields = new ArrayList<>();
    private Field primaryKey;

    public OsObjectSchemaInfo(Class<? extends RealmModel> modelClass) {
        this.modelClass = modelClass;
        // Only public fields are read here, and @Ignore is not checked. Realm's schema also covers
        // private fields and leaves ignored ones out.
        for (Field field : modelClass.getFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                fields.add(field);
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    primaryKey = field;
                }
            }
        }
    }

    public String getClassName() {
        return modelClass.getSimpleName();
    }

    public Class<? extends RealmModel> getModelClass() {
        return modelClass;
    }

    public List<Field> getFields() {
        return Collections.unmodifiableList(fields);
    }

    /** The @PrimaryKey field, or null when the class has none. */
    public Field getPrimaryKey() {
        return primaryKey;
    }
}

/*
 * saveData chooses the put method by the runtime type of value. getData chooses the get method by
 * the type of defValue, so a key must be read with a default of the same type it was written with.
 */
package com.base.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in the app's shared preferences; the default's type picks how a value is read.
 */
public class SharedUtils {

    /**
     * Every key lives in this one preferences file, opened in private mode.
     */
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveData(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type is stored as its toString, so a Double 1.5 becomes "1.5". A null
            // value writes a null string, which removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to disk asynchronously and returns at once.
        editor.apply();
    }

    public static Object getData(Context context, String key, Object defValue) {
        SharedPreferences preferences = getPreferences(context);
        if (defValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Long) {
            return preferences.getLong(key, (Long) defValue);
        } else if (defValue instanceof Float) {
            return preferences.getFloat(key, (Float) defValue);
        }
        // A null defValue falls through to a string read. Reading a key stored as another type
        // throws ClassCastException.
        return preferences.getString(key, defValue == null ? null : defValue.toString());
    }
}

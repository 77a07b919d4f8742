/*
 * Stores and reads simple values in the private preferences file "share_data", choosing the typed
 * accessor from the runtime type of the value or the default. A key must be read with a default of
 * the same type it was written with; reading a string key with an Integer default makes
 * SharedPreferences throw ClassCastException.
 */
package com.sybetra.music.training.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values are stored and read with the type of the given value or default.
 */
public class SharedPreferencesUtils {

    private static final String FILE_NAME = "share_data";

    public static void setParam(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Every other type, including Double and null, is stored as its String.valueOf text;
            // null becomes "null".
            editor.putString(key, String.valueOf(value));
        }
        // apply writes to disk in the background, but the in-memory value is visible to getParam
        // at once.
        editor.apply();
    }

    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // Unmatched defaults read a String; a null default becomes the default text "null".
        return sp.getString(key, String.valueOf(defaultObject));
    }
}

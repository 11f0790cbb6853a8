/*
 * Stores values in one private preferences file. setParam picks the typed putter from the value's
 * runtime class, and getParam picks the typed getter from the default's class. A key must
 * therefore be read with a default of the type it was written as; the token key, read with "" as
 * default, must hold a String.
 */
package com.mibelix.government.enterprise.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存（文件 mibelix_zhengqi，推送的 clientid 也存在这里），值的类型由默认值/传入值决定
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "mibelix_zhengqi";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setParam(Context context, String key, Object object) {
        SharedPreferences.Editor editor = getSp(context).edit();
        // Integer, Boolean, Float and Long keep their types; anything else, such as a Double, is
        // stored as its toString text.
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // putString with a null value acts as removing the key.
            editor.putString(key, object == null ? null : object.toString());
        }
        // apply updates memory at once and writes the file in the background, so a following
        // getParam already sees the value.
        editor.apply();
    }

    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = getSp(context);
        if (defaultObject instanceof Integer) {
            // Reading a key stored as another type with an Integer default throws
            // ClassCastException.
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // Any other default, including null, reads the key as a String; a null default gives null
        // for a missing key.
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    public static void removeParam(Context context, String key) {
        getSp(context).edit().remove(key).apply();
    }
}

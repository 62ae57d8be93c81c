/*
 * Reads and writes app settings through one private SharedPreferences file; put picks the typed
 * setter from the value's runtime class, and putValue and putInt both lead to it.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App settings, all kept in one SharedPreferences file. The put methods store a value under the
 * type it has.
 */
public class PrefUtils {

    public static final String FILE_NAME = "config";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    /**
     * Null removes the key; any other type, say a Double 1.5, is stored as the string "1.5" and
     * can be read back only with getString.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value.toString());
        }
        // apply writes to disk in the background; reads through prefs see the change at once.
        editor.apply();
    }

    public static void putValue(Context context, String key, Object value) {
        put(context, key, value);
    }

    /**
     * The int is boxed to Integer, so it takes the putInt branch.
     */
    public static void putInt(Context context, String key, int value) {
        put(context, key, value);
    }
}

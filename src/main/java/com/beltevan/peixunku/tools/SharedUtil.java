/*
 * Thin static wrappers over SharedPreferences. Each method opens its own Editor, applies one
 * change and calls commit(), which writes synchronously before returning. Reads go through
 * getInfo, which returns an empty string instead of null for missing keys.
 */
package com.beltevan.peixunku.tools;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class SharedUtil {

    /**
     * Chosen at compile time whenever the value is statically a String, so it takes priority over
     * the Object overload.
     */
    public static void commitInfo(SharedPreferences share, String name, String value) {
        Editor editor = share.edit();
        editor.putString(name, value);
        editor.commit();
    }

    /**
     * 更新SharedPreferences里面一项信息
     *
     * @param share
     * @param name
     * @param value
     */
    public static void commitInfo(SharedPreferences share, String name, Object value) {
        Editor editor = share.edit();
         // Only one branch can match because the boxed types don't overlap. Any other type, such
         // as Double, or a null value, matches none, and commit() then saves nothing.
         if (value instanceof String) {
            editor.putString(name, (String) value);
        } if (value instanceof Boolean) {
            editor.putBoolean(name, (Boolean) value);
        } if (value instanceof Integer) {
            editor.putInt(name, (Integer) value);
        } if (value instanceof Long) {
            editor.putLong(name, (Long) value);
        } if (value instanceof Float) {
            editor.putFloat(name, (Float) value);
        }
        // The boolean that commit() returns is dropped, so a failed write goes unreported.
        editor.commit();
    }

    /**
     * 清除所有信息
     *
     * @param share
     */
    public static void clearInfo(SharedPreferences share) {
        Editor editor = share.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * 清除某一项信息
     *
     * @param share
     */
    public static void clearInfo(SharedPreferences share, String key) {
        Editor editor = share.edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * 获取保存的某一项信息
     *
     * @param name
     * @return
     */
    public static String getInfo(SharedPreferences share, String name) {
        String cache = "";
        // A missing key yields "" rather than the default. A key stored as a non-String still
        // makes getString throw ClassCastException.
        if (share.contains(name)) {
            cache = share.getString(name, "");
        }
        return cache;
    }
}

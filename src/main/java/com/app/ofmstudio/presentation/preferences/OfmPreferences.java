/*
 * Static helpers over one private SharedPreferences file named "OfmPreferences", so a value
 * written under a key by one caller is read by any other caller using that key. Each write uses
 * commit(), which writes synchronously before returning. Each read falls back to a fixed default
 * when the key is absent: "" for strings, false for booleans and 0 for numbers.
 */
package com.app.ofmstudio.presentation.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OfmPreferences {

    /**
     * Looked up again on every call; MODE_PRIVATE keeps the file private to this app.
     */
    private static SharedPreferences getPreference(Context context) {
        return context.getSharedPreferences(
                "OfmPreferences", Context.MODE_PRIVATE);
    }

    public static void putString(@Nullable Context context, @NonNull String key,
                                 @Nullable String value) {
        getPreference(context).edit().putString(key, value).commit();
    }

    public static @NonNull
    String readString(@Nullable Context context, @NonNull String key) {
        return getPreference(context).getString(key, "");
    }

    public static void putBoolean(@Nullable Context context,
                                  @NonNull String key, @Nullable Boolean value) {
        getPreference(context).edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(@Nullable Context context,
                                     @NonNull String key) {
        return getPreference(context).getBoolean(key, false);
    }

    public static void putInteger(@Nullable Context context, @NonNull String key, int value) {
        getPreference(context).edit().putInt(key, value).commit();
    }

    public static int readInt(@Nullable Context context, @NonNull String key) {
        return getPreference(context).getInt(key, 0);
    }

    public static void putLong(@Nullable Context context, @NonNull String key, long value) {
        getPreference(context).edit().putLong(key, value).commit();
    }

    public static long readLong(@Nullable Context context, @NonNull String key) {
        return getPreference(context).getLong(key, 0);
    }

    public static void clearAllPreference(@Nullable Context context) {
        // Removes every key, after which all reads return their defaults, so "isSession" reads
        // false.
        getPreference(context).edit().clear().commit();
    }

}

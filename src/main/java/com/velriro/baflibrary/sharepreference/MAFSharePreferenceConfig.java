/*
 * Every method delegates to one SharedPreferences file, opened with MODE_PRIVATE under the given
 * name. Two instances opened with the same name therefore read and write the same data.
 */
package com.velriro.baflibrary.sharepreference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * MAFShaPreferIConfig kept in one named SharedPreferences file; every write is applied at once.
 */
public class MAFSharePreferenceConfig implements MAFShaPreferIConfig {

    private final SharedPreferences preferences;

    public MAFSharePreferenceConfig(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Override
    public int getInt(String key, int defValue) {
        // SharedPreferences throws ClassCastException if this key holds a value of a different
        // type.
        return preferences.getInt(key, defValue);
    }

    @Override
    public void setInt(String key, int value) {
        // apply changes the in-memory copy at once and writes to disk in the background, so a read
        // right after sees the new value, but a process crash may lose it.
        preferences.edit().putInt(key, value).apply();
    }

    @Override
    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    @Override
    public void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    @Override
    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    @Override
    public void setLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    @Override
    public void clear() {
        // This removes the keys of this named file only; other preference files keep their data.
        preferences.edit().clear().apply();
    }
}

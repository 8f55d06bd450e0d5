/*
 * Each call reads or writes one key; a getter returns defValue when its key is absent, and clear
 * removes every key.
 */
package com.velriro.baflibrary.sharepreference;

/**
 * A key-value store of the app's settings.
 */
public interface MAFShaPreferIConfig {

    int getInt(String key, int defValue);

    void setInt(String key, int value);

    String getString(String key, String defValue);

    void setString(String key, String value);

    long getLong(String key, long defValue);

    void setLong(String key, long value);

    void clear();
}

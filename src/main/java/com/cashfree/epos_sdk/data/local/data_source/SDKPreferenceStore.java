/*
 * Keeps the SDK preferences in an in-memory map that storeValue and removeValue change without
 * touching disk; archive replaces the SharedPreferences file with a given map, and restore merges
 * the file back into the map.
 */
package com.cashfree.epos_sdk.data.local.data_source;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's preferences: kept in memory while the app runs; archive writes them to the
 * SharedPreferences file and restore reads them back.
 */
public class SDKPreferenceStore implements SDKPreferencesDataSource {

    private static final String FILENAME = "CFSDKPreferences";

    private final HashMap<String, Object> prefs = new HashMap<>();

    @Override
    public void storeValue(String key, Object obj) {
        prefs.put(key, obj);
    }

    @Override
    public void removeValue(String key) {
        prefs.remove(key);
    }

    @Override
    public Object getValue(String key, Object defaultVal) {
        // Uses containsKey rather than a null check, so a key stored with null returns null, not
        // defaultVal.
        return prefs.containsKey(key) ? prefs.get(key) : defaultVal;
    }

    @Override
    public HashMap<String, Object> getprefs() {
        // Returns the live map, not a copy; changes through it change this store.
        return prefs;
    }

    @Override
    public void archive(Context context, HashMap<String, Object> data) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE).edit();
        // Clearing first makes the file hold exactly the archived entries; keys absent from data
        // are deleted.
        editor.clear();
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Boolean) {
                editor.putBoolean(entry.getKey(), (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(entry.getKey(), (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(entry.getKey(), (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(entry.getKey(), (Float) value);
            } else if (value != null) {
                editor.putString(entry.getKey(), value.toString());
            }
        }
        // apply writes to disk in the background.
        editor.apply();
    }

    @Override
    public HashMap<String, Object> restore(Context context) {
        Map<String, ?> stored = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE).getAll();
        // File entries overwrite same-named keys in memory; keys only in memory are kept.
        prefs.putAll(stored);
        return prefs;
    }
}

/*
 * A key-value preference store that can also save a snapshot of its whole map to a Context-backed
 * archive and read it back.
 */
package com.cashfree.epos_sdk.data.local.data_source;

import android.content.Context;

import java.util.HashMap;

public interface SDKPreferencesDataSource {
    public void storeValue(String key, Object obj);
    public void removeValue(String key);
    public Object getValue(String key, Object defaultVal);
    public HashMap<String, Object> getprefs();
    public void archive(Context context, HashMap<String, Object> data);
    public HashMap<String, Object> restore(Context context);
}

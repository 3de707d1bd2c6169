/*
 * Forwards each call to an SDKPreferenceStore created in the constructor. archive takes the
 * store's full current map from getprefs and passes it with the Context to the data source's
 * archive.
 */
package com.cashfree.epos_sdk.data.local.repository;

import android.content.Context;

import com.cashfree.epos_sdk.data.local.data_source.SDKPreferenceStore;
import com.cashfree.epos_sdk.data.local.data_source.SDKPreferencesDataSource;

import java.util.HashMap;

public class SDKPreferencesRepository {

    private SDKPreferencesDataSource dataSource;

    private static final String FILENAME = "CFSDKPreferences";

    public SDKPreferencesRepository(){
        dataSource = new SDKPreferenceStore();
    }

    public void storePref(String key, Object obj) {
        dataSource.storeValue(key, obj);
    }

    public Object getPref(String key, Object defaultVal) {
        return dataSource.getValue(key, defaultVal);
    }

    public void removePref(String key) {
        dataSource.removeValue(key);
    }

    public HashMap<String, Object> getprefs() {
        return dataSource.getprefs();
    }

    public void archive(Context context) {
        dataSource.archive(context, dataSource.getprefs());
    }

    /**
     * The map returned by the data source is not passed back, so callers receive nothing from
     * restore.
     */
    public void restore(Context context) {
        dataSource.restore(context);
    }

}

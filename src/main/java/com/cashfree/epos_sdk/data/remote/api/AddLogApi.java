/*
 * Sends a log payload by POST to the sdk-util-log endpoint through the BaseApi REST helper, with
 * an empty header map.
 */
package com.cashfree.epos_sdk.data.remote.api;

import android.content.Context;

import com.cashfree.epos_sdk.utils.CLog;

import java.util.HashMap;

public class AddLogApi extends BaseApi{

    private static final String TAG = "CFAnalyticsApi";

    public void addLog(Context context, String environment, HashMap<String, String> logJson, final APISuccessListener success, final APIErrorListener err) {
        // "TEST" inserts "billpay/", giving base + "billpay/sdk-util-log?"; any other value gives
        // base + "sdk-util-log?". A null environment throws NullPointerException here.
        String url = getBaseUrl(environment) +
                (environment.equals("TEST") ? "billpay/" : "")
                +"sdk-util-log?";
        CLog.d(TAG, url);
        HashMap<String, String> map = new HashMap<>();

        getRestImpl().makePOSTCall(context,

                url, map, logJson,
                success, err);
    }
}

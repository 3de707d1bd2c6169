/*
 * Declares the HTTP operations the SDK uses: a GET with or without headers and a POST with headers
 * and parameters. Each method is void and reports its outcome later through the success or error
 * listener passed in.
 */
package com.cashfree.epos_sdk.data.remote.rest;

import android.content.Context;

import com.cashfree.epos_sdk.data.remote.api.APIErrorListener;
import com.cashfree.epos_sdk.data.remote.api.APISuccessListener;

import java.util.Map;

public interface RestInterface {
    void makeGETCall(Context context, String url, APISuccessListener successListener, APIErrorListener errorListener);
    void makeGETCall(Context context, String url, Map<String,String> headers, APISuccessListener successListener, APIErrorListener errorListener);
    void makePOSTCall(Context context, String url, Map<String,String> headers, Map<String, String> params, APISuccessListener successListener, APIErrorListener errorListener);
}

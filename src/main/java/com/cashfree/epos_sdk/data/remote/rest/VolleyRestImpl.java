/*
 * Carries out RestInterface calls with Volley. Each call builds a fresh request queue from the
 * given Context, drops any cached entry for the URL, turns caching off and sets a 20-second retry
 * policy before queueing, so every call goes to the network. Volley then invokes the success
 * listener with the body as text or the error listener with the error's message; either listener
 * may be null and is then skipped.
 */
package com.cashfree.epos_sdk.data.remote.rest;

import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.cashfree.epos_sdk.data.remote.api.APIErrorListener;
import com.cashfree.epos_sdk.data.remote.api.APISuccessListener;
import com.cashfree.epos_sdk.utils.CLog;

import java.util.Map;

import org.json.JSONObject;

public class VolleyRestImpl implements RestInterface {

    private static String TAG = "VolleyRestImpl";

    public final static String FORM_URLENCODED_UTF_8 = "application/x-www-form-urlencoded; charset=UTF-8";

    @Override
    public void makePOSTCall(Context context, String url, final Map<String, String> headers, Map<String, String> params, final APISuccessListener successListener, final APIErrorListener errorListener) {

        RequestQueue rq = Volley.newRequestQueue(context);

        // With a non-null JSON body this JsonObjectRequest constructor sends a POST; the params
        // map becomes the JSON body, e.g. a map of amount to "10" is sent as {"amount":"10"}.
        JsonObjectRequest request = new JsonObjectRequest(url, new JSONObject(params), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (successListener != null) {
                    // The parsed JSONObject is turned back into text so the listener always
                    // receives a String, matching the GET methods.
                    successListener.onSuccess(response.toString());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (errorListener != null) {
                    // The message can be null and is passed on unchanged; only the log line below
                    // substitutes a fallback.
                    errorListener.onError(error.getMessage());
                }
                CLog.e(TAG, error.getMessage() != null ? error.getMessage() : "volley error");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                // Hands the caller's map to Volley as the complete header set in place of Volley's
                // default empty headers.
                return headers;
            }
        };

        // Removing the cached entry and disabling caching means a repeated call to the same URL,
        // such as a status poll, never gets a stored response.
        rq.getCache().remove(url);
        request.setShouldCache(false);
        // 20000 ms initial timeout and up to 5 retries, so at most 6 attempts; Volley grows the
        // timeout by timeout × 1.0 on each retry, giving 20 s, 40 s, 80 s and so on.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 5, 1.0f));

        // getBody and getHeaders declare AuthFailureError, hence the try; a failure here only
        // skips the debug logging and the request is still queued.
        try {
            if (request.getBody() != null)
                Log.d(TAG, new String(request.getBody()));

            if (request.getHeaders() != null)
                Log.d(TAG, "" + request.getHeaders());
        } catch (AuthFailureError authFailureError) {
            authFailureError.printStackTrace();
        }

        // The queue starts dispatching when it is created, so adding the request is all that is
        // needed to send it.
        rq.add(request);
    }

    /**
     * GET without custom headers; the body is delivered as a raw string, not parsed JSON.
     */
    @Override
    public void makeGETCall(Context context, String url, final APISuccessListener successListener, final APIErrorListener errorListener) {

        RequestQueue rq = Volley.newRequestQueue(context);

        StringRequest request = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (successListener != null) {
                            successListener.onSuccess(response);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (errorListener != null) {
                            errorListener.onError(error.getMessage());
                        }
                        // Errors here are logged at debug level, whereas the POST path logs them
                        // as errors through CLog.
                        Log.d(TAG, error.getMessage() != null ? error.getMessage() : "volley error");
                    }
                });

        rq.getCache().remove(url);
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 5, 1.0f));

        rq.add(request);
    }

    /**
     * Same as the three-argument GET but sends the given headers through getHeaders.
     */
    @Override
    public void makeGETCall(Context context, String url, final Map<String, String> headers, final APISuccessListener successListener, final APIErrorListener errorListener) {

        RequestQueue rq = Volley.newRequestQueue(context);

        StringRequest request = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (successListener != null) {
                            successListener.onSuccess(response);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (errorListener != null) {
                            errorListener.onError(error.getMessage());
                        }
                        Log.d(TAG, error.getMessage() != null ? error.getMessage() : "volley error");
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                return headers;
            }
        };

        rq.getCache().remove(url);
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 5, 1.0f));

        rq.add(request);
    }
}

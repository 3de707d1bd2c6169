/*
 * Sends one asynchronous JSON request through OkHttp. SignatureInterceptor adds the auth and
 * signature headers to the body, and CustomDnsResolver resolves host names.
 */
package com.belnonor.verification;

import com.belnonor.verification.constant.Constants;

import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

class HttpClient {
    protected static void send(HttpRequest httpRequest, Callback callback) {

        CustomDnsResolver customDns = new CustomDnsResolver();

        // A fresh client is built per call. OkHttp's silent retry on connection failure is turned
        // off, so a failed connection goes straight to the callback's onFailure. Reads and writes
        // time out after 5 seconds, and connecting times out after 10.
        OkHttpClient client = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(false)
                    .readTimeout(5000L, TimeUnit.MILLISECONDS)
                    .writeTimeout(5000L, TimeUnit.MILLISECONDS)
                    .connectTimeout(10L, TimeUnit.SECONDS)
                    .addInterceptor(new SignatureInterceptor(httpRequest.getCredentials()))
                    .dns(customDns)
                    .build();

        // The body string must not be null, since its bytes are taken here.
        RequestBody body = RequestBody.create(Constants.JSON, httpRequest.getBody().getBytes());

        Request.Builder builder = new Request.Builder().url(httpRequest.getUrl());

        switch (httpRequest.getMethod()) {


            case PUT:
                builder.put(body);
                break;
            case POST:
                builder.post(body);
                break;
            default:
                break;
        }

        // enqueue returns at once; the callback runs later on an OkHttp thread.
        client.newCall(builder.build()).enqueue(callback);
    }
}

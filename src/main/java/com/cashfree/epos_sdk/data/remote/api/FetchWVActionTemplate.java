/*
 * Fetches the sdk-util-js template for an app id with a GET through the BaseApi REST helper.
 */
package com.cashfree.epos_sdk.data.remote.api;

import android.content.Context;

public class FetchWVActionTemplate extends BaseApi {

    private static final String TAG = "FetchWVActionTemplate";

    public void fetchTemplate(Context ctx, String env, String appId,
                              APISuccessListener success, APIErrorListener error){

        String url = getUrl(env,appId);

        getRestImpl().makeGETCall(ctx,url,success,error);
    }

    private String getUrl(String env, String appId){
        String version = "1.0";

        // For env "TEST" and appId "A" this gives base +
        // "billpay/sdk-util-js?version=1.0&appId=A". The appId is inserted as given.
        return String.format("%s%ssdk-util-js?version=%s&appId=%s",getBaseUrl(env), (env.equals("TEST") ? "billpay/" : ""),version,appId);

    }
}

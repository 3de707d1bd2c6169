/*
 * Checks an order's status with a GET to eposapi/v1/orders/<eposOrderId>/status, using headers
 * built from the bundle's appId and tokenData.
 */
package com.cashfree.epos_sdk.data.remote.api;

import android.content.Context;
import android.os.Bundle;

/**
 * API to verify order status
 */

public class VerifyOrderApi extends BaseApi {

    private static final String TAG = "VerifyOrderApi";
    public static final String EPOS_ORDER_ID = "eposOrderId";
    private static final String KEY_TOKEN = "token";

    public void verifyPayment(Context context, String environment, CreateOrderApi.OrderType orderType, Bundle orderData, final APISuccessListener success, final APIErrorListener err) {

        // If eposOrderId is absent, the concatenation places the text "null" in the path.
        String url = getBaseUrl(environment) + getOrderVerifyPath(orderData.getString(EPOS_ORDER_ID));

        getRestImpl().makeGETCall(context,url,getHeaders(orderData.getString("appId"), orderData.getString("tokenData")),success,err);
    }

    private String getOrderVerifyPath(String eposOrderId) {
        return "eposapi/v1/orders/"+eposOrderId+"/status";
    }


}

/*
 * Asks the server to drop an order. cancelOrder builds the status/drop URL from the bundle's
 * eposOrderId and the headers from appId and jwtToken. It then POSTs a body of jwtToken and
 * transactionId through the BaseApi REST helper with the caller's listeners.
 */
package com.cashfree.epos_sdk.data.remote.api;

import android.content.Context;
import android.os.Bundle;

import com.cashfree.epos_sdk.utils.CLog;

import java.util.HashMap;
import java.util.Map;

/**
 * Call order cancellation API
 */

public class CancelOrderApi extends BaseApi {

    private static final String TAG = "CancelOrderApi";

    public static final String KEY_TXN_ID = "transactionId";

    public void cancelOrder(Context context, String env, CreateOrderApi.OrderType ordertype, final Bundle orderData, final APISuccessListener success, final APIErrorListener err) {
        String url = getBaseUrl(env) + getOrderCancellationPath(orderData.getString("eposOrderId"),ordertype);

        CLog.d(TAG, "Cancel Order Request Header : ");
        getRestImpl().makePOSTCall(context, url, getHeaders(orderData.getString("appId"),
                (orderData.getString("jwtToken"))), getOrderCancellationParams(orderData), success, err);
    }


    private Map<String, String> getOrderCancellationParams(final Bundle orderData) {
        CLog.d("CancelOrderApi", "Order Cancellation API params");
        final Map<String, String> map = new HashMap<>();
        String jwtToken = orderData.getString("jwtToken");
        // Bundle.getString returns null for an absent key, and HashMap keeps that null value.
        String transactionId = orderData.getString("transactionId");
        map.put("jwtToken", jwtToken);
        // The token itself is kept out of the log
        CLog.d(TAG, "appId" + (jwtToken != null ? "<provided>" : "null"));
        map.put("transactionId", transactionId);
        CLog.d(TAG, "transactionId" + transactionId);
        return map;
    }

    /**
     * Neither case changes the path, so every order type gives the same path, e.g. id "E1" gives
     * "eposapi/v1/orders/E1/status/drop". A null ordertype throws NullPointerException at the
     * switch.
     */
    private String getOrderCancellationPath(String eposOrderId, CreateOrderApi.OrderType ordertype) {
        String orderpath = "";

        switch (ordertype)
        {
            case QR:
                break;
            case REMOTE_LINK:
                break;
        }
        orderpath = "eposapi/v1/orders/" + eposOrderId + "/status/drop";
        return orderpath;

    }


}

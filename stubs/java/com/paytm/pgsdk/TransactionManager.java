/*
 * Stand-in for com.paytm.pgsdk.TransactionManager of Paytm's appinvokesdk, which no registry this
 * build reaches serves. The real SDK hands the payment to the Paytm app (or Paytm's payment page)
 * by intent and reports the outcome through the callback. That part of the SDK is not here, so
 * this stand-in never takes a payment: startTransaction answers at once that the transaction was
 * not completed (status TXN_FAILURE, unpaid), through onTransactionCancel, and nothing is charged
 * or recorded as paid.
 */
package com.paytm.pgsdk;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;

public class TransactionManager {
    private final PaytmOrder order;
    private final PaytmPaymentTransactionCallback callback;
    private boolean appInvokeEnabled = true;

    public TransactionManager(PaytmOrder order, PaytmPaymentTransactionCallback callback) {
        this.order = order;
        this.callback = callback;
    }

    public void setAppInvokeEnabled(boolean appInvokeEnabled) {
        this.appInvokeEnabled = appInvokeEnabled;
    }

    public boolean isAppInvokeEnabled() {
        return appInvokeEnabled;
    }

    public void startTransaction(Activity activity, int requestCode) {
        Bundle response = new Bundle();
        Map<String, String> params = order.getRequestParamMap();
        if (params != null) {
            String orderId = params.get("ORDER_ID");
            if (orderId != null) {
                response.putString("ORDERID", orderId);
            }
            String mid = params.get("MID");
            if (mid != null) {
                response.putString("MID", mid);
            }
        }
        response.putString("STATUS", "TXN_FAILURE");
        response.putString("RESPMSG", "Paytm payment is not available in this build; the order is not paid");
        callback.onTransactionCancel("Paytm payment is not available in this build", response);
    }
}

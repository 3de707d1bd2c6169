/*
 * Stand-in for com.paytm.pgsdk.PaytmOrder of Paytm's appinvokesdk, which no registry this build
 * reaches serves. Holds the order parameters (MID, ORDER_ID, TXN_AMOUNT, CHECKSUMHASH ...) that
 * the checkout hands to TransactionManager.
 */
package com.paytm.pgsdk;

import java.util.HashMap;
import java.util.Map;

public class PaytmOrder {
    private final HashMap<String, String> requestParamMap;

    public PaytmOrder(HashMap<String, String> requestParamMap) {
        this.requestParamMap = requestParamMap;
    }

    public Map<String, String> getRequestParamMap() {
        return requestParamMap;
    }
}

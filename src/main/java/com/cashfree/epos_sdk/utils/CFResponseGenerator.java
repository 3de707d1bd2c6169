/*
 * Ends an activity with a result Intent tagged by RESP_TYPE, carrying either a transaction status
 * and message or a caller's key-value map. Every method sets RESULT_OK, even for failure and
 * cancel, so the receiver must read the txStatus extra to tell outcomes apart. Each method
 * finishes the activity after setting the result.
 */
package com.cashfree.epos_sdk.utils;

import android.app.Activity;
import android.content.Intent;

import java.util.Map;

public class CFResponseGenerator {
    public static final String RESP_TYPE = "TYPE";
    public static final String CASH_FREE_RESPONSE = "CASH_FREE_RESPONSE";
    private static final String KEY_TXN_STATUS = "txStatus";
    private static final String KEY_TXN_MESSAGE = "txMsg";

    /**
     * Puts txMsg even when it is null or empty, unlike sendCancelledResponse.
     */
    public static void sendFailureResponse(Activity context, String txMsg) {
        Intent i = new Intent();
        i.putExtra(RESP_TYPE, CASH_FREE_RESPONSE);
        i.putExtra(KEY_TXN_STATUS,TxnState.FAILED.name());
        i.putExtra(KEY_TXN_MESSAGE, txMsg);
        context.setResult(Activity.RESULT_OK, i);
        context.finish();
    }

    public static void sendCancelledResponse(Activity context, String txMsg) {
        Intent i = new Intent();
        i.putExtra(RESP_TYPE, CASH_FREE_RESPONSE);
        i.putExtra(KEY_TXN_STATUS,TxnState.CANCELLED.name());
        // The message extra is left out when txMsg is null or empty, so the receiver then finds no
        // txMsg key.
        if (txMsg != null && !txMsg.isEmpty())
            i.putExtra(KEY_TXN_MESSAGE, txMsg);
        context.setResult(Activity.RESULT_OK, i);
        context.finish();
    }

    /**
     * Adds no status of its own; the map's entries become string extras. Entries are added after
     * the marker, so a key equal to RESP_TYPE would overwrite it.
     */
    public static void sendCFResponse(Activity context, Map<String, String> response) {
        Intent i = new Intent();
        i.putExtra(RESP_TYPE, CASH_FREE_RESPONSE);
        for (Map.Entry<String, String> entry : response.entrySet()) {
            i.putExtra(entry.getKey(), entry.getValue());
        }
        context.setResult(Activity.RESULT_OK, i);
        context.finish();
    }

}

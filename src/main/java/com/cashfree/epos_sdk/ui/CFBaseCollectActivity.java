/*
 * Base screen for collecting a payment: it keeps the order's Intent extras, polls the server for
 * the transaction status and ends the flow with a success, failure or cancelled result. Subclasses
 * set startTime and call verifyPayment; each poll whose status is neither final nor past the time
 * limit schedules another poll 2.5 s later, and setting cancelVerification stops the loop. Network
 * errors, unreadable JSON, a final status and a confirmed user cancel each set cancelVerification
 * and hand a result to CFResponseGenerator.
 */
package com.cashfree.epos_sdk.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cashfree.epos_sdk.R;
import com.cashfree.epos_sdk.data.remote.api.APIErrorListener;
import com.cashfree.epos_sdk.data.remote.api.APISuccessListener;
import com.cashfree.epos_sdk.data.remote.api.CreateOrderApi;
import com.cashfree.epos_sdk.data.remote.api.VerifyOrderApi;
import com.cashfree.epos_sdk.utils.CFResponseGenerator;
import com.cashfree.epos_sdk.utils.CLog;
import com.cashfree.epos_sdk.utils.TxnState;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CFBaseCollectActivity extends AppCompatActivity {

    public static final String TAG = "CFBaseCollectActivity";

    /**
     * Static, so shared by every instance of every subclass; the latest screen to set it defines
     * the start of the five-minute polling window.
     */
    protected static long startTime;
    /**
     * The Intent extras; stays null when the Intent has none or they are empty.
     */
    protected Bundle orderDetails;
    protected CreateOrderApi.OrderType currentOrderType;
    /**
     * Once true, verifyPayment returns without sending a request, which ends the polling loop.
     */
    boolean cancelVerification;
    protected boolean progressDialogShowing;
    protected ProgressDialog progress;
    /**
     * Counts polls that did not end the flow; it is only logged.
     */
    private int verifyPaymentRetryCount;

    /**
     * Does not call super, so the back key never closes the screen directly; the user must confirm
     * cancellation.
     */
    @Override
    public void onBackPressed() {
        showBackAlert();
    }

    protected void storeExtras() {
        Intent i = getIntent();
        Bundle extras = i.getExtras();

        CLog.d("CFBaseCollectActivity", "Getting values from extras bundle");
        if(extras!=null && !extras.isEmpty()) {
            orderDetails = extras;
            // Defaults the currency to INR when the caller did not pass one.
            if(!extras.containsKey("orderCurrency")) {
                orderDetails.putString("orderCurrency", "INR");
            }
        }
    }

    /**
     * Verify Payment
     */
    protected void verifyPayment() {
        CLog.d("CFBaseCollectActivity","verifying Payment ....");
        // The stage comes from the stored extras; the listeners below decide whether to poll
        // again.
        if(!cancelVerification)
            new VerifyOrderApi().verifyPayment(this, orderDetails.getString("stage"), currentOrderType, orderDetails, verifyPaymentResponseListener, errorListener);
    }

    APISuccessListener verifyPaymentResponseListener = new APISuccessListener() {

        private static final String KEY_TXN_STATUS = "txStatus";

        @Override
        public void onSuccess(String response) {
            Map<String, String> paramMap = new HashMap<>();
            CLog.d("TAG","On Response payment verification");
            try {
                CLog.d("CFBaseCollectActivity", (Calendar.getInstance().getTimeInMillis() - startTime) + "");
                    JSONObject jsonResponse = new JSONObject(response);

                    // Delivers the result when txStatus equals SUCCESS, or when any txStatus
                    // arrives more than 300000 ms (5 minutes) after startTime; e.g. a PENDING
                    // status at startTime + 301000 ms is delivered as it is. A response without
                    // txStatus falls to the last branch and is polled again.
                    if (jsonResponse.has(KEY_TXN_STATUS) &&
                            (jsonResponse.get(KEY_TXN_STATUS).equals(TxnState.SUCCESS.name()) ||
                            Calendar.getInstance().getTimeInMillis() - startTime > 5*60*1000)) {

                        // Copies every field into a string map; nested values become their JSON
                        // text through string concatenation.
                        Iterator<String> iter = jsonResponse.keys();
                        while (iter.hasNext()) {
                            String key = iter.next();
                            if (key != null) {
                                jsonResponse.get(key);
                                paramMap.put(key, jsonResponse.get(key) + "");
                            }
                        }
                        CFResponseGenerator.sendCFResponse(CFBaseCollectActivity.this, paramMap);
                        cancelVerification = true;
                    } else if (jsonResponse.has("txStatus") && (jsonResponse.get("txStatus").equals(TxnState.FAILED.name()) || jsonResponse.get("txStatus").equals(TxnState.FAILURE.name()))) {
                        try {
                            // On a layout without an errorView findViewById returns null; the
                            // NullPointerException is caught so polling continues.
                            findViewById(R.id.errorView).setVisibility(View.VISIBLE);
                        } catch (NullPointerException ignore) {}
                        verifyPaymentRetryCount++;
                        CLog.d("CFBaseCollectActivity", "paymentVerification retryCount : " + verifyPaymentRetryCount);
                        // The Handler is bound to the calling thread's looper, which for Volley
                        // callbacks is the main thread.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                verifyPayment();
                            }
                        }, 2500);
                    } else {
                        verifyPaymentRetryCount++;
                        CLog.d("CFBaseCollectActivity", "paymentVerification retryCount : " + verifyPaymentRetryCount);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                verifyPayment();
                            }
                        }, 2500);
                    }
            } catch (JSONException e) {
                e.printStackTrace();
                CLog.e("CFBaseCollectActivity","onResponse(): Error in verification response JSON");
                // A body that is not valid JSON ends the flow with a failure instead of another
                // poll.
                CFResponseGenerator.sendFailureResponse(CFBaseCollectActivity.this,"Error in payment verification");
                cancelVerification = true;
            }
        }
    };

    APIErrorListener errorListener = new APIErrorListener() {
        @Override
        public void onError(String message) {
            // Any transport error ends the flow at once; the poll is not retried.
            CFResponseGenerator.sendFailureResponse(CFBaseCollectActivity.this,"Unable to process request.");
            cancelVerification = true;
        }
    };


    /**
     * The dialog cannot be cancelled by the user, so the caller must dismiss it; dismissal clears
     * progressDialogShowing.
     */
    protected void showProgress(String title, String msg) {
        progressDialogShowing = true;
        progress = new ProgressDialog(this);
        progress.setTitle(title);
        progress.setMessage(msg);
        progressDialogShowing = true;
        progress.setCancelable(false);
        progress.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                progressDialogShowing = false;
            }
        });
        progress.show();
    }

    protected void showBackAlert() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Cancel payment")
                .setMessage("Are you sure you want to cancel payment?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Yes reports a cancel with no data and stops polling; No only closes the
                        // dialog.
                        CFResponseGenerator.sendCancelledResponse(CFBaseCollectActivity.this, null);
                        cancelVerification = true;
                    }
                })
                .setNegativeButton("No", null);

        builder.show();
    }
}

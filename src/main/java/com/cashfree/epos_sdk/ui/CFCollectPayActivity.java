/*
 * Entry screen that creates an order and hands the payment to a QR or remote-link screen. The
 * COLLECT_MODE extra decides whether the user picks the type with radio buttons (NORMAL) or the
 * order is created at once (QR, REMOTE_LINK). The create-order response picks the next screen,
 * which receives all of this Intent's extras plus the new order's details, and the data that
 * screen returns is passed back to this screen's caller.
 */
package com.cashfree.epos_sdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.cashfree.epos_sdk.CFPOSService;
import com.cashfree.epos_sdk.R;
import com.cashfree.epos_sdk.data.remote.api.APIErrorListener;
import com.cashfree.epos_sdk.data.remote.api.APISuccessListener;
import com.cashfree.epos_sdk.data.remote.api.CreateOrderApi;
import com.cashfree.epos_sdk.utils.CFResponseGenerator;
import com.cashfree.epos_sdk.utils.CLog;

import org.json.JSONException;
import org.json.JSONObject;

public class CFCollectPayActivity extends CFBaseCollectActivity {

    public static final String TAG = "CFCollectPayActivity";

    /**
     * Extra keys read by CFQRActivity; EPOS_ORDER_ID is also sent to CFRemoteLinkActivity.
     */
    public static final String QR_DATA = "QR_DATA";
    public static final String EPOS_ORDER_ID = "eposOrderId";
    public static final String JWT_TOKEN = "jwtToken";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // QR is the type until a radio button or a fixed mode changes it.
        currentOrderType = CreateOrderApi.OrderType.QR;
        setContentView(R.layout.activity_cf_selection);
        // Must run before the COLLECT_MODE checks, which read orderDetails.
        storeExtras();

        // If COLLECT_MODE matches none of the three mode names, no order is created and the screen
        // only shows its layout.
        if(orderDetails.getString("COLLECT_MODE").equals(CFPOSService.CFCollectMode.NORMAL.name())) {

            final RadioButton qr = findViewById(R.id.qr);
            final RadioButton link = findViewById(R.id.link);
            // The on-screen back button is wired only in NORMAL mode; the system back key always
            // goes through onBackPressed.
            findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showBackAlert();
                }
            });

            findViewById(R.id.toggle).setVisibility(View.VISIBLE);
            findViewById(R.id.createOrderBtn).setVisibility(View.VISIBLE);

            qr.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Only the newly checked button updates the type, so the other button being
                    // unchecked has no effect.
                    if(b)
                        currentOrderType = CreateOrderApi.OrderType.QR;
                }
            });

            link.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if(b)
                        currentOrderType = CreateOrderApi.OrderType.REMOTE_LINK;
                }
            });

            findViewById(R.id.createOrderBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    createOrder(currentOrderType);
                }
            });
        }

        else if(orderDetails.getString("COLLECT_MODE").equals(CFPOSService.CFCollectMode.QR.name())) {
            createOrder(CreateOrderApi.OrderType.QR);
        }

        else if(orderDetails.getString("COLLECT_MODE").equals(CFPOSService.CFCollectMode.REMOTE_LINK.name())) {
            createOrder(CreateOrderApi.OrderType.REMOTE_LINK);
        }
    }

    protected void createOrder(CreateOrderApi.OrderType type) {
        this.currentOrderType = type;
        showProgress("Initiating Payment", "Please wait...");
        // The stage comes from the Intent directly, not from orderDetails.
        new CreateOrderApi().createOrder(this, getIntent().getStringExtra("stage"), type, orderDetails, new APISuccessListener() {
            @Override
            public void onSuccess(String response) {
                CFCollectPayActivity.this.progress.dismiss();
                try {
                    CLog.d("CFCollectPayActivity", "Create order response received");
                    JSONObject jsonResponse = new JSONObject(response);
                    // qr is checked before paymentLink, so a response with both opens the QR
                    // screen.
                    if(jsonResponse.has("qr")) {
                        Intent intent = new Intent(CFCollectPayActivity.this, CFQRActivity.class);
                        // Copies all of this screen's extras, including stage and orderAmount, so
                        // the next screen's storeExtras sees the full order.
                        intent.putExtras(getIntent());
                        // Passes only the segment after the first comma (up to any second comma)
                        // of the qr value, e.g. "x,ABC" gives "ABC"; CFQRActivity Base64-decodes
                        // it into the image.
                        intent.putExtra(CFCollectPayActivity.QR_DATA, jsonResponse.getString("qr").split(",")[1]);
                        intent.putExtra(CFCollectPayActivity.EPOS_ORDER_ID, jsonResponse.getString("eposOrderId"));
                        intent.putExtra("transactionId", jsonResponse.getString("transactionId"));
                        intent.putExtra(CFCollectPayActivity.JWT_TOKEN, jsonResponse.getString("jwtToken"));
                        // The request code 9090 is not checked in onActivityResult; any returning
                        // child is treated the same.
                        startActivityForResult(intent, 9090);
                    } else if(jsonResponse.has("paymentLink")) {
                        Intent intent = new Intent(CFCollectPayActivity.this, CFRemoteLinkActivity.class);
                        intent.putExtras(getIntent());
                        intent.putExtra(EPOS_ORDER_ID, jsonResponse.getString("eposOrderId"));
                        startActivityForResult(intent, 9090);
                    } else {
                        // A response with neither field ends the flow with a failure.
                        CFResponseGenerator.sendFailureResponse(CFCollectPayActivity.this,"Unable to process request");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CFResponseGenerator.sendFailureResponse(CFCollectPayActivity.this,"Unable to process request");
                }
            }
        }, new APIErrorListener() {
            @Override
            public void onError(String message) {
                CLog.e("CFCollectPayActivity", message + "");
                CFCollectPayActivity.this.progress.dismiss();
                // A null message becomes the text "null" through the concatenation.
                CFResponseGenerator.sendFailureResponse(CFCollectPayActivity.this, message+"");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Whatever extras the child returned are relayed as RESULT_OK regardless of request and
        // result codes; a child returning no data becomes a failure.
        if(data != null) {
            Intent intent = new Intent();
            intent.putExtras(data);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
        else {
            CFResponseGenerator.sendFailureResponse(this, "Something went wrong");
        }
    }
}

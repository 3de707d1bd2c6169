/*
 * Shows the order's QR image and amount, then polls payment status through the base class until
 * success, timeout, error or user cancel. The image comes from the QR_DATA extra set by
 * CFCollectPayActivity, and a confirmed cancel here also asks the server to cancel the QR order.
 */
package com.cashfree.epos_sdk.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cashfree.epos_sdk.R;
import com.cashfree.epos_sdk.data.remote.api.CancelOrderApi;
import com.cashfree.epos_sdk.data.remote.api.CreateOrderApi;
import com.cashfree.epos_sdk.utils.CFResponseGenerator;
import com.cashfree.epos_sdk.utils.CLog;

import java.util.Calendar;

public class CFQRActivity extends CFBaseCollectActivity {
    public static final String TAG = "CFQRActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the views are filled so orderAmount and stage are available.
        storeExtras();
        setContentView(R.layout.activity_cf_qr);

        final TextView tv2 = findViewById(R.id.tv2);

        tv2.setText(String.format("Collecting payment Rs.%s...", orderDetails.getString("orderAmount")));
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBackAlert();
            }
        });

        findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBackAlert();
            }
        });

        if (getIntent() != null && getIntent().getExtras() != null) {
            // QR_DATA is Base64 text whose decoded bytes form a bitmap image; decodeByteArray
            // returns null if they do not, leaving the view empty.
            byte[] decodedString = Base64.decode(getIntent().getStringExtra(CFCollectPayActivity.QR_DATA), Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            ((ImageView) findViewById(R.id.qr)).setImageBitmap(decodedByte);
            CLog.d("CFQRActivity","New Qr Set");
        }

        // Resets the shared five-minute window before the first poll.
        startTime = Calendar.getInstance().getTimeInMillis();
        verifyPayment();
    }

    @Override
    protected void showBackAlert() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Cancel payment")
                .setMessage("Are you sure you want to cancel payment?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The cancel request is sent with no listeners, so its outcome is ignored
                        // and the cancelled result is reported right away.
                        new CancelOrderApi().cancelOrder(getApplicationContext(), orderDetails.getString("stage"), CreateOrderApi.OrderType.QR, orderDetails, null, null);
                        CFResponseGenerator.sendCancelledResponse(CFQRActivity.this, null);
                        cancelVerification = true;
                    }
                })
                .setNegativeButton("No", null);
        // Any exception from showing the dialog is swallowed, so in that case no dialog appears
        // and the payment is not cancelled.
        try {
            builder.show();
        } catch (Exception ignore){}
    }
}

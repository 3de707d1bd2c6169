/*
 * Remote-link waiting screen: it starts the base class's status polling on creation and offers
 * back and cancel buttons that both ask for cancellation confirmation.
 */
package com.cashfree.epos_sdk.ui;

import android.os.Bundle;
import android.view.View;

import com.cashfree.epos_sdk.R;

import java.util.Calendar;

public class CFRemoteLinkActivity extends CFBaseCollectActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cf_remote_link);
        storeExtras();
        // Starts the five-minute window, then the first poll; the extras must already be stored.
        startTime = Calendar.getInstance().getTimeInMillis();
        verifyPayment();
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
    }
}

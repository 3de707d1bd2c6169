package com.belnonor.verification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

/**
 * Listens for the phone state changes that announce the incoming flash call.
 */
class FlashCallReceiverManager implements ReceiverManager {
    private boolean registered = false;

    @Override
    public void register(Context context, BroadcastReceiver receiver) {
        if (registered) return;
        // the broadcast comes from the system, outside the app
        ContextCompat.registerReceiver(context, receiver,
                new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED), ContextCompat.RECEIVER_EXPORTED);
        registered = true;
    }

    @Override
    public void unregister(Context context, BroadcastReceiver receiver) {
        if (!registered) return;
        context.unregisterReceiver(receiver);
        registered = false;
    }
}

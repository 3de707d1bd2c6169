/*
 * Registers the given receiver for incoming-SMS broadcasts and removes it again; the registered
 * flag makes a repeated register or unregister a no-op.
 */
package com.belnonor.verification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.provider.Telephony;

import androidx.core.content.ContextCompat;

/**
 * Listens for incoming SMS that carry the OTP.
 */
class SmsReceiverManager implements ReceiverManager {
    private boolean registered = false;

    @Override
    public void register(Context context, BroadcastReceiver receiver) {
        // The flag belongs to this manager, not to a receiver, so a second receiver passed while
        // one is registered is ignored.
        if (registered) return;
        // the broadcast comes from the system, outside the app
        ContextCompat.registerReceiver(context, receiver,
                new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION), ContextCompat.RECEIVER_EXPORTED);
        registered = true;
    }

    @Override
    public void unregister(Context context, BroadcastReceiver receiver) {
        if (!registered) return;
        // Only reached after a register, since unregisterReceiver throws for a receiver that is
        // not registered.
        context.unregisterReceiver(receiver);
        registered = false;
    }
}

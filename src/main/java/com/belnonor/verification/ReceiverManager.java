package com.belnonor.verification;

import android.content.BroadcastReceiver;
import android.content.Context;

/**
 * Registers a verification's receiver for the broadcasts it listens to, and removes it again.
 */
public interface ReceiverManager {
    void register(Context context, BroadcastReceiver receiver);

    void unregister(Context context, BroadcastReceiver receiver);
}

/*
 * Links a receiver manager, the current broadcast receiver and the verification that judges call
 * counts. setReceiver must come before register or unregister, because both pass the held receiver
 * to the manager.
 */
package com.belnonor.verification;

import android.content.BroadcastReceiver;
import android.content.Context;

public class ReceiverRegistrar {
    private ReceiverManager receiverManager;
    private BroadcastReceiver receiver;
    private CallLimitListener callLimitListener;

    public ReceiverRegistrar(ReceiverManager manager, CallLimitListener listener){
        this.receiverManager = manager;
        this.callLimitListener = listener;
    }

    protected void setReceiver(BroadcastReceiver receiver){
        this.receiver = receiver;
    }

    protected void register(Context context) {
        receiverManager.register(context, receiver);
    }

    protected void unregister(Context context) {
        receiverManager.unregister(context, receiver);
    }

    /**
     * Hands the receiver's report to the listener's checkCallLimit, which is the verification that
     * built this registrar.
     */
    public void forwardCallCheck(String callerId, int noOfCallsInWindow) {
        callLimitListener.checkCallLimit(callerId, noOfCallsInWindow);
    }
}

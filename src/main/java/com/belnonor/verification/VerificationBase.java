/*
 * Shared state and lifecycle for each verification type. A subclass is started by phone number and
 * gets its session in config from the start reply. After that, the dispatcher drives its start(),
 * confirm() and onTimeout().
 */
package com.belnonor.verification;

import android.os.Handler;
import android.os.Looper;

import com.belnonor.verification.verification_apps.VerificationApp;

public abstract class VerificationBase {
    /**
     * Created with this verification as its first entry.
     */
    protected VerificationDispatcher dispatcher;
    /**
     * Null when built with only the app, until the start reply sets it.
     */
    protected VerificationSession config;
    protected Boolean autoStart = true; //by default
    protected VerificationApp app;
    protected ReceiverRegistrar receiverRegistrar;
    protected VerificationTimer timer;
    /**
     * Bound to the main looper, so timeout and resend tasks run on the UI thread and can all be
     * cleared with one call.
     */
    protected Handler handler = new Handler(Looper.getMainLooper()); //Thread executer to control timeout

    VerificationBase(VerificationApp app) {
        this.app = app;
        this.dispatcher = new VerificationDispatcher(this);
    }

    VerificationBase(VerificationApp app, boolean autoStart, VerificationSession verificationSession){
        this.app = app;
        this.config = verificationSession;
        this.autoStart = autoStart;
        this.dispatcher = new VerificationDispatcher(this);
    }

    abstract void start();

    abstract void confirm(VerificationResponse response);

    public abstract void startWithPhoneNumber(PhoneNumber phoneNumber);

    abstract void onTimeout();
}

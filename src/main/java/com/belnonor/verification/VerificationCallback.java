/*
 * Moves OkHttp's response callbacks onto the session's handler, so both outcomes are processed on
 * the handler's thread instead of OkHttp's worker thread. A transport failure becomes a
 * ConnectionRetryRunnable for the same verification type and mechanism. Any HTTP response becomes
 * a SuccessResponseHandler that reports to the listener.
 */
package com.belnonor.verification;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class VerificationCallback implements Callback {
    private VerificationResponse mechanismInfo;
    private VerificationBase session;
    private VerificationAction listener;
    private VerificationType verificationType;

    /**
     * Leaves mechanismInfo null, so a retry built from this callback gets no mechanism.
     */
    public VerificationCallback(VerificationBase session,
                                VerificationAction listener,
                                VerificationType verificationType){
        this.session = session;
        this.listener = listener;
        this.verificationType = verificationType;
    }

    public VerificationCallback(VerificationBase session,
                                VerificationAction listener,
                                VerificationType verificationType,
                                VerificationResponse mechanismInfo)
    {
        this.session = session;
        this.listener = listener;
        this.verificationType = verificationType;
        this.mechanismInfo = mechanismInfo;
    }


    @Override
    public void onFailure(Call call, IOException e){
        // Called only when no HTTP response arrived, such as on a connection failure or timeout;
        // HTTP error statuses come through onResponse instead.
        session.handler.post(
                new ConnectionRetryRunnable(session, verificationType, mechanismInfo));
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The raw Response is passed along unread, and the mechanism info is not given to this
        // handler.
        session.handler.post(
                new SuccessResponseHandler(
                        response, session,
                        listener, verificationType));
    }
}

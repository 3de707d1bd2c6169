package com.belnonor.verification;

import android.util.Log;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Hands a server answer to the response handler of the verification type, on the verification's thread.
 * The body is read when this is created (on the HTTP client's thread), not on the main thread.
 */
class SuccessResponseHandler implements Runnable {
    private String body;
    private VerificationBase session;
    private VerificationAction action;
    private VerificationType verificationType;

    SuccessResponseHandler(Response response, VerificationBase session,
                           VerificationAction action, VerificationType verificationType) {
        this.session = session;
        this.action = action;
        this.verificationType = verificationType;
        try (ResponseBody responseBody = response.body()) {
            this.body = responseBody == null ? null : responseBody.string();
        } catch (IOException e) {
            Log.d("nOTP/1.7.0", "Could not read the response: " + e.getMessage());
            this.body = null;
        }
    }

    @Override
    public void run() {
        if (body == null) {
            new ConnectionRetryRunnable(session, verificationType, null).run();
            return;
        }
        ResponseListener listener;
        switch (verificationType) {
            case NOTP:
                listener = new NotpResponseHandler();
                break;
            case SMSOTP:
                listener = new SmsResponseHandler();
                break;
            default:
                listener = new OrchestrationResponseHandler();
        }
        if (action == VerificationAction.START) {
            listener.onStartResponse(session, body);
        } else {
            listener.onConfirmResponse(session, body);
        }
    }
}

/*
 * Handles the server's replies to SMS OTP start and confirm requests. A 200 start reply becomes a
 * session and starts every dispatched verification. A 200 confirm reply with a SUCCESS status
 * reports success, then removes the dispatcher entry, timer, pending handler tasks and SMS
 * receiver. Non-200 replies are mapped to FAILED events.
 */
package com.belnonor.verification;

import android.util.Log;

import com.belnonor.verification.api.model.HttpResponseWrapper;
import com.belnonor.verification.api.model.StatusOnlyResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.net.HttpURLConnection;

public class SmsResponseHandler implements ResponseListener {
    @Override
    public void onStartResponse(VerificationBase verification, String response) {
        Gson gson = new GsonBuilder().create();
        HttpResponseWrapper responseWrapper = gson.fromJson(response, HttpResponseWrapper.class);
        // This is the server's session model. It is fully qualified because it has the same simple
        // name as this package's VerificationSession.
        com.belnonor.verification.api.model.VerificationSession session;
        if (responseWrapper.getHttpCode() != HttpURLConnection.HTTP_OK) {
            VerificationError error = ErrorMapper.fromResponse(responseWrapper.getHttpCode(), responseWrapper.getResponse().getError());
            VerificationNotifier.notify(
                    verification.app.getVerificationParams().getVerificationListener(),
                    new VerificationDetail(
                            VerificationType.SMSOTP,
                            null,
                            verification.autoStart,
                            VerificationStatus.FAILED,
                            error
                    )
            );
            Log.d("nOTP/1.7.0", "OnStart: SMSOTP: non 200 response from server, Error code received " + responseWrapper.getHttpCode());
        } else {
            // In the three-argument constructor the expiry seconds become the timeout, and the
            // server's maxAttempts fills digitCount. SmsVerification.checkCallLimit compares
            // counts against that digitCount.
            session = gson.fromJson(responseWrapper.getResponse().getData(), com.belnonor.verification.api.model.VerificationSession.class);

            //Set the SMS session
            verification.config = new VerificationSession(
                    session.getVerificationId(),
                    session.getExpirationInSeconds(),
                    session.getMaxAttempts()
            );

            // This must follow the config assignment, because start() reads the token and timeout.
            verification.dispatcher.startAll();
        }
    }

    @Override
    public void onConfirmResponse(VerificationBase verification, String response) {
        Gson gson = new GsonBuilder().create();

        HttpResponseWrapper responseWrapper = gson.fromJson(response, HttpResponseWrapper.class);
        StatusOnlyResponse verificationDetailsResponse;
        if (responseWrapper.getHttpCode() != HttpURLConnection.HTTP_OK) {
            VerificationError error = ErrorMapper.fromResponse(responseWrapper.getHttpCode(), responseWrapper.getResponse().getError());
            VerificationNotifier.notify(
                    verification.app.getVerificationParams().getVerificationListener(),
                    new VerificationDetail(
                            VerificationType.SMSOTP,
                            verification.config.getToken(),
                            verification.autoStart,
                            VerificationStatus.FAILED,
                            error
                    )
            );
            Log.d("nOTP/1.7.0", "OnConfirm: SMSOTP: non 200 response from server, Error code received " + responseWrapper.getHttpCode());
        } else {
            verificationDetailsResponse = gson.fromJson(responseWrapper.getResponse().getData(), StatusOnlyResponse.class);
            // valueOf throws IllegalArgumentException for a status that is not a
            // VerificationStatus name. FAILED or STARTED pass through here without any event.
            if (VerificationStatus.valueOf(verificationDetailsResponse.getStatus().toUpperCase()) == VerificationStatus.SUCCESS) {
                VerificationNotifier.notify(
                        verification.app.getVerificationParams().getVerificationListener(),
                        new VerificationDetail(
                                VerificationType.SMSOTP,
                                verification.config.getToken(),
                                verification.autoStart,
                                VerificationStatus.SUCCESS,
                                null
                        )
                );
                // Removed from the dispatcher first, so later confirmAll or timeoutAll calls skip
                // it. Then the countdown stops, every queued handler task including the timeout is
                // dropped, and the SMS receiver is unregistered.
                verification.dispatcher.removeVerification(verification);
                verification.timer.cancel();
                verification.handler.removeCallbacksAndMessages(null);
                verification.receiverRegistrar.unregister(verification.app.getContext());
            }
        }
    }
}

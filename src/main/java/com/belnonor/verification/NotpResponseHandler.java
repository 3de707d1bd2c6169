/*
 * Handles the server's replies to flash-call start and confirm requests. Each reply is a JSON
 * wrapper with an HTTP code and either an error or data, and any code other than 200 becomes a
 * FAILED event with a mapped error. A successful start builds the session and starts every
 * dispatched verification. A successful confirm reports SUCCESS, then removes the timer, the
 * pending handler tasks and the dispatcher entry.
 */
package com.belnonor.verification;

import android.util.Log;

import com.belnonor.verification.api.model.HttpResponseWrapper;
import com.belnonor.verification.api.model.NumberVerificationData;
import com.belnonor.verification.api.model.StatusResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.net.HttpURLConnection;

public class NotpResponseHandler implements ResponseListener {
    @Override
    public void onStartResponse(VerificationBase verification, String response) {
        NumberVerificationData session;
        Gson gson = new GsonBuilder().create();
        HttpResponseWrapper responseWrapper = gson.fromJson(response, HttpResponseWrapper.class);
        //Anything other than 200 is treated as a failure
        if (responseWrapper.getHttpCode() != HttpURLConnection.HTTP_OK) {
            VerificationError verificationError = ErrorMapper.fromResponse(responseWrapper.getHttpCode(), responseWrapper.getResponse().getError());
            // No session exists yet, so this failure carries a null token.
            VerificationNotifier.notify(
                    verification.app.getVerificationParams().getVerificationListener(),
                    new VerificationDetail(
                            VerificationType.NOTP,
                            null,
                            verification.autoStart,
                            VerificationStatus.FAILED,
                            verificationError
                    )
            );
            Log.d("nOTP/1.7.0", "OnStart: NOTP: non 200 response from server, Error code received " + responseWrapper.getHttpCode());
        } else {
            // The physical numbers become the session's hash list, and the digit count fills its
            // maxAttempts slot, which OtpHashChecker uses as the suffix length. The configured
            // timeout is in seconds and becomes milliseconds.
            session = gson.fromJson(responseWrapper.getResponse().getData(), NumberVerificationData.class);
            //Set the notp session
            verification.config = new VerificationSession(
                    session.getId(),
                    session.getPhysicalNumbers(),
                    session.getNumberOfDigits(),
                    verification.app.getVerificationParams().getTimeout()
            );
            // config must be set before this call, because each start() reads the token and
            // timeout from it.
            verification.dispatcher.startAll();
        }
    }

    @Override
    public void onConfirmResponse(VerificationBase verification, String response) {
        Gson gson = new GsonBuilder().create();
        StatusResponse verificationDetailsResponse;
        HttpResponseWrapper responseWrapper = gson.fromJson(response, HttpResponseWrapper.class);
        if (responseWrapper.getHttpCode() != HttpURLConnection.HTTP_OK) {
            VerificationError error = ErrorMapper.fromResponse(responseWrapper.getHttpCode(), responseWrapper.getResponse().getError());
            VerificationNotifier.notify(
                    verification.app.getVerificationParams().getVerificationListener(),
                    new VerificationDetail(
                            VerificationType.NOTP,
                            verification.config.getToken(),
                            verification.autoStart,
                            VerificationStatus.FAILED,
                            error
                    )
            );
            Log.d("nOTP/1.7.0", "OnConfirm: NOTP: non 200 response from server, Error code received " + responseWrapper.getHttpCode());
        } else {
            verificationDetailsResponse = gson.fromJson(responseWrapper.getResponse().getData(), StatusResponse.class);
            // The status is upper-cased and compared with the enum name, so "success" and
            // "Success" both count. Any other status is reported as the 802 time-limit failure.
            if (verificationDetailsResponse.getStatus().toUpperCase().equals(VerificationStatus.SUCCESS.toString())) {
                VerificationNotifier.notify(
                        verification.app.getVerificationParams().getVerificationListener(),
                        new VerificationDetail(
                                VerificationType.NOTP,
                                verification.config.getToken(),
                                verification.autoStart,
                                VerificationStatus.SUCCESS,
                                null
                        )
                );
                // Clears every pending task on the main-looper handler, including the queued
                // timeout and any delayed resend, so neither fires after success.
                verification.handler.removeCallbacksAndMessages(null);

                // A final zero tick lets the timer listener show the end, because cancelling a
                // CountDownTimer does not call onFinish.
                if (verification.app.getVerificationParams().getTimerListener() != null) {
                    verification.app.getVerificationParams().getTimerListener().getTimerTick(0);
                }

                verification.timer.cancel();
                // Once removed, this verification is skipped by later confirmAll or timeoutAll
                // calls on the dispatcher.
                verification.dispatcher.removeVerification(verification);
            } else {
                Log.d("nOTP/1.7.0", "OnConfirm: NOTP: verification timed out");
                VerificationNotifier.notify(
                        verification.app.getVerificationParams().getVerificationListener(),
                        new VerificationDetail(
                                VerificationType.NOTP,
                                verification.config.getToken(),
                                verification.autoStart,
                                VerificationStatus.FAILED,
                                new VerificationError(802, "verification was not successful within specified time limit", null)
                        )
                );
            }
        }
    }
}

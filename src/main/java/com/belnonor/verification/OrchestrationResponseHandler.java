/*
 * Handles the start reply for an orchestrated verification, whose reply lists several mechanisms.
 * On 200 the list is ordered by sequence and stored in a new session with zero attempts, and its
 * first mechanism is created and started. Any other code is reported as FAILED. Confirm replies
 * are ignored.
 */
package com.belnonor.verification;

import android.util.Log;

import com.belnonor.verification.api.model.HttpResponseWrapper;
import com.belnonor.verification.api.model.VerificationDetailsResponse;
import com.belnonor.verification.api.model.VerificationMechanism;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OrchestrationResponseHandler implements ResponseListener {
    @Override
    public void onStartResponse(VerificationBase verification, String response) {
        Gson gson = new GsonBuilder().create();
        HttpResponseWrapper responseWrapper = gson.fromJson(response, HttpResponseWrapper.class);
        if (responseWrapper.getHttpCode() != HttpURLConnection.HTTP_OK) {
            VerificationError error = ErrorMapper.fromResponse(responseWrapper.getHttpCode(), responseWrapper.getResponse().getError());
            VerificationNotifier.notify(
                    verification.app.getVerificationParams().getVerificationListener(),
                    new VerificationDetail(
                            VerificationType.ORCHESTRATION,
                            null,
                            verification.autoStart,
                            VerificationStatus.FAILED,
                            error
                    )
            );
            Log.d("nOTP/1.7.0", "OnStart: ORCHESTRATION: non 200 response from server, Error code received " + responseWrapper.getHttpCode());
        } else {
            // Unlike the other handlers, this one parses the whole raw response again into the
            // details model, instead of using the wrapper's data.
            VerificationDetailsResponse verificationDetailsResponse = gson.fromJson(response, VerificationDetailsResponse.class);
            //Sort the list and set as the verification calls
            List<VerificationMechanism> sortedCalls = verificationDetailsResponse.getResponse().getVerificationMechanismDetails();
            // Sorts in place by ascending sequence, so sequences 3, 1, 2 end up ordered 1, 2, 3.
            Collections.sort(sortedCalls, new Comparator<VerificationMechanism>() {
                @Override
                public int compare(VerificationMechanism f1, VerificationMechanism f2) {
                    return f1.getSequence() - f2.getSequence();
                }
            });

            //Get the first call
            OrchestrationVerification orchestrationVerification = (OrchestrationVerification) verification;
            // The cast above requires this handler to be used only with OrchestrationVerification.
            // The session keeps the sorted list and an attempt count of 0.
            verification.config = new VerificationSession(sortedCalls, 0);
            // After upper-casing, the first type string must match a VerificationType name, or
            // valueOf throws. An empty list makes get(0) throw. The child is created with
            // autoStart false and started at once.
            VerificationBase base = orchestrationVerification.createVerification(
                    sortedCalls.get(0).getData(),
                    VerificationType.valueOf(sortedCalls.get(0).getType().toUpperCase()),
                    false);
            base.start();
        }
    }

    @Override
    public void onConfirmResponse(VerificationBase verification, String response) {

    }
}

/*
 * Gson model whose "response" object carries the "verification_mechanism_details" list; reaching
 * it takes getResponse() then getVerificationMechanismDetails(), and either step yields null when
 * its key is absent.
 */
package com.belnonor.verification.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VerificationDetailsResponse {
    @SerializedName("response")
    private ResponseDetails response;

    public ResponseDetails getResponse() {
        return response;
    }

    public class ResponseDetails {
        @SerializedName("verification_mechanism_details")
        private List<VerificationMechanism> verificationMechanismDetails;

        public List<VerificationMechanism> getVerificationMechanismDetails() {
            return verificationMechanismDetails;
        }
    }

}

package com.belnonor.verification.api.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of the request that asks the service to send an OTP by SMS.
 */
public class SmsStartRequest {
    @SerializedName("application_id")
    private String applicationId;

    @SerializedName("phone_number")
    private String phoneNumber;

    @SerializedName("replacement_vars")
    private List<String> replacementVars;

    public SmsStartRequest(String applicationId, String phoneNumber, List<String> replacementVars) {
        this.applicationId = applicationId;
        this.phoneNumber = phoneNumber;
        this.replacementVars = replacementVars;
    }
}

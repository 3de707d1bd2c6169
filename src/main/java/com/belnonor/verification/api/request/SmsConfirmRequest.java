package com.belnonor.verification.api.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the request that confirms the OTP read from the SMS.
 */
public class SmsConfirmRequest {
    @SerializedName("code")
    private String code;

    public SmsConfirmRequest(String code) {
        this.code = code;
    }
}

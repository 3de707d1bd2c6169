package com.belnonor.verification.api.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the request that reports the flash call the phone received.
 */
public class FlashCallConfirmRequest {
    @SerializedName("status")
    private String status;

    @SerializedName("reference")
    private String reference;

    @SerializedName("phone_number")
    private String phoneNumber;

    public FlashCallConfirmRequest(String status, String reference, String phoneNumber) {
        this.status = status;
        this.reference = reference;
        this.phoneNumber = phoneNumber;
    }
}

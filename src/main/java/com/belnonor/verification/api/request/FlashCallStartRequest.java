package com.belnonor.verification.api.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the request that asks the service to place a flash call to a number.
 */
public class FlashCallStartRequest {
    @SerializedName("phone_number")
    private String phoneNumber;

    @SerializedName("device_info")
    private String deviceInfo;

    @SerializedName("application_id")
    private String applicationId;

    public FlashCallStartRequest(String phoneNumber, String deviceInfo, String applicationId) {
        this.phoneNumber = phoneNumber;
        this.deviceInfo = deviceInfo;
        this.applicationId = applicationId;
    }
}

/*
 * Gson model of a verification payload: the "verification_id", the "physical_numbers" list and
 * "timeout_seconds"; absent keys leave the strings and list null and the timeout 0.
 */
package com.belnonor.verification.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VerificationRequestData {
    @SerializedName("verification_id")
    private String verificationId;

    @SerializedName("physical_numbers")
    private List<String> physicalNumbers;

    @SerializedName("timeout_seconds")
    private int timeoutSeconds;

    public String getVerificationId() {
        return verificationId;
    }

    public List<String> getPhysicalNumbers() {
        return physicalNumbers;
    }

    public int getTimeoutSeconds() {
        return timeoutSeconds;
    }
}

/*
 * Gson model of a started verification: its id, the "max_attempts" allowed and
 * "expiration_in_seconds" held as a long; absent numeric keys read as 0.
 */
package com.belnonor.verification.api.model;

import com.google.gson.annotations.SerializedName;

public class VerificationSession {
    @SerializedName("verification_id")
    private String verificationId;

    @SerializedName("max_attempts")
    private int maxAttempts;

    @SerializedName("expiration_in_seconds")
    private long expirationInSeconds;

    public String getVerificationId() {
        return verificationId;
    }

    public int getMaxAttempts() {
        return maxAttempts;
    }

    public long getExpirationInSeconds() {
        return expirationInSeconds;
    }
}

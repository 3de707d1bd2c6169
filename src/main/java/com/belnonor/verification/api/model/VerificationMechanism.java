/*
 * Gson model of one verification step: its "type" string, a VerificationRequestData payload and an
 * integer "sequence"; absent keys read as null or 0.
 */
package com.belnonor.verification.api.model;

import com.google.gson.annotations.SerializedName;

public class VerificationMechanism {
    @SerializedName("type")
    private String type;

    @SerializedName("data")
    private VerificationRequestData data;

    @SerializedName("sequence")
    private int sequence;

    public String getType() {
        return type;
    }

    public VerificationRequestData getData() {
        return data;
    }

    public int getSequence() {
        return sequence;
    }
}

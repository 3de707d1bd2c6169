/*
 * Gson model holding only the "status" string, null when absent.
 */
package com.belnonor.verification.api.model;

import com.google.gson.annotations.SerializedName;

public class StatusOnlyResponse {
    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }
}

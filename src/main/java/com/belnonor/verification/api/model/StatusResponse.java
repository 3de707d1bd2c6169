/*
 * Gson model reading the "status" string as a BaseResponse subclass; the constructor only calls
 * the empty base constructor.
 */
package com.belnonor.verification.api.model;

import com.google.gson.annotations.SerializedName;

public class StatusResponse extends BaseResponse {

    @SerializedName("status")
    private String status;

    public StatusResponse() {
        super();
    }

    public String getStatus() {
        return status;
    }
}

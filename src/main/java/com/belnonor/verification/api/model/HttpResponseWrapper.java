/*
 * Gson model pairing an "http_code" integer with a nested ErrorResponse2 under "response"; an
 * absent code reads as 0.
 */
package com.belnonor.verification.api.model;

import com.google.gson.annotations.SerializedName;

public class HttpResponseWrapper {
    @SerializedName("http_code")
    private int httpCode;

    @SerializedName("response")
    private ErrorResponse2 response;

    public ErrorResponse2 getResponse() {
        return response;
    }

    public int getHttpCode() {
        return httpCode;
    }
}

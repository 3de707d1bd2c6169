package com.belnonor.verification.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * The "error_data" of a failed answer: the service's error code and its explanation.
 */
public class ErrorDetail {
    @SerializedName("code")
    private int code;

    @SerializedName("details")
    private String details;

    @SerializedName("more_info")
    private String moreInfo;

    public int getCode() {
        return code;
    }

    public String getDetails() {
        return details;
    }

    public String getMoreInfo() {
        return moreInfo;
    }
}

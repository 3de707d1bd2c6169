/*
 * Gson model of an error body, holding "error_data" as an ErrorDetail and "data" as untyped JSON,
 * read through two getters.
 */
package com.belnonor.verification.api.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

public class ErrorResponse2 {
    @SerializedName("error_data")
    private ErrorDetail errorData;

    @SerializedName("data")
    private JsonElement data;

    public JsonElement getData() {
        return data;
    }

    public ErrorDetail getError() {
        return errorData;
    }
}

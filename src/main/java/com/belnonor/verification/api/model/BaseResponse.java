package com.belnonor.verification.api.model;

/**
 * Base class for API responses
 */
public class BaseResponse {

    public BaseResponse() {
    }

}

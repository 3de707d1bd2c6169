/*
 * Error code, message and extra data attached to a VerificationDetail, set once in the
 * package-private constructor. Only errorCode is package-visible, so package code can read it
 * without the getter.
 */
package com.belnonor.verification;

public class VerificationError{

    private String errorMessage;
    private String miscData;
    int errorCode;

    VerificationError(int errorCode, String errorMessage, String miscData){
        this.errorMessage = errorMessage;
        this.miscData = miscData;
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getMiscData() {
        return miscData;
    }
}

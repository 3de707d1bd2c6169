/*
 * Per-type handlers for start and confirm replies, given the verification and the raw JSON.
 */
package com.belnonor.verification;

public interface ResponseListener {
     void onStartResponse(VerificationBase verification, String response);

     void onConfirmResponse(VerificationBase verification, String response);
}

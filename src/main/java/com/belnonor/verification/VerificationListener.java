/*
 * Callbacks a caller supplies through VerificationParams; each gets the VerificationDetail for the
 * step it reports.
 */
package com.belnonor.verification;

public interface VerificationListener {
    void onVerificationStarted(VerificationDetail verificationDetail);
    void onVerificationSuccess(VerificationDetail verificationDetail);
    void onVerificationFailed(VerificationDetail verificationDetail);
}

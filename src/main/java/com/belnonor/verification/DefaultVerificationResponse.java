/*
 * Carries a detected flash call into the confirm step, along with an attempt counter for the retry
 * check.
 */
package com.belnonor.verification;

class DefaultVerificationResponse implements VerificationResponse {

    private String status;
    private String reference;
    private String number;
    private int attempts;

    DefaultVerificationResponse(String status, String reference, String number) {
        this.status = status;
        this.reference = reference;
        this.number = number;
        // Starts at zero. ConnectionRetryRunnable compares this count against the PUT retry limit.
        this.attempts = 0;
    }

    @Override
    public String getStatus() {
        return this.status;
    }

    @Override
    public String getReference() {
        return this.reference;
    }

    @Override
    public String getCode() {
        // Always null, because this response carries a caller number rather than a code.
        return null;
    }

    @Override
    public String getPhoneNumber() {
        return this.number;
    }

    @Override
    public int getAttempts() {
        return attempts;
    }

    @Override
    public void incrementAttempts() {
        attempts++;
    }
}

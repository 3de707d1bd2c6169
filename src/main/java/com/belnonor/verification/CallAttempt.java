package com.belnonor.verification;

/**
 * What a receiver caught for a verification: the caller id of a flash call, or the OTP read from an SMS.
 * It is sent to the server as the code to confirm.
 */
class CallAttempt implements VerificationResponse {

    private String callerId;
    private int attempts;

    CallAttempt(String callerId) {
        this.callerId = callerId;
        this.attempts = 0;
    }

    @Override
    public String getStatus() {
        return null;
    }

    @Override
    public String getReference() {
        return null;
    }

    @Override
    public String getCode() {
        return callerId;
    }

    @Override
    public String getPhoneNumber() {
        return callerId;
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

/*
 * Outcome handed to confirm, with an attempt counter that the retry check reads.
 */
package com.belnonor.verification;

public interface VerificationResponse {
    String getStatus();

    String getReference();

    String getCode();

    String getPhoneNumber();

    int getAttempts();
    void incrementAttempts();
}

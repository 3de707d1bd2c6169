/*
 * Holds one server session. Each constructor fills only the fields its flow uses and leaves the
 * others at their defaults.
 */
package com.belnonor.verification;

import com.belnonor.verification.api.model.VerificationMechanism;

import java.util.List;

public class VerificationSession {
    private long timeoutMillis;
    private String token;
    private List<String> hashes;
    /**
     * Stays 6 unless the four-argument constructor replaces it.
     */
    private int maxAttempts = 6;
    private int digitCount;
    private int attemptCount = 0;
    private List<VerificationMechanism> orchestrationCalls;

    /**
     * SMS form. For example, 120 seconds gives 120000 ms; hashes stay null and maxAttempts stays
     * 6.
     */
    VerificationSession(String token, long timeoutSeconds, int digitCount) {
        this.token = token;
        this.timeoutMillis = timeoutSeconds * 1000; //milliseconds
        this.digitCount = digitCount;
    }

    /**
     * NOTP form: digitCount stays 0.
     */
    VerificationSession(String token, List<String> hashes, int maxAttempts, long timeoutSeconds) {
        this.token = token;
        this.hashes = hashes;
        this.maxAttempts = maxAttempts;
        this.timeoutMillis = timeoutSeconds * 1000; //milliseconds
    }

    /**
     * Orchestration form: the token stays null and the timeout 0. Passing a null Integer throws on
     * unboxing.
     */
    VerificationSession(List<VerificationMechanism> orchestrationCalls, Integer attemptCount) {
        this.orchestrationCalls = orchestrationCalls;
        this.attemptCount = attemptCount;
    }

    protected long getTimeoutMillis() {
        return timeoutMillis;
    }

    protected int getDigitCount() {
        return digitCount;
    }

    protected String getToken() {
        return token;
    }

    protected List<String> getHashes() {
        return hashes;
    }

    protected int getMaxAttempts() {
        return maxAttempts;
    }

    protected List<VerificationMechanism> getOrchestrationCalls() {
        return orchestrationCalls;
    }

    protected void incrementAttempts() {
        attemptCount++;
    }

    protected int getAttemptCount() {
        return attemptCount;
    }
}

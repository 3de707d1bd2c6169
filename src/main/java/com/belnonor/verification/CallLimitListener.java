/*
 * Receives a caller id and its call count in the current window, for a decision.
 */
package com.belnonor.verification;

public interface CallLimitListener {
    void checkCallLimit(String callerId, int noOfCallsInWindow);
}

/*
 * The three outcomes VerificationNotifier routes to listener callbacks.
 */
package com.belnonor.verification;

public enum VerificationStatus {
    FAILED,
    SUCCESS,
    STARTED
}

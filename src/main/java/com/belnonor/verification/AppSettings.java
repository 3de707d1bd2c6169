/*
 * Per-app call limits, retry counts and the SMS auto-read flag, with validateSetting checking them
 * for a given verification type.
 */
package com.belnonor.verification;

public interface AppSettings {
    int getMaxNoOfCallsInWindowsAllowed();
    int getNoOfRetry_POST();
    int getNoOfRetry_PUT();
    boolean isSMSAutoReadEnabled();

    boolean validateSetting(VerificationType type);
}

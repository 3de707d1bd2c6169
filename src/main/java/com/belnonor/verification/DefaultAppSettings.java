/*
 * Fixed fallback settings: five calls per window, no POST retries and twenty PUT retries. Every
 * verification type is accepted and SMS auto-read is off.
 */
package com.belnonor.verification;

public class DefaultAppSettings implements AppSettings {

    /**
     * These are static, so all instances share them, and this class never reassigns them.
     */
    private static int maxCallsInWindow = 5; //Default to max 5 calls in a window
    private static int noOfRetryPost = 0; //Default no retry for post
    private static int noOfRetryPut = 20; //Default 20 retry for put

    /**
     * Instances come only from createDefault.
     */
    private DefaultAppSettings(){}

    public static AppSettings createDefault() {
        return new DefaultAppSettings();
    }

    @Override
    public int getMaxNoOfCallsInWindowsAllowed() {
        return maxCallsInWindow;
    }

    @Override
    public int getNoOfRetry_POST() {
        return noOfRetryPost;
    }

    @Override
    public int getNoOfRetry_PUT() {
        return noOfRetryPut;
    }

    @Override
    public boolean validateSetting(VerificationType verificationType) {
        //defaults
        return true;
    }

    @Override
    public boolean isSMSAutoReadEnabled() {
        return false;
    }
}

/*
 * Settings for SMSOTP apps, built through Builder. They hold only the SMS auto-read flag, and each
 * numeric limit returns 0.
 */
package com.belnonor.verification;

public class SmsOtpAppSettings implements AppSettings {

    private final Boolean smsAutoReadEnabled;

    private SmsOtpAppSettings(Builder builder){
        this.smsAutoReadEnabled = builder.smsAutoReadEnabled;
    }

    @Override
    public int getMaxNoOfCallsInWindowsAllowed() {
        return 0;
    }

    @Override
    public int getNoOfRetry_POST() {
        return 0;
    }

    @Override
    public int getNoOfRetry_PUT() {
        return 0;
    }

    @Override
    public boolean isSMSAutoReadEnabled() {
        // Unboxes the Boolean, so it throws NullPointerException when the flag was never set;
        // check validateSetting first.
        return smsAutoReadEnabled;
    }

    @Override
    public boolean validateSetting(VerificationType type) {
        // Any type passes as long as enableOtpAutoRead got a non-null value, including false.
        return smsAutoReadEnabled != null;
    }

    public static class Builder{
        private Boolean smsAutoReadEnabled;

        public Builder enableOtpAutoRead(Boolean smsAutoReadEnabled){
            this.smsAutoReadEnabled = smsAutoReadEnabled;
            return this;
        }

        public SmsOtpAppSettings build(){
            return new SmsOtpAppSettings(this);
        }
    }
}

/*
 * Configures SMS OTP verification with caller-supplied settings, validated for the SMSOTP type,
 * and with app credentials. Params need a listener and replacement variables, plus an OTP parser
 * when SMS auto-read is enabled. Permissions are checked by the SMS checker. startVerification
 * rebuilds the credentials to include the app id and passes the app to SmsVerification.
 */
package com.belnonor.verification.verification_apps;

import android.content.Context;

import com.belnonor.verification.AppSettings;
import com.belnonor.verification.BaseVerificationApp;
import com.belnonor.verification.PhoneNumber;
import com.belnonor.verification.SmsVerification;
import com.belnonor.verification.VerificationParams;
import com.belnonor.verification.VerificationType;
import com.belnonor.verification.creds.AppCredentials;
import com.belnonor.verification.creds.Credentials;
import com.belnonor.verification.exceptions.InvalidAppSettings;
import com.belnonor.verification.exceptions.InvalidCredentialType;
import com.belnonor.verification.exceptions.PermissionNotGrantedException;
import com.belnonor.verification.permission.checker.SmsPermissionChecker;

public class SmsOtpVerificationApp extends BaseVerificationApp {

    /**
     * Copies settings, id, context, credentials and params from another app, so the copy runs
     * under SMS OTP rules with the same configuration.
     */
    public SmsOtpVerificationApp(VerificationApp verificationApp) {
       appSettings = verificationApp.getAppSettings();
       id = verificationApp.getId();
       context = verificationApp.getContext();
       credentials = verificationApp.getCredentials();
       verificationParams = verificationApp.getVerificationParams();
    }

    /**
     * verificationParams stays unset with this constructor.
     */
    public SmsOtpVerificationApp(String id, Credentials credentials, AppSettings appSettings, Context context) {
        this.appSettings = appSettings;
        this.id = id;
        this.context = context;
        this.credentials = credentials;
    }

    @Override
    protected void checkPermissions() throws PermissionNotGrantedException {
        new SmsPermissionChecker().check(context, appSettings);
    }

    @Override
    protected void validateParams(VerificationParams verificationParams) {
        if (verificationParams.getVerificationListener() == null ||
                verificationParams.getReplacementVars() == null) {
            throw new IllegalArgumentException("Invalid verification params");
        }
        // Auto-read needs a parser to pull the OTP out of incoming messages; without auto-read a
        // null parser is accepted.
        if (appSettings.isSMSAutoReadEnabled() && verificationParams.getOtpParser() == null) {
            throw new NullPointerException("OtpParser cannot be null. please implement otp parser");
        }
    }

    @Override
    protected void validateSettings() throws InvalidAppSettings {
        boolean isValid = appSettings.validateSetting(VerificationType.SMSOTP);
        if (!isValid) throw new InvalidAppSettings("AppSettings not valid");
    }

    @Override
    protected void validateCredentials() throws InvalidCredentialType {
        if (!(credentials instanceof AppCredentials))
            throw new InvalidCredentialType("please use app credential with smsotp");
    }

    @Override
    public void startVerification(PhoneNumber phoneNumber) {
        // Same rebuild as in flash call: the app id is added to the credentials, and the cast
        // needs credentials that passed validateCredentials.
        credentials = new AppCredentials(getCredentials().getAccountSid(), getId(), ((AppCredentials) getCredentials()).getSecret());
        SmsVerification smsVerification = new SmsVerification(this);
        smsVerification.startWithPhoneNumber(phoneNumber);
    }
}

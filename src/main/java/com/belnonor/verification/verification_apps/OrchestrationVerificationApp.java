/*
 * Configures orchestration verification with caller-supplied settings, which must pass validation
 * for the ORCHESTRATION type, and with master credentials. Params must carry a verification
 * listener and replacement variables, plus an OTP parser whenever SMS auto-read is enabled.
 * Permissions are checked with the auto-read checker, and startVerification passes the app to
 * OrchestrationVerification with its credentials unchanged.
 */
package com.belnonor.verification.verification_apps;

import android.content.Context;

import com.belnonor.verification.AppSettings;
import com.belnonor.verification.BaseVerificationApp;
import com.belnonor.verification.OrchestrationVerification;
import com.belnonor.verification.PhoneNumber;
import com.belnonor.verification.VerificationParams;
import com.belnonor.verification.VerificationType;
import com.belnonor.verification.creds.Credentials;
import com.belnonor.verification.creds.MasterCredentials;
import com.belnonor.verification.exceptions.InvalidAppSettings;
import com.belnonor.verification.exceptions.InvalidCredentialType;
import com.belnonor.verification.exceptions.PermissionNotGrantedException;
import com.belnonor.verification.permission.checker.AutoReadPermissionChecker;

public class OrchestrationVerificationApp extends BaseVerificationApp {


    /**
     * Sets no verificationParams; settings are stored as given and are only checked in
     * validateSettings.
     */
    public OrchestrationVerificationApp(String id, Credentials credentials, AppSettings settings, Context context) {
        appSettings = settings;
        this.id = id;
        this.context = context;
        this.credentials = credentials;
    }

    @Override
    protected void checkPermissions() throws PermissionNotGrantedException {
        new AutoReadPermissionChecker().check(context, appSettings);
    }

    @Override
    protected void validateParams(VerificationParams verificationParams) {
        // A missing listener or missing replacement vars is an IllegalArgumentException, while a
        // missing parser with auto-read on is a NullPointerException with the same message.
        if (verificationParams.getVerificationListener() == null ||
                verificationParams.getReplacementVars() == null)
            throw new IllegalArgumentException("Invalid verification params");
        if (appSettings.isSMSAutoReadEnabled() && verificationParams.getOtpParser() == null)
            throw new NullPointerException("Invalid verification params");
    }

    @Override
    protected void validateSettings() throws InvalidAppSettings {
        boolean isValid = appSettings.validateSetting(VerificationType.ORCHESTRATION);
        if (!isValid) throw new InvalidAppSettings("AppSettings not valid");
    }

    @Override
    protected void validateCredentials() throws InvalidCredentialType {
        if (!(credentials instanceof MasterCredentials))
            throw new InvalidCredentialType("please use master credential with orchestration");
    }

    @Override
    public void startVerification(PhoneNumber phoneNumber) {
        // Unlike the app-credential variants, the credentials are not rebuilt with the id here.
        OrchestrationVerification orchestrationVerification = new OrchestrationVerification(this);
        orchestrationVerification.startWithPhoneNumber(phoneNumber);
    }

}

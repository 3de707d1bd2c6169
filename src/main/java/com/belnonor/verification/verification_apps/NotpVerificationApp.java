/*
 * Configures flash-call verification: it uses default app settings in both constructors and
 * accepts only app credentials. Its params must carry a verification listener but no OTP parser
 * and no replacement variables. The overridden hooks supply the permission, params, settings and
 * credential checks for the base class, and startVerification hands the app itself to
 * FlashCallVerification.
 */
package com.belnonor.verification.verification_apps;

import android.content.Context;

import com.belnonor.verification.BaseVerificationApp;
import com.belnonor.verification.DefaultAppSettings;
import com.belnonor.verification.FlashCallVerification;
import com.belnonor.verification.PhoneNumber;
import com.belnonor.verification.VerificationParams;
import com.belnonor.verification.creds.AppCredentials;
import com.belnonor.verification.creds.Credentials;
import com.belnonor.verification.exceptions.InvalidAppSettings;
import com.belnonor.verification.exceptions.InvalidCredentialType;
import com.belnonor.verification.exceptions.PermissionNotGrantedException;
import com.belnonor.verification.permission.checker.CompositePermissionChecker;

public class NotpVerificationApp extends BaseVerificationApp {

    /**
     * Copies id, context, credentials and params from another app, but replaces its settings with
     * the defaults.
     */
    public NotpVerificationApp(VerificationApp verificationApp) {
        appSettings = DefaultAppSettings.createDefault();
        id = verificationApp.getId();
        context = verificationApp.getContext();
        credentials = verificationApp.getCredentials();
        verificationParams = verificationApp.getVerificationParams();
    }

    /**
     * verificationParams is left unset by this constructor.
     */
    public NotpVerificationApp(String id, Credentials credentials, Context context) {
        appSettings = DefaultAppSettings.createDefault();
        this.id = id;
        this.context = context;
        this.credentials = credentials;
    }

    @Override
    protected void checkPermissions() throws PermissionNotGrantedException {
        new CompositePermissionChecker().check(context, appSettings);
    }

    @Override
    protected void validateParams(VerificationParams verificationParams) {
        if (verificationParams.getOtpParser() != null ||
                verificationParams.getVerificationListener() == null ||
                verificationParams.getReplacementVars() != null)
            throw new IllegalArgumentException("Invalid verification params");
    }

    @Override
    protected void validateSettings() throws InvalidAppSettings {
        // nop
    }

    @Override
    protected void validateCredentials() throws InvalidCredentialType {
        if (!(credentials instanceof AppCredentials))
            throw new InvalidCredentialType("please use app credential with notp");
    }

    @Override
    public void startVerification(PhoneNumber phoneNumber) {
        // Rebuilds the app credentials so they carry this app's id next to the account SID and
        // secret; the cast needs credentials that passed validateCredentials, otherwise it throws
        // ClassCastException.
        credentials = new AppCredentials(getCredentials().getAccountSid(), getId(), ((AppCredentials) getCredentials()).getSecret());
        FlashCallVerification flashCallVerification = new FlashCallVerification(this);
        flashCallVerification.startWithPhoneNumber(phoneNumber);
    }
}

/*
 * Shared base for the verification apps. It holds the id, context, credentials, settings and last
 * params, and fixes the order of checks in verify before the subclass's startVerification runs.
 * Subclasses supply the permission, settings, credential and params checks, and any of them may
 * throw to stop the flow before a verification starts.
 */
package com.belnonor.verification;

import android.content.Context;

import com.belnonor.verification.creds.Credentials;
import com.belnonor.verification.exceptions.InvalidAppSettings;
import com.belnonor.verification.exceptions.InvalidCredentialType;
import com.belnonor.verification.exceptions.InvalidPhoneNumberException;
import com.belnonor.verification.exceptions.PermissionNotGrantedException;
import com.belnonor.verification.verification_apps.VerificationApp;

public abstract class BaseVerificationApp implements VerificationApp {

    protected String id;
    protected Context context;
    protected Credentials credentials;
    protected AppSettings appSettings;
    protected VerificationParams verificationParams;

    protected abstract void checkPermissions() throws PermissionNotGrantedException;
    protected abstract void validateSettings() throws InvalidAppSettings;
    protected abstract void validateCredentials() throws InvalidCredentialType;
    /**
     * Declares no checked exception, so it can only reject params by throwing an unchecked
     * exception.
     */
    protected abstract void validateParams(VerificationParams verificationParams);
    protected abstract void startVerification(PhoneNumber phoneNumber);


    @Override
    public AppSettings getAppSettings() {
        return appSettings;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Credentials getCredentials() {
        return credentials;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public VerificationParams getVerificationParams() {
        return verificationParams;
    }

    /**
     * Checks run in a fixed order: permissions, params, credentials, settings, then phone parsing.
     * The first one to throw ends the call, and startVerification is never reached.
     */
    @Override
    public void verify(String phoneNumber, VerificationParams verificationParams) throws InvalidPhoneNumberException,PermissionNotGrantedException, InvalidCredentialType, InvalidAppSettings {
        checkPermissions();
        validateParams(verificationParams);

        validateCredentials();
        validateSettings();

        PhoneNumber testNumber = PhoneNumber.parse(phoneNumber); // validates the phone number before verification starts

        // Stored only after every check has passed, so a failed call leaves the earlier params, or
        // null, in place.
        this.verificationParams = verificationParams;

        startVerification(testNumber);

    }
}

package com.belnonor.verification.verification_apps;

import android.content.Context;

import com.belnonor.verification.AppSettings;
import com.belnonor.verification.VerificationParams;
import com.belnonor.verification.creds.Credentials;
import com.belnonor.verification.exceptions.InvalidAppSettings;
import com.belnonor.verification.exceptions.InvalidCredentialType;
import com.belnonor.verification.exceptions.InvalidPhoneNumberException;
import com.belnonor.verification.exceptions.PermissionNotGrantedException;

/**
 * This interface provides reference for different types of verification Apps.
 */
public interface VerificationApp {
    /**
     * Start verification process for this app.
     *
     * @param number           PhoneNumber string of mobile number that needs to be verified
     * @param verificationParams An object of {@link VerificationParams}
     * @throws InvalidPhoneNumberException Thrown when verification fails because provided phone number is not valid
     * @throws NullPointerException        Thrown when verificationParams is null
     * @throws InvalidCredentialType       Thrown when {@link Credentials} type is not as per requirement
     * @throws IllegalArgumentException    Thrown when verificationParams provided is not as per requirement of the app
     * @throws InvalidAppSettings          Thrown when {@link AppSettings} type is not as per requirement
     */
    void verify(String number, VerificationParams verificationParams) throws InvalidPhoneNumberException, PermissionNotGrantedException, InvalidCredentialType, InvalidAppSettings;

    VerificationParams getVerificationParams();

    String getId();

    Credentials getCredentials();

    Context getContext();

    AppSettings getAppSettings();
}

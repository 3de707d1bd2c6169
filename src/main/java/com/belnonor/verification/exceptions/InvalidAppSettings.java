/*
 * Checked exception signalling that app settings failed validation for a verification type.
 */
package com.belnonor.verification.exceptions;

public class InvalidAppSettings extends Exception {

    public InvalidAppSettings(String message) {
        super(message);
    }

}

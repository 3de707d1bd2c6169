/*
 * Checked exception signalling that supplied credentials are the wrong subclass for a verification
 * app.
 */
package com.belnonor.verification.exceptions;

public class InvalidCredentialType extends Exception {
    public InvalidCredentialType(String message) {
        super(message);
    }
}

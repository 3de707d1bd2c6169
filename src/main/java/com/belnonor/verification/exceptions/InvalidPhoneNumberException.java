package com.belnonor.verification.exceptions;

/**
 * This exception is thrown when provided phone number is invalid phone number.
 */
public class InvalidPhoneNumberException extends Exception {
    public InvalidPhoneNumberException(String message) {
        super(message);
    }
}

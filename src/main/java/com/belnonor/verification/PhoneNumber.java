package com.belnonor.verification;

import com.belnonor.verification.constant.FailMessages;
import com.belnonor.verification.exceptions.InvalidPhoneNumberException;

import java.util.regex.Pattern;

/**
 * A phone number in E.164 format ("+" country code and subscriber number, at most 15 digits).
 */
public class PhoneNumber {

    private static final Pattern E164 = Pattern.compile("^\\+[1-9]\\d{1,14}$");

    private final String number;

    private PhoneNumber(String number) {
        this.number = number;
    }

    /**
     * @param number the number to verify, e.g. "+919876543210"
     * @throws InvalidPhoneNumberException if the number is not in E.164 format
     */
    public static PhoneNumber parse(String number) throws InvalidPhoneNumberException {
        if (number == null || !E164.matcher(number).matches()) {
            throw new InvalidPhoneNumberException(FailMessages.INVALID_NUMBER_ERROR);
        }
        return new PhoneNumber(number);
    }

    @Override
    public String toString() {
        return number;
    }
}

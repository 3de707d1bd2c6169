package com.belnonor.verification.exposed_interfaces;

public interface OtpParser {
    /**
     * Implement this method to parse the otp from the provided message.
     *
     * @param message OTP message
     * @return Otp associated with the provided message
     */
    String parseOtpFromMessage(String message);
}

/*
 * Marks whether a callback answers the start request or the confirm request.
 */
package com.belnonor.verification;

public enum VerificationAction {
    START,
    CONFIRM
}

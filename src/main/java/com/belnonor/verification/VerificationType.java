/*
 * The three verification modes; build needs AppSettings for SMSOTP and ORCHESTRATION but not for
 * NOTP.
 */
package com.belnonor.verification;

public enum VerificationType {
    NOTP,
    SMSOTP,
    ORCHESTRATION,
}

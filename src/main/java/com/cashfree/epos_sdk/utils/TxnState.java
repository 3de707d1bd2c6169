/*
 * Transaction outcomes; CFResponseGenerator sends a constant's name() as the txStatus string, such
 * as "CANCELLED".
 */
package com.cashfree.epos_sdk.utils;

public enum TxnState {
    FAILED,
    FAILURE,
    SUCCESS,
    INCOMPLETE,
    PENDING,
    CANCELLED
}

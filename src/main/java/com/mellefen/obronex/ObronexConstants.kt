/*
 * Transaction status strings, compared case-sensitively against JSON status fields in
 * ObronexExtensions.
 */
package com.mellefen.obronex

object ObronexConstants {
    const val AUTHORIZED = "AUTHORIZED"
    const val SETTLED = "SETTLED"
    const val EXPIRED = "EXPIRED"
    const val ABORTED = "ABORTED"
    const val FAILED = "FAILED"
}

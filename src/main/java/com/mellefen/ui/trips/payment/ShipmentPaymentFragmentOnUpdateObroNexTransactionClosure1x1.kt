/*
 * Holds a JSONObject and hands it to fragment.onUpdateObroNexTransaction only when invoked, so the
 * call can be deferred.
 */
package com.mellefen.ui.trips.payment

import org.json.JSONObject

internal class ShipmentPaymentFragmentOnUpdateObroNexTransactionClosure1x1(
    private val fragment: ShipmentPaymentFragment,
    private val jsonObject: JSONObject
) :
    () -> Unit {

    override fun invoke() {
        fragment.onUpdateObroNexTransaction(jsonObject)
    }
}

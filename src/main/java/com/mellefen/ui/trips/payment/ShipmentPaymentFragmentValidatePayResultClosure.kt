/*
 * Adds the JSON held in responseJsonObject to a Crashlytics KeyValueBuilder under
 * "obronex_response", reading it when invoked; a null value is logged as "null".
 */
package com.mellefen.ui.trips.payment

import com.google.firebase.crashlytics.KeyValueBuilder

import java.util.concurrent.atomic.AtomicReference

import org.json.JSONObject

internal class ShipmentPaymentFragmentValidatePayResultClosure(private val responseJsonObject: AtomicReference<JSONObject?>) : (KeyValueBuilder) -> Unit {
    override fun invoke(keyValueBuilder: KeyValueBuilder) {
        keyValueBuilder.key("obronex_response", responseJsonObject.get().toString())
    }
}

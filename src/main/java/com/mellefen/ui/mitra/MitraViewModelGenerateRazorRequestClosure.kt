/*
 * Prepares the checkout options for a payment sheet and reports progress through a callback. It
 * first signals Loading, then reads the cart from the view model's live cart state and the
 * driver's record from the local database. It assembles them into a nested JSONObject and hands it
 * back as Success. Any exception along the way becomes an Error result instead.
 */
package com.mellefen.ui.mitra

import com.mellefen.model.mitra.CartDetail
import com.mellefen.model.user.DriverDetail
import com.mellefen.mvvm.ResultState
import com.mellefen.network.ApiValidationUtil
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/** Builds the checkout options for the payment sheet from the current cart and the driver's details. */
internal class MitraViewModelGenerateRazorRequestClosure(
    private val callback: (ResultState<JSONObject>) -> Unit,
    private val viewModel: MitraViewModel,
    private val orderNumber: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Loading is reported before any reads, so the caller sees progress even if building the
        // options fails right away.
        callback.invoke(ResultState.Loading())
        try {
            val cartValue = viewModel._cartDetail.value
            // Only a Success cart state yields data; a loading or failed cart leaves cartDetail
            // null.
            val cartDetail: CartDetail? = if (cartValue is ResultState.Success) {
                cartValue.data
            } else null

            val driverDetail: DriverDetail = viewModel.mitraRepository.dataSource.appDatabase.userDao().getDriverDetails()
            val options = JSONObject()
            options.put("description", "Payment")
            options.put("image", "http://cdn.example/logo.png")
            options.put("currency", "INR")
            options.put("theme.color", "#00B1DA")
            // The total is multiplied by 100 and sent as a string; a null cartDetail makes the !!
            // throw, which the catch below turns into an Error.
            options.put("amount", """${cartDetail!!.totalPayable * 100}""")
            options.put("name", "Acme Freight")
            val preFill = JSONObject()
            // In org.json, putting a null value removes the key, so the prefill carries no email
            // entry.
            preFill.put("email", null)
            preFill.put("contact", """${driverDetail.phoneNumber}""")
            preFill.put("name", """${driverDetail.name}""")

            options.put("prefill", preFill)

            val notes = JSONObject()
            // A null orderNumber likewise leaves booking_id out of the notes.
            notes.put("booking_id", orderNumber)
            notes.put("booking_key", "")
            notes.put("type", "booking")
            options.put("notes", notes)

            callback.invoke(ResultState.Success(options))

        } catch (e: Exception) {
            e.printStackTrace()
            // Every exception is logged and mapped through ApiValidationUtil before reaching the
            // callback.
            callback.invoke(ResultState.Error(ApiValidationUtil.validateApiException(e)))
        }
    }
}

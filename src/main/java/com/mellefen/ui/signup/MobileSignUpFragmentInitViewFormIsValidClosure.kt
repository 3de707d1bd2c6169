/*
 * Decides whether the sign-up form can be submitted, based on the phone number, city, source and
 * vendor type.
 */
package com.mellefen.ui.signup

import com.mellefen.model.IdName
import com.mellefen.model.user.SupplySource

internal class MobileSignUpFragmentInitViewFormIsValidClosure(
    private val phNumberLength: Int,
    private val fragment: MobileSignUpFragment,
) : suspend (String, IdName?, SupplySource?, String?) -> Boolean {

    override suspend fun invoke(
        phoneNumber: String,
        selectCity: IdName?,
        selectSource: SupplySource?,
        selectVendorType: String?,
    ): Boolean {
        // The phone length must equal phNumberLength exactly, so a number that is one digit short
        // or long fails.
        var validity: Boolean =
            phoneNumber.length == phNumberLength && selectCity != null && selectSource != null
        // Non-drivers must also pick a vendor type
        validity = when {
            fragment.viewModel.isDriver -> validity
            validity -> !selectVendorType.isNullOrEmpty()
            else -> false
        }
        return validity
    }

}

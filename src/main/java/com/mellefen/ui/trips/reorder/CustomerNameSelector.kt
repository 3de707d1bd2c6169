/*
 * Maps a customer to its name as text, for use wherever a label function is needed.
 */
package com.mellefen.ui.trips.reorder

import com.mellefen.model.trips.CustomerModel

internal object CustomerNameSelector : (CustomerModel) -> CharSequence {
    override fun invoke(customer: CustomerModel): CharSequence {
        return customer.name.toString()
    }
}

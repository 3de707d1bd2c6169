package com.mellefen.ui.activity

import com.mellefen.model.trips.CustomerModel

/**
 * Maps a customer to display text by calling toString on its name property.
 */
internal object DriverHomeActivityInitObserverClosure2x1x1 : (CustomerModel) -> CharSequence {
    override fun invoke(customer: CustomerModel): CharSequence {
        return customer.name.toString()
    }
}

/*
 * Turns a CustomerModel into display text by calling toString() on its name.
 */
package com.mellefen.ui.trips

import com.mellefen.model.trips.CustomerModel

internal object TripActivityOnBindTripViewClosure1x1 : (CustomerModel) -> CharSequence {
    override fun invoke(customer: CustomerModel): CharSequence {
        return customer.name.toString()
    }
}

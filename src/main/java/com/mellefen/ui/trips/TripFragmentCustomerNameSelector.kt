/*
 * Returns a customer's name, converted with toString, as a CharSequence; as an object, a single
 * instance serves every caller.
 */
package com.mellefen.ui.trips

import com.mellefen.model.trips.CustomerModel

internal object TripFragmentCustomerNameSelector : (CustomerModel) -> CharSequence {
    override fun invoke(customer: CustomerModel): CharSequence = customer.name.toString()
}

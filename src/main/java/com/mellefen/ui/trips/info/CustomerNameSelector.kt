/*
 * A function object that maps a customer to its name as display text.
 */
package com.mellefen.ui.trips.info

import com.mellefen.model.trips.CustomerModel

object CustomerNameSelector : (CustomerModel) -> CharSequence {
    override fun invoke(customer: CustomerModel): CharSequence {
        return customer.name.toString()
    }
}

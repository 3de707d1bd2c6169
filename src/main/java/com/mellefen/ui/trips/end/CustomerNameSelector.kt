/*
 * Turns a customer into its name as display text.
 */
package com.mellefen.ui.trips.end

import com.mellefen.model.trips.CustomerModel

private val CUSTOMER_NAME_SELECTOR: (CustomerModel) -> CharSequence =
    { "${it.name}" }

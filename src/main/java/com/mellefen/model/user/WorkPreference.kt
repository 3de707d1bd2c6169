/*
 * Pairs a key with a display label, and companion maps tie view ids to those pairs.
 */
package com.mellefen.model.user

import com.mellefen.R

data class WorkPreference(val key: String, val label: String) {
    companion object {

        /**
         * These keys are upper-case, and the map is mutable and shared.
         */
        val DRIVER_INTERESTED_IN = mutableMapOf(
            R.id.adhoc to WorkPreference("ADHOC", "Adhoc"),
            R.id.online_booking to WorkPreference("ONLINE BOOKING", "Online Booking"),
            R.id.fixed to WorkPreference("FIXED", "Fixed")
        )

        /**
         * Adds two ids, and R.id.fixed yields the key "Subscription" while its label stays
         * "Fixed".
         */
        val VENDOR_WORK_PREFERENCES = mutableMapOf(
            R.id.adhoc to WorkPreference("Adhoc", "Adhoc"),
            R.id.online_booking to WorkPreference("Online Booking", "Online Booking"),
            R.id.fixed to WorkPreference("Subscription", "Fixed"),
            R.id.drive_deliver to WorkPreference("Drive and Deliver", "Drive and Deliver"),
            R.id.extra_labour to WorkPreference("Extra Labour", "Extra Labour")
        )
    }
}

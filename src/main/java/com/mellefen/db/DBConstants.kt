/*
 * Holds table names as compile-time constants, so entity annotations and query strings can share
 * them.
 */
package com.mellefen.db

object DBConstants {
    const val TABLE_TRIPS = "trips"
    const val TABLE_TRIP_WORKFLOWS = "trip_workflows"
    const val TABLE_DRIVER_DETAIL = "driver_detail"
    /**
     * The constant's name and the table's name differ: the stored table is vendor_detail.
     */
    const val TABLE_FO_DETAIL = "vendor_detail"
    const val TABLE_POD = "pod_details"
    const val TABLE_ORDERS = "orders"
    const val TABLE_STOPS = "stops"
    const val TABLE_OFFLINE_LOCATIONS = "offline_locations"
    const val TABLE_CITIES = "cities"
    const val TABLE_NOTIFICATIONS = "notifications"
    const val TABLE_STATES = "states"
    const val TABLE_HUB_DETAILS = "hub_details"
    const val TABLE_HUB_PICKUP_ORDERS = "hub_pickup_orders"
}

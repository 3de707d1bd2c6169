/*
 * Pairs a package number with a checked flag, unchecked by default.
 */
package com.mellefen.model.trips.orders

data class ChildOrderModel(val packageNumber: String, val isChecked : Boolean = false)

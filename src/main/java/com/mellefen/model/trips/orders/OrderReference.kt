/*
 * Tracks one order's scan state within a trip. A barcode is matched, ignoring case, against the
 * order's reference, AWB number or package codes. Order-level hits set the scanned flag and
 * package hits fill scannedPackages, and completion and the per-package child rows are read back
 * from that state.
 */
package com.mellefen.model.trips.orders

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderReference(val orderId: Long,
                          val awbNumber: String,
                          val referenceNumber: String? = null,
                          val packages: List<String>? = null,
                          var scanned: Boolean = false,
                          val scannedPackages: MutableSet<String> = mutableSetOf()) : Parcelable {

    /**
     * Gives e.g. "A1/R9" when a reference exists, or just "A1" when it is null or empty.
     */
    val orderTag: String
        get() = if (!referenceNumber.isNullOrEmpty()) "$awbNumber/$referenceNumber" else awbNumber

    /**
     * With packages, every listed package must be in the set and the scanned flag is ignored; e.g.
     * 2 packages with 1 scanned gives false.
     */
    val isScanCompleted: Boolean
        get() = if (!packages.isNullOrEmpty()) scannedPackages.size == packages.size else scanned

    fun isOrderMatches(barcode: String?): Boolean =
            (referenceNumber?.equals(barcode, true) == true) || awbNumber.equals(barcode, true)
                    || (packages?.any { it.equals(barcode, true) } == true)

    // callback receives (matched a package, package was newly added to the scanned set)
    fun isBarcodeMatches(barcode: String?, callback: (Boolean, Boolean) -> Unit): Boolean {
        // Order-level codes are checked first, so a barcode equal to the AWB never counts as a
        // package.
        return if ((referenceNumber != null && referenceNumber.equals(barcode, true)) || awbNumber.equals(barcode, true)) {
            scanned = true
            callback(false, false)
            true
        } else {
            packages?.firstOrNull { it.equals(barcode, true) }.let {
                if (!it.isNullOrEmpty()) {
                    // Stores the list's spelling, not the barcode's, and add returns false on a
                    // repeat, so "p1" then "P1" calls back (true, true) then (true, false).
                    val uniquePackage = scannedPackages.add(it)
                    callback(true, uniquePackage)
                } else
                    callback(false, false)
                !it.isNullOrEmpty()
            }
        }
    }

    /**
     * Each package becomes a row flagged scanned when the set holds it, ignoring case; with no
     * packages the list is empty.
     */
    fun getChildOrders(): List<ChildOrderModel> = packages?.map { ChildOrderModel(it, !((scannedPackages.firstOrNull { item -> item.equals(it, true) }).isNullOrEmpty())) }?: emptyList()

}

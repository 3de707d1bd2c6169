/*
 * Holds one order decoded from JSON by Gson and tracks barcode scans against it. isBarcodeMatches
 * updates the scan state, and isScanCompleted and getChildOrders read it back. Every barcode
 * comparison ignores case. The scan state lives in body properties, so data-class equals and copy
 * leave it out.
 */
package com.mellefen.model.order

import com.mellefen.model.trips.orders.ChildOrderModel
import com.google.gson.annotations.SerializedName

data class OrderDetailResponse(
    @SerializedName("driver_name")
    val driverName: String? = null,
    @SerializedName("phone_number")
    val phoneNumber: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("customer_id")
    val customerId: Int,
    @SerializedName("customer")
    val customer: String,
    @SerializedName("hub")
    val hub: String? = null,
    @SerializedName("pincode")
    val pincode: String? = null,
    @SerializedName("order_number")
    val orderNumber: String,
    @SerializedName("reference_number")
    val referenceNumber: String? = null,
    @SerializedName("packages")
    val packages: List<String>? = null
) {
    /**
     * Set only by an order or reference number match, and it decides completion only when the
     * order has no packages.
     */
    var scanned: Boolean = false
    private var _scannedPackages: MutableSet<String>? = mutableSetOf()

    // A null or empty set is always replaced by a fresh one before being returned
    var scannedPackages: MutableSet<String>?
        get() = if (_scannedPackages.isNullOrEmpty()) {
            _scannedPackages = mutableSetOf()
            _scannedPackages!!
        } else {
            _scannedPackages!!
        }
        set(value) {
            _scannedPackages = value
        }

    /**
     * Only checks for a match and changes no state; a null barcode never matches because
     * orderNumber is non-null.
     */
    fun isOrderMatches(barcode: String?): Boolean =
        orderNumber.equals(barcode, ignoreCase = true) ||
                referenceNumber?.equals(barcode, ignoreCase = true) == true ||
                packages?.any {
                    it.equals(
                        barcode,
                        ignoreCase = true
                    )
                } == true

    fun isBarcodeMatches(
        barcode: String?,
        callback: (packageMatched: Boolean, isAdded: Boolean) -> Unit
    ): Boolean {
        // Order and reference numbers are tried before packages, so a barcode equal to both
        // reports packageMatched as false.
        if (referenceNumber?.equals(
                barcode,
                ignoreCase = true
            ) == true || orderNumber.equals(barcode, true)
        ) {
            scanned = true
            callback.invoke(false, false)
            return true
        }
        val matchedPackage =
            packages?.firstOrNull { it.equals(barcode, ignoreCase = true) }
        if (!matchedPackage.isNullOrEmpty()) {
            // The set stores the package's own spelling, and add returns false on a repeat scan,
            // so isAdded is true only for a newly scanned package.
            callback.invoke(true, scannedPackages!!.add(matchedPackage))
        } else {
            callback.invoke(false, false)
        }
        return !matchedPackage.isNullOrEmpty()
    }

    fun isScanCompleted(): Boolean {
        val result = if (packages.isNullOrEmpty()) {
            scanned
        } else {
            // Compares counts, so 3 packages with 2 scanned gives false.
            scannedPackages!!.size == packages.size
        }
        return result
    }

    fun getChildOrders(): List<ChildOrderModel> {
        // Each package is flagged as scanned if the set holds it in any letter case; null packages
        // give an empty list.
        return packages?.map { packageItem ->
            ChildOrderModel(packageItem, !scannedPackages!!
                .firstOrNull { it.equals(packageItem, true) }.isNullOrEmpty())
        } ?: listOf()
    }

    /**
     * For example, order "A1" with reference "R9" gives "A1/R9", and with no reference it gives
     * "A1".
     */
    fun getOrderTag() =
        if (referenceNumber.isNullOrEmpty()) orderNumber else "$orderNumber/$referenceNumber"
}

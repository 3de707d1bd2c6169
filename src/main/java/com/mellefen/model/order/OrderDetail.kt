/*
 * Holds one order as Gson parses it from JSON and tracks how much of it has been scanned.
 * isBarcodeMatches checks a barcode and records matched package barcodes in scannedPackages.
 * incrementScanCount advances scannedSkuCount only for orders that have no packages.
 * isOrderScanCompleted compares these counts against packages or skuCount, and clearScanCount
 * resets both.
 */
package com.mellefen.model.order

import com.mellefen.model.trips.orders.ChildOrderModel
import com.google.gson.annotations.SerializedName

data class OrderDetail (
    @SerializedName("id")
    val id: Int,

    @SerializedName("hub_id")
    var hubId: Long? = null,

    @SerializedName("customer_id")
    val customerId: Long,

    @SerializedName("packages")
    val packages: List<String>? = null,

    @SerializedName("reference_number")
    val referenceNumber: String? = null,

    @SerializedName("number")
    val number: String? = null,

    @SerializedName("customer_name")
    val customerName: String?,

    @SerializedName("sku_count")
    var skuCount: Int = 0,

    @SerializedName("delivery_hub")
    val deliveryHub: String? = null,

    @SerializedName(value = "ignore_order_lines",
        alternate = ["customer_contract__trip_workflow__ignore_order_lines"])
    val ignoreOrderLines: Boolean = false
){

    /**
     * Starts at 1 and reads back as 1 when set to 0, so an order with skuCount 1 counts as
     * complete before any increment.
     */
    var scannedSkuCount: Int = 1
        get() { return if(field == 0) 1 else field }

    // A null or empty set is replaced by a fresh set on access
    var scannedPackages: MutableSet<String>? = mutableSetOf()
        get(){
            if (field.isNullOrEmpty()) {
                field = mutableSetOf()
            }
            return field
        }

    val tag: String
        get() = if (referenceNumber.isNullOrEmpty()) number ?: "" else "$number/$referenceNumber"

    val orderLineCount: Int
        get() {
            return if (skuCount == 0) {
                1
            } else skuCount
        }

    fun isOrderScanCompleted(): Boolean =
        if (!packages.isNullOrEmpty()) {
            // An order is complete when every package has been scanned; for example, 3 packages
            // need 3 entries in scannedPackages.
            scannedPackages!!.size == packages.size
        } else if (ignoreOrderLines) {
            true
        } else{
            scannedSkuCount >= skuCount
        }

    fun isBarcodeMatches(barcode: String?, callback : (Boolean, Boolean) -> Unit): Boolean{

        // A match on the order number or reference number passes (false, false) to the callback
        // but still returns true.
        return if (referenceNumber?.equals(barcode, true) == true || number?.equals(barcode, true) == true){
            callback(false, false)
            true

        } else {

            val packageNumber = packages?.firstOrNull { it.equals(barcode, true) }
            if(packageNumber.isNullOrEmpty()) {
                callback(false, false)

            } else {
                // Reports a package match, along with whether this package was newly added rather
                // than already scanned.
                callback(true, scannedPackages!!.add(packageNumber))

            }
            packageNumber.isNullOrEmpty().not()

        }
    }

    fun incrementScanCount(){
        if(packages.isNullOrEmpty()) {
            scannedSkuCount++
        }
    }

    fun clearScanCount(){
        scannedSkuCount = 1
        scannedPackages?.clear()
    }

    fun getChildOrders(): List<ChildOrderModel> {
        return packages?.map { pack ->
            val packageNumber = scannedPackages?.firstOrNull { it.equals(pack, true) }
            // A package is marked as scanned if any scanned entry matches it, ignoring case.
            ChildOrderModel(pack, packageNumber.isNullOrEmpty().not())
        } ?: emptyList()
    }
}

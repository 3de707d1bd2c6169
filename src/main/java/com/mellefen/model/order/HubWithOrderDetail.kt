/*
 * Sorts a hub's orders into an incomplete list and a scanned list using each order's completion
 * check. validateDetails fills both lists from orderDetails. After that, addNewOrder and
 * updateOrder insert at index 0, so the newest order comes first.
 */
package com.mellefen.model.order

data class HubWithOrderDetail(
    val hubDetail: HubDetail,
    val orderDetails: MutableList<OrderDetail>
) {

    val incompleteOrders = mutableListOf<OrderDetail>()
    val scannedOrders =  mutableListOf<OrderDetail>()

    fun validateDetails() {
        incompleteOrders.addAll(orderDetails.filterNot { it.isOrderScanCompleted() })
        scannedOrders.addAll(orderDetails.filter { it.isOrderScanCompleted() })
    }

    fun addNewOrder(orderDetail: OrderDetail) {
        orderDetails.add(orderDetail)
        if (!orderDetail.isOrderScanCompleted()) {
            incompleteOrders.add(0, orderDetail)
        } else {
            scannedOrders.add(0, orderDetail)
        }
    }

    fun updateOrder(orderDetail: OrderDetail) {
        orderDetail.incrementScanCount()
        if (orderDetail.isOrderScanCompleted()) {
            scannedOrders.add(0, orderDetail)
            // Removal uses equals, which for a data class compares only the constructor fields.
            incompleteOrders.remove(orderDetail)
        }
    }

    fun removeOrder(orderDetail: OrderDetail) {
        orderDetail.clearScanCount()
        // Matching here is by id rather than equals, and the order stays in orderDetails.
        scannedOrders.removeIf { it.id == orderDetail.id }
        incompleteOrders.removeIf { it.id == orderDetail.id }
    }

    fun clearOrders() {
        scannedOrders.clear()
        incompleteOrders.clear()
    }
}

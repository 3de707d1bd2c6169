/*
 * Bundles an order with its trip workflow in one Parcelable; either part may be null.
 */
package com.mellefen.model.trips.orders

import android.os.Parcelable

import com.mellefen.model.trips.workflow.TripWorkFlow
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderDetail(
    val orderModel: OrderModel?=null,
    val orderWorkFlow: TripWorkFlow?=null
) : Parcelable

/*
 * Parcelable QC form that Gson fills from qc_config and product_images; both lists stay null when
 * absent.
 */
package com.mellefen.model.trips.qc

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class QcForm(

    @SerializedName("qc_config")
    val qcConfig: List<QcConfig>? = null,

    @SerializedName("product_images")
    val skuImages: List<String>? = null

) : Parcelable

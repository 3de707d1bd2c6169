/*
 * Gson-mapped response that carries driver document and vehicle document lists plus state strings,
 * with each list defaulting to empty.
 */
package com.mellefen.model.documents

import com.google.gson.annotations.SerializedName

data class DocumentResponse(
        @SerializedName("document_list")
        var driverDocuments: List<DocumentDetail> = listOf(),
        @SerializedName("state")
        var states: List<String> = arrayListOf(),
        @SerializedName("vehicle_doc_list")
        var vehicleDocuments: List<DocumentDetail> = listOf()
)

/*
 * Describes one proof-of-delivery document for a trip, such as a POD image, signature, OTP or trip
 * proof, with Gson key names on several fields. The doc_type string picks, through docKey, the key
 * the file is sent under, and the nested UploadStatus records the upload's code, progress and
 * error.
 */
package com.mellefen.model.trips.orders

import android.os.Parcelable
import com.mellefen.utilities.DateTimeUtil
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import org.json.JSONObject
import java.util.UUID

data class PODModel(
        val id: String = UUID.randomUUID().toString(),
        val tripId:Long,
        val orderNumber:String? = null,
        val locDetails: String? = null,
        val podImagePaths: List<String>? = null,
        val imagePath: String? = null,
        @SerializedName("doc_type")
        val docType: String? = null,
        val orderList: List<String>? = null,
        @SerializedName("date_time")
        val dateTime: String? = DateTimeUtil.getCurrentTimeStamp("yyyy-MM-dd HH:mm:ss"),
        @SerializedName("json_data")
        var jsonData: JSONObject? = null,
        @SerializedName("upload_status")
        var uploadStatus: UploadStatus? = null
) {
    companion object {
        const val DOC_TYPE_POD = "pod"
        const val DOC_TYPE_SIGN = "signature"
        const val DOC_TYPE_PROOF = "trip_proof"
        const val KEY_DOC_TYPE = "document_type"

        const val DOC_KEY_SIGN_IMAGE = "sign_image"
        const val DOC_KEY_PROOF = "file"
        const val DOC_KEY_POD_IMAGE = "pod_image"

        const val DOC_TYPE_SIGN_OTP = "sign_otp"
        const val DOC_KEY_SIGN_OTP = "sign_otp"
    }

    /**
     * Anything other than trip_proof and sign_otp, including pod and null, falls back to
     * sign_image.
     */
    val docKey: String
        get() {
            return when (docType) {
                DOC_TYPE_PROOF -> DOC_KEY_PROOF
                DOC_TYPE_SIGN_OTP -> DOC_KEY_SIGN_OTP
                else -> DOC_KEY_SIGN_IMAGE
            }
        }

    /**
     * Unlike the enclosing model, this status is Parcelable.
     */
    @Parcelize
    data class UploadStatus(
            val statusCode: Int,
            val progress: Long? = null,
            val error: String? = null
    ) : Parcelable
}

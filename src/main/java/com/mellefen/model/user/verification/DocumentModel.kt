/*
 * Holds one verification document parsed from JSON by Gson and passes it between Android
 * components as a Parcelable. The helper methods classify the document by its code and its review
 * state by comparing status and stage with the companion constants, always ignoring case.
 * Parcelling is split between writeToParcel, which writes fields in constructor order, and
 * Creator.createFromParcel, which reads them back in that same order. Both must change together
 * whenever a field is added, removed or reordered.
 */
package com.mellefen.model.user.verification

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DocumentModel(
    @SerializedName("name")
    val name: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("is_provider_enabled")
    val isProviderEnabled: Boolean,
    @SerializedName("is_ocr_eligible")
    val isOcrEligible: Boolean? = false,
    @SerializedName("instructions")
    val instructions: List<String>? = null,
    @SerializedName("instruction_heading")
    val instructionHeading: String? = null,
    @SerializedName("identifier")
    var identifier: String,
    @SerializedName("sequence")
    val sequence: Int? = null,
    @SerializedName("no_of_pages")
    val noOfPages: Int? = null,
    @SerializedName("regex")
    val regex: String? = null,
    @SerializedName("error_message")
    val errorMessage: String? = null,
    @SerializedName("text")
    val text: Boolean? = false,
    @SerializedName("is_expire_needed")
    var isExpireNeeded: Boolean? = false,
    @SerializedName(MANUAL_ATTEMPT)
    var isManualAttempt: Boolean? = true,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("stage")
    val stage: String? = null,
    @SerializedName("rejection_message")
    val rejectionMessage: String? = null
) : Parcelable {

    /**
     * A missing page count counts as a single page, so noOfPages null yields 1, while an explicit
     * 0 is returned unchanged.
     */
    fun getTotalDocumentPage(): Int {
        return noOfPages ?: 1
    }

    /**
     * Matching ignores case, so "aadhaar" and "AADHAAR" both count, and the sibling code checks
     * below work the same way against their own constants.
     */
    fun isAadhaarDocument(): Boolean {
        return code.equals(DOCUMENT_CODE_AADHAAR, true)
    }

    fun isPanDocument(): Boolean {
        return code.equals(DOCUMENT_CODE_PAN, true)
    }

    fun isRcDocument(): Boolean {
        return code.equals(DOCUMENT_CODE_RC, true)
    }

    fun isDlDocument(): Boolean {
        return code.equals(DOCUMENT_CODE_DL, true)
    }

    fun isGstIn(): Boolean {
        return code.equals(DOCUMENT_CODE_GST, true)
    }

    /**
     * Because && binds tighter than ||, this is true for a null or empty status, for a rejected
     * status, or for verification_pending only when isManualAttempt is exactly true; for example,
     * pending with isManualAttempt false or null gives false.
     */
    fun isPendingForm(): Boolean {
        return status.isNullOrEmpty() ||
                status.equals(DS_VERIFICATION_PENDING, true) && isManualAttempt == true ||
                status.equals(DS_REJECTED, true)
    }

    fun isNewForm() = status.isNullOrEmpty()

    fun isActive() = status.equals(DS_ACTIVE, true)

    /**
     * Unlike the status checks, this reads stage and compares it with a literal rather than a
     * companion constant.
     */
    fun isCompleted() = stage.equals("Completed", true)

    fun isInActive() = status.equals(DS_INACTIVE, true)

    fun isVerificationPending() = status.equals(DS_VERIFICATION_PENDING, true)

    fun isRejected() = status.equals(DS_REJECTED, true)

    fun isExpired() = status.equals(DS_EXPIRED, true)

    companion object {
        // Exposed as a static Java field because the Android framework looks up CREATOR by that
        // name when unparcelling.
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentModel> = Creator()

        const val FOLDER_DOCUMENT = "Documents"

        const val KEY_UPLOAD_DOC_TYPE = "doc_type"
        const val KEY_FILE = "file"
        const val KEY_DOC_NUMBER = "doc_number"
        const val KEY_IDENTIFIER = "identifier"
        const val KEY_DOB = "date_of_birth"
        const val KEY_FULL_NAME = "full_name"
        const val KEY_PAGE_COUNT = "page_count"
        const val KEY_DOC_STATE = "document_state"
        const val KEY_EXPIRY_DATE = "expiry_date"
        const val KEY_BODY_TYPE = "body_type"
        const val KEY_IS_FO_OWN_VEHICLE = "is_fleet_owner_own_vehicle"
        const val KEY_VEHICLE_MODEL = "vehicle_model"
        const val KEY_MODEL_YEAR = "model_year"
        const val KEY_FUEL_TYPE = "fuel_type"

        const val DOCUMENT_CODE_AADHAAR = "Aadhaar"
        const val DOCUMENT_CODE_PAN = "PAN"
        const val DOCUMENT_CODE_RC = "RC"
        const val DOCUMENT_CODE_DL = "DL"
        const val DOCUMENT_CODE_GST = "GST"
        const val DOCUMENT_CODE_PHOTO = "Photo"

        // Status values are matched ignoring case, so the mixed capitalisation here does not
        // change what the is* checks return.
        const val DS_VERIFICATION_PENDING = "verification_pending"
        const val DS_ACTIVE = "active"
        const val DS_INACTIVE = "inactive"
        const val DS_REJECTED = "Rejected"
        const val DS_EXPIRED = "Expired"

        // Also used as the JSON key of isManualAttempt through its SerializedName annotation.
        const val MANUAL_ATTEMPT = "is_manual_attempt"
    }

    class Creator : Parcelable.Creator<DocumentModel> {
        // Nullable values are stored as a presence flag followed by the value
        override fun createFromParcel(parcel: Parcel): DocumentModel {
            // Arguments are positional and follow the write order exactly. Name, code and
            // identifier are force-unwrapped, so a parcel that holds null in those slots throws
            // NullPointerException.
            return DocumentModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DocumentModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(name)
            writeString(code)
            writeInt(if (isProviderEnabled) 1 else 0)
            // Each nullable Boolean or Int is written as 1 followed by the value, or as a single 0
            // for null, and the matching reads in createFromParcel depend on this layout.
            if (isOcrEligible == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (isOcrEligible) 1 else 0)
            }
            // A null list is kept as null, because the Parcel list encoding marks it and
            // createStringArrayList returns null for it.
            writeStringList(instructions)
            writeString(instructionHeading)
            writeString(identifier)
            if (sequence == null) writeInt(0) else {
                writeInt(1)
                writeInt(sequence)
            }
            if (noOfPages == null) writeInt(0) else {
                writeInt(1)
                writeInt(noOfPages)
            }
            writeString(regex)
            writeString(errorMessage)

            if (text == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (text) 1 else 0)
            }

            // isExpireNeeded and isManualAttempt are var, so the values written here reflect any
            // change made after construction, not only the parsed or default value.
            if (isExpireNeeded == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (isExpireNeeded == true) 1 else 0)
            }

            if (isManualAttempt == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (isManualAttempt == true) 1 else 0)
            }
            writeString(status)
            writeString(stage)
            writeString(rejectionMessage)
        }
    }
}

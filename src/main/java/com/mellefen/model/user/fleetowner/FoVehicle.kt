package com.mellefen.model.user.fleetowner

import android.os.Parcel
import android.os.Parcelable
import com.mellefen.model.user.verification.DocumentModel
import com.google.gson.annotations.SerializedName

/**
 * name, code and identifier are the only non-null strings, and the parcel constructor relies on
 * this when it reads them with !!.
 */
data class FoVehicle(
    @SerializedName("id")
    val id: Long,
    @SerializedName("vehicle_model")
    val vehicleModel: String? = null,
    @SerializedName("body_type_name")
    val bodyTypeName: String? = null,
    @SerializedName("registration_certificate_number")
    val registrationCertificateNumber: String? = null,
    @SerializedName("vehicle_class")
    val vehicleClass: String? = null,
    @SerializedName("model_year")
    val modelYear: Int? = null,
    @SerializedName("urls")
    val urls: List<String>? = null,

    @SerializedName("name")
    val name: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("is_ocr_eligible")
    val isOcrEligible: Boolean? = null,
    @SerializedName("instructions")
    val instructions: List<String>? = null,
    @SerializedName("instruction_heading")
    val instructionHeading: String? = null,
    @SerializedName("identifier")
    val identifier: String,
    @SerializedName("sequence")
    val sequence: Int? = null,
    @SerializedName("no_of_pages")
    val noOfPages: Int? = 1,
    @SerializedName("regex")
    val regex: String? = null,
    @SerializedName("error_message")
    val errorMessage: String? = null,
    @SerializedName("is_manual_attempt")
    val isManualAttempt: Boolean? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("stage")
    val stage: String? = null,
    @SerializedName("rejection_message")
    val rejectionMessage: String? = null
) : Parcelable {

    /**
     * Matching ignores case, so "Verification_Pending" counts, and a null status gives false in
     * each of these three checks.
     */
    fun isVerificationPending(): Boolean = status?.equals("verification_pending", true) == true
    fun isRejected(): Boolean = status?.equals("Rejected", true) == true
    fun isExpired(): Boolean = status?.equals("Expired", true) == true

    // Nullable values are preceded by a presence flag (0 = null).
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.createStringArrayList(),
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * noOfPages falls back to 1 when null, matching its field default. id, vehicleModel,
     * bodyTypeName, registrationCertificateNumber, vehicleClass, modelYear and urls are not passed
     * on.
     */
    fun toDocumentModel() = DocumentModel(
        name,
        code,
        true,
        isOcrEligible,
        instructions,
        instructionHeading,
        identifier,
        sequence,
        noOfPages ?: 1,
        regex,
        errorMessage,
        isManualAttempt = isManualAttempt,
        status = status,
        stage = stage,
        rejectionMessage = rejectionMessage
    )

    /**
     * Write order must match the parcel constructor read for read. Each nullable Int or Boolean is
     * preceded by a flag int, so a modelYear of 2019 writes 1 then 2019, while null writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(vehicleModel)
        parcel.writeString(bodyTypeName)
        parcel.writeString(registrationCertificateNumber)
        parcel.writeString(vehicleClass)
        if (modelYear == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(modelYear)
        }
        // A null list is written in a form that createStringArrayList reads back as null rather
        // than as an empty list.
        parcel.writeStringList(urls)
        parcel.writeString(name)
        parcel.writeString(code)
        if (isOcrEligible == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Booleans go as ints, 1 for true and 0 for false, and the constructor turns them back
            // by comparing with zero.
            parcel.writeInt(if (isOcrEligible) 1 else 0)
        }
        parcel.writeStringList(instructions)
        parcel.writeString(instructionHeading)
        // identifier, like name and code, is never null here, which keeps the constructor's !!
        // reads from throwing on a parcel this method wrote.
        parcel.writeString(identifier)
        if (sequence == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sequence)
        }
        if (noOfPages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(noOfPages)
        }
        parcel.writeString(regex)
        parcel.writeString(errorMessage)
        if (isManualAttempt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isManualAttempt) 1 else 0)
        }
        parcel.writeString(status)
        parcel.writeString(stage)
        parcel.writeString(rejectionMessage)
    }

    /**
     * Zero because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds a Parcelable's creator through a static field named CREATOR, which this named
     * companion object provides.
     */
    companion object CREATOR : Parcelable.Creator<FoVehicle> {
        override fun createFromParcel(parcel: Parcel): FoVehicle {
            return FoVehicle(parcel)
        }

        /**
         * The slots start as null for the caller to fill.
         */
        override fun newArray(size: Int): Array<FoVehicle?> {
            return arrayOfNulls(size)
        }
    }
}

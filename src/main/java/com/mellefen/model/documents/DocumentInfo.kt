/*
 * Holds one document record that Gson fills from JSON, with each field mapped to the JSON key in
 * its SerializedName annotation, and lets Android components pass the record to each other as a
 * Parcelable. writeToParcel writes the fields in constructor order, and CREATOR.createFromParcel
 * reads them back in that same order, so any field added or moved must change in both places.
 * imageUrls collects the front and back image references for display.
 */
package com.mellefen.model.documents

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DocumentInfo(
        @SerializedName("id")
        var id: Long = 0,
        @SerializedName("file")
        var file: String? = null,
        @SerializedName("backside_image")
        val backsideImage: String? = null,
        @SerializedName("document_type")
        var documentType: String? = null,
        @SerializedName("number")
        var number: String? = null,
        @SerializedName("status")
        var status: String? = null,
        @SerializedName("doc_status")
        var docStatus: String? = null,
        @SerializedName("doc_state")
        var docState: String? = null,
        @SerializedName("expiry_date")
        var expiryDate: String? = null,
        @SerializedName("vehicle")
        var vehicle: Long? = null,
        @SerializedName("state")
        var state: Int = 0,
        @SerializedName("verification_service")
        val verificationService: String? = null,
        @SerializedName("ocr_service")
        val ocrService: String? = null,
        @SerializedName("current_stage")
        val currentStage: String? = null,
        @SerializedName("verification_status")
        val verificationStatus: String? = null,
        @SerializedName("ocr_status")
        val ocrStatus: String? = null
) : Parcelable {

    /**
     * Gives the front image before the back image and drops nulls, so a record with only file set
     * yields a one-element list.
     */
    val imageUrls: List<String>
        get() = listOfNotNull(file, backsideImage)

    companion object CREATOR : Parcelable.Creator<DocumentInfo> {
        override fun createFromParcel(parcel: Parcel): DocumentInfo {
            // The arguments are read in the order writeToParcel writes them, and each position
            // matches a constructor parameter, so one out-of-place read shifts every later value.
            return DocumentInfo(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        // Parcelable.Creator needs this to allocate arrays, and each slot starts as null.
        override fun newArray(size: Int): Array<DocumentInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // Returns 0 because the record writes no file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(file)
        parcel.writeString(backsideImage)
        parcel.writeString(documentType)
        parcel.writeString(number)
        parcel.writeString(status)
        parcel.writeString(docStatus)
        parcel.writeString(docState)
        parcel.writeString(expiryDate)
        // Nullable vehicle id is written as a presence flag followed by the value
        val vehicle = this.vehicle
        if (vehicle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(vehicle)
        }
        // State follows the vehicle block, and createFromParcel reads it with readInt at that same
        // position.
        parcel.writeInt(state)
        parcel.writeString(verificationService)
        parcel.writeString(ocrService)
        parcel.writeString(currentStage)
        parcel.writeString(verificationStatus)
        parcel.writeString(ocrStatus)
    }
}

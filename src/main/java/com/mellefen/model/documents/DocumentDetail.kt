package com.mellefen.model.documents

import android.os.Parcel
import android.os.Parcelable
import com.mellefen.model.user.verification.DocumentModel
import com.google.gson.annotations.SerializedName

data class DocumentDetail(
    @SerializedName("name") var name: String,
    @SerializedName("code") var code: String,
    @SerializedName("identifier") var identifier: String,
    @SerializedName("is_provider_enabled") var isProviderEnabled: Boolean,
    @SerializedName("is_ocr_eligible") val isOcrEligible: Boolean? = false,
    @SerializedName("regex") val regex: String? = null,
    @SerializedName("error_message") val errorMessage: String? = null,
    @SerializedName("no_of_pages") val noOfPages: Int? = null,
    @SerializedName("is_expire_needed") var isExpireNeeded: Boolean = false,

    @SerializedName("document") var documents: List<DocumentInfo> = emptyList(),

    @SerializedName("is_read_only") var isRead: Boolean? = false,
    var documentUrls: List<String>? = null
) : Parcelable {

    /** This document as the capture and upload screens take it (DocumentModel). */
    val toDocumentModel: DocumentModel
        get() = DocumentModel(
            name = name,
            code = code,
            isProviderEnabled = isProviderEnabled,
            isOcrEligible = isOcrEligible,
            identifier = identifier,
            noOfPages = noOfPages,
            regex = regex,
            errorMessage = errorMessage,
            isExpireNeeded = isExpireNeeded
        )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(code)
        parcel.writeString(identifier)
        parcel.writeInt(if (isProviderEnabled) 1 else 0)
        if (isOcrEligible == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isOcrEligible) 1 else 0)
        }
        parcel.writeString(regex)
        parcel.writeString(errorMessage)
        if (noOfPages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(noOfPages)
        }
        parcel.writeInt(if (isExpireNeeded) 1 else 0)
        parcel.writeInt(documents.size)
        for (i in documents) {
            i.writeToParcel(parcel, flags)
        }
        if (isRead == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isRead == true) 1 else 0)
        }

        parcel.writeStringList(documentUrls)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentDetail> = object : Parcelable.Creator<DocumentDetail> {
            override fun createFromParcel(parcel: Parcel): DocumentDetail {
                val name = parcel.readString()!!
                val code = parcel.readString()!!
                val identifier = parcel.readString()!!
                val isProviderEnabled = (parcel.readInt() != 0)
                val isOcrEligible = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                val regex = parcel.readString()
                val errorMessage = parcel.readString()
                val noOfPages = if (parcel.readInt() != 0) parcel.readInt() else null
                val isExpireNeeded = (parcel.readInt() != 0)
                val documents = mutableListOf<DocumentInfo>()
                for (i in 0 until parcel.readInt()) documents.add(
                    DocumentInfo.CREATOR.createFromParcel(
                        parcel
                    )
                )
                val isRead = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                val documentUrls = parcel.createStringArrayList()

                return DocumentDetail(
                    name,
                    code,
                    identifier,
                    isProviderEnabled,
                    isOcrEligible,
                    regex,
                    errorMessage,
                    noOfPages,
                    isExpireNeeded,
                    documents,
                    isRead,
                    documentUrls
                )
            }

            override fun newArray(size: Int): Array<DocumentDetail?> {
                return arrayOfNulls(size)
            }
        }

        fun isReadDocumentOnly(code: String): Boolean {
            return when (code) {
                "Photo", "Aadhaar", "PAN", "RC" -> true
                else -> false
            }
        }
    }

    fun isReadOnly(): Boolean {
        return isRead?:true
    }

    fun isExpired(): Boolean {
        val firstDocument = documents.firstOrNull()
        return "Expired".equals(firstDocument?.docStatus, true)
    }

    fun isRejected(): Boolean {
        val firstDocument = documents.firstOrNull()
        return "Rejected".equals(firstDocument?.docStatus, true)
    }

    fun validateData() {
        val autofillData = mutableListOf<String>()
        documents.flatMap {
            listOfNotNull(
                it.file,
                it.backsideImage
            )
        }.also {
            autofillData.addAll(it)
        }
        documentUrls = autofillData
    }

    fun getToDocumentModel() = DocumentModel(
        name = name,
        code = code,
        isProviderEnabled = isProviderEnabled,
        isOcrEligible = isOcrEligible,
        identifier = identifier,
        noOfPages = noOfPages ?: 1,
        regex = regex,
        errorMessage = errorMessage,
        isExpireNeeded = isExpireNeeded,

        )
}

/*
 * Models an in-app form or message that Gson fills from JSON, and lets Android pass it between
 * components as a Parcelable whose bytes are written and read by hand. Each nullable int, boolean
 * or list goes into the parcel as a presence flag (0 or 1) followed by its value only when the
 * flag is 1. The nested Field type uses the same scheme and is written inline within the parent's
 * data. After parsing, validateData rewrites the image and redirect urls against a base url, and
 * the is-methods classify the content as a redirect, a form or an image.
 */
package com.mellefen.model.notification

import android.os.Parcel
import android.os.Parcelable
import com.mellefen.utilities.StaticHelper
import com.google.gson.annotations.SerializedName

data class InAppForm(
    @SerializedName(value = "id") val id: Int? = null,
    @SerializedName(value = "title") val title: String? = null,
    @SerializedName(value = "short_description") val shortDescription: String? = null,
    @SerializedName(value = "image_url") var imageUrl: String? = null,
    @SerializedName(value = "url") var url: String? = null,
    @SerializedName(value = "mandatory") val mandatory: Boolean? = null,
    @SerializedName(value = "fields") val fields: List<Field>? = null
) : Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is the form Android's Parcelable
         * lookup expects.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<InAppForm> {
            override fun createFromParcel(parcel: Parcel): InAppForm {
                return InAppForm(parcel)
            }

            override fun newArray(size: Int): Array<InAppForm?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads values in exactly the order writeToParcel writes them, so any change on one side must
     * be mirrored on the other. For example, a null id is read as flag 0 alone, while id 5 is read
     * as flag 1 followed by 5.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else {
            // This runs only when the list flag was 1. The count comes next, then that many Field
            // records are read in sequence from the same parcel.
            val size = parcel.readInt()
            val list = mutableListOf<Field>()
            repeat(size) {
                list.add(Field.CREATOR.createFromParcel(parcel))
            }
            list
        }
    )

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(title)
        dest.writeString(shortDescription)
        dest.writeString(imageUrl)
        dest.writeString(url)
        // Null, false and true are written as (0), (1, 0) and (1, 1), so all three states come
        // back intact.
        if (mandatory == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (mandatory) 1 else 0)
        }
        // An empty list is written as flag 1 and count 0, so it comes back as an empty list rather
        // than null.
        if (fields == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(fields.size)
            fields.forEach {
                // Each Field writes its data directly into this parcel with no type header. The
                // reading constructor reads it back in the same way through Field.CREATOR.
                it.writeToParcel(dest, flags)
            }
        }
    }

    data class Field(
        @SerializedName(value = "id") val id: Int? = null,
        @SerializedName(value = "name") val name: String? = null,
        @SerializedName(value = "field_type") val fieldType: String? = null,
        @SerializedName(value = "field_values") val fieldValues: List<String>? = null
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Field> {
                override fun createFromParcel(parcel: Parcel): Field {
                    return Field(parcel)
                }

                override fun newArray(size: Int): Array<Field?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Reads the id flag and value, then name and fieldType. The final createStringArrayList
         * pairs with writeStringList in writeToParcel.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString(), parcel.readString(),
            parcel.createStringArrayList()
        )

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (id == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(id)
            }
            dest.writeString(name)
            dest.writeString(fieldType)
            dest.writeStringList(fieldValues)
        }
    }

    // resolve image and redirect urls against the base url
    fun validateData(baseUrl: String) {
        // Only non-null values are passed to StaticHelper.getUrl; a null url stays null.
        imageUrl = imageUrl?.let { StaticHelper.getUrl(baseUrl, it) }
        url = url?.let { StaticHelper.getUrl(baseUrl, it) }
    }

    fun isRedirectUrl(): Boolean {
        // Returns true only when a url is present and there are no fields. A url with an empty
        // field list counts as a redirect, while the same url with one field makes isForm true
        // instead.
        return !url.isNullOrEmpty() && fields.isNullOrEmpty()
    }

    fun isForm(): Boolean {
        // A null field list and an empty one both give false.
        return fields.orEmpty().isNotEmpty()
    }

    fun isImage(): Boolean {
        // A null or empty imageUrl gives false.
        return imageUrl.orEmpty().isNotEmpty()
    }

}

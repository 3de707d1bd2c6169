/*
 * Carries one required DocumentModel argument to and from a Bundle or a SavedStateHandle under the
 * key "document". The instance methods write it and choose Parcelable storage over Serializable by
 * checking DocumentModel's declared class. The companion factories read it back with the same key
 * and the same type check. Reading throws IllegalArgumentException when the key is missing or
 * holds null, and every path throws UnsupportedOperationException if DocumentModel implements
 * neither interface.
 */
package com.mellefen.ui.signup.document

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.mellefen.model.user.verification.DocumentModel
import java.io.Serializable

data class RCDocumentFragmentArgs(
    val document: DocumentModel
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a DocumentModel that implements both interfaces is
        // stored with putParcelable; the test uses the declared class, not the runtime object.
        if (Parcelable::class.java.isAssignableFrom(DocumentModel::class.java)) {
            result.putParcelable("document", this.document as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DocumentModel::class.java)) {
            result.putSerializable("document", this.document as Serializable)
        } else {
            throw UnsupportedOperationException(DocumentModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(DocumentModel::class.java)) {
            // The value is stored under the same key that fromSavedStateHandle reads, with the
            // same Parcelable-first choice as toBundle.
            result.set("document", this.document as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DocumentModel::class.java)) {
            result.set("document", this.document as Serializable)
        } else {
            throw UnsupportedOperationException(DocumentModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RCDocumentFragmentArgs {
            // Setting the class loader before reading lets the Bundle unmarshal the stored
            // DocumentModel with this app's classes.
            bundle.classLoader = RCDocumentFragmentArgs::class.java.classLoader
            val __document : DocumentModel?
            if (bundle.containsKey("document")) {
                if (Parcelable::class.java.isAssignableFrom(DocumentModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(DocumentModel::class.java)) {
                    // One get covers both storage forms, and the cast to a nullable type lets a
                    // stored null reach the explicit null check below instead of failing in the
                    // cast.
                    __document = bundle.get("document") as DocumentModel?
                } else {
                    throw UnsupportedOperationException(DocumentModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__document == null) {
                    throw IllegalArgumentException("Argument \"document\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no default, so a missing key is an error rather than a fallback
                // value.
                throw IllegalArgumentException("Required argument \"document\" is missing and does not have an android:defaultValue")
            }
            return RCDocumentFragmentArgs(__document)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                RCDocumentFragmentArgs {
            val __document : DocumentModel?
            if (savedStateHandle.contains("document")) {
                if (Parcelable::class.java.isAssignableFrom(DocumentModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(DocumentModel::class.java)) {
                    __document = savedStateHandle.get<DocumentModel?>("document")
                } else {
                    throw UnsupportedOperationException(DocumentModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The rules match fromBundle: a missing key or a null value raises
                // IllegalArgumentException, so any returned instance holds a non-null document.
                if (__document == null) {
                    throw IllegalArgumentException("Argument \"document\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"document\" is missing and does not have an android:defaultValue")
            }
            return RCDocumentFragmentArgs(__document)
        }
    }
}

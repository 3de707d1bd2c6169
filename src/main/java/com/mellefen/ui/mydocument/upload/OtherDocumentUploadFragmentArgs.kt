/*
 * Holds the one required navigation argument, a DocumentModel stored under the key "document", and
 * converts it to and from a Bundle or a SavedStateHandle. When writing, the code checks at run
 * time whether DocumentModel implements Parcelable or Serializable and stores it as that type.
 * When reading, either type is accepted and cast back to DocumentModel. Both readers throw
 * IllegalArgumentException when the key is absent or maps to null. Each path throws
 * UnsupportedOperationException if DocumentModel implements neither interface.
 */
package com.mellefen.ui.mydocument.upload

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.mellefen.model.user.verification.DocumentModel
import java.io.Serializable

data class OtherDocumentUploadFragmentArgs(
    val document: DocumentModel,
) : NavArgs {

  fun toBundle(): Bundle = Bundle().apply {
    when {
      // Parcelable is checked first, so a model implementing both interfaces is always stored as a
      // Parcelable.
      Parcelable::class.java.isAssignableFrom(DocumentModel::class.java) ->
          putParcelable("document", document as Parcelable)
      Serializable::class.java.isAssignableFrom(DocumentModel::class.java) ->
          putSerializable("document", document as Serializable)
      else -> throw UnsupportedOperationException(DocumentModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
  }

  fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
    when {
      Parcelable::class.java.isAssignableFrom(DocumentModel::class.java) ->
          this.set("document", document as Parcelable)
      Serializable::class.java.isAssignableFrom(DocumentModel::class.java) ->
          this.set("document", document as Serializable)
      else -> throw UnsupportedOperationException(DocumentModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OtherDocumentUploadFragmentArgs {
      // Sets the class loader the Bundle uses to unparcel the stored DocumentModel, so it has to
      // be set before the get call below.
      bundle.classLoader = OtherDocumentUploadFragmentArgs::class.java.classLoader
      val __document : DocumentModel?
      if (bundle.containsKey("document")) {
        if (Parcelable::class.java.isAssignableFrom(DocumentModel::class.java) ||
            Serializable::class.java.isAssignableFrom(DocumentModel::class.java)) {
          // A stored value of some other type makes this cast throw ClassCastException, not one of
          // the exceptions thrown below.
          __document = bundle.get("document") as DocumentModel?
        } else {
          throw UnsupportedOperationException(DocumentModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null is rejected too, so the constructor only ever receives a
        // non-null document.
        if (__document == null) {
          throw IllegalArgumentException("Argument \"document\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"document\" is missing and does not have an android:defaultValue")
      }
      return OtherDocumentUploadFragmentArgs(__document)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OtherDocumentUploadFragmentArgs =
        savedStateHandle.run {
      val __document : DocumentModel?
      if (contains("document")) {
        if (Parcelable::class.java.isAssignableFrom(DocumentModel::class.java) ||
            Serializable::class.java.isAssignableFrom(DocumentModel::class.java)) {
          __document = get<DocumentModel?>("document")
        } else {
          throw UnsupportedOperationException(DocumentModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__document == null) {
          throw IllegalArgumentException("Argument \"document\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"document\" is missing and does not have an android:defaultValue")
      }
      OtherDocumentUploadFragmentArgs(__document)
    }
  }
}

/*
 * Converts the single required DocumentViewFragment argument, a DocumentDetail, between a typed
 * object and either a Bundle or a SavedStateHandle, always under the key "document_detail". When
 * writing, Parcelable storage is tried first and Serializable is the fallback. When reading, the
 * key must be present and its value non-null. If the type implements neither interface, every
 * conversion throws UnsupportedOperationException.
 */
package com.mellefen.ui.mydocument.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.mellefen.model.documents.DocumentDetail
import java.io.Serializable

data class DocumentViewFragmentArgs(
  val documentDetail: DocumentDetail
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // This check runs on the class rather than the instance, so Parcelable is chosen whenever
    // DocumentDetail implements both interfaces.
    if (Parcelable::class.java.isAssignableFrom(DocumentDetail::class.java)) {
      result.putParcelable("document_detail", this.documentDetail as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DocumentDetail::class.java)) {
      result.putSerializable("document_detail", this.documentDetail as Serializable)
    } else {
      throw UnsupportedOperationException(DocumentDetail::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Works like toBundle but stores the value in a fresh SavedStateHandle under the same key.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(DocumentDetail::class.java)) {
      result.set("document_detail", this.documentDetail as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DocumentDetail::class.java)) {
      result.set("document_detail", this.documentDetail as Serializable)
    } else {
      throw UnsupportedOperationException(DocumentDetail::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DocumentViewFragmentArgs {
      // Sets the class loader so that the stored object's class can be resolved when the bundle is
      // unpacked.
      bundle.setClassLoader(DocumentViewFragmentArgs::class.java.classLoader)
      val __documentDetail : DocumentDetail?
      if (bundle.containsKey("document_detail")) {
        if (Parcelable::class.java.isAssignableFrom(DocumentDetail::class.java) ||
            Serializable::class.java.isAssignableFrom(DocumentDetail::class.java)) {
          // One read covers both storage forms, and a stored value of another type fails this cast
          // with ClassCastException.
          __documentDetail = bundle.get("document_detail") as DocumentDetail?
        } else {
          throw UnsupportedOperationException(DocumentDetail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null gets a different message from a key that is
        // missing.
        if (__documentDetail == null) {
          throw IllegalArgumentException("Argument \"document_detail\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"document_detail\" is missing and does not have an android:defaultValue")
      }
      return DocumentViewFragmentArgs(__documentDetail)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DocumentViewFragmentArgs {
      // Uses the same checks and messages as fromBundle but reads from the handle, with no
      // class-loader step.
      val __documentDetail : DocumentDetail?
      if (savedStateHandle.contains("document_detail")) {
        if (Parcelable::class.java.isAssignableFrom(DocumentDetail::class.java) ||
            Serializable::class.java.isAssignableFrom(DocumentDetail::class.java)) {
          __documentDetail = savedStateHandle.get<DocumentDetail?>("document_detail")
        } else {
          throw UnsupportedOperationException(DocumentDetail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__documentDetail == null) {
          throw IllegalArgumentException("Argument \"document_detail\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"document_detail\" is missing and does not have an android:defaultValue")
      }
      return DocumentViewFragmentArgs(__documentDetail)
    }
  }
}

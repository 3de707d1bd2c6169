/*
 * Holds the dialog's two required arguments, a title and an array of contacts, and converts them
 * to and from a Bundle or a SavedStateHandle under the keys "title" and "contacts". Both readers
 * check each key in turn and throw IllegalArgumentException when a key is absent or holds null. A
 * partly filled source therefore never yields an instance.
 */
package com.mellefen.ui.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Because contacts is an array, the generated equals compares it by reference, not element by
 * element.
 */
data class CallBottomDialogArgs(
  val title: String,
  val contacts: Array<com.mellefen.model.ContactModel>
) : NavArgs {
  /**
   * Contacts go in through putParcelableArray, which is what fromBundle reads back.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    result.putParcelableArray("contacts", this.contacts)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("title", this.title)
    result.set("contacts", this.contacts)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CallBottomDialogArgs {
      // Sets the class loader so the parcelled contact objects can be unmarshalled from the
      // bundle.
      bundle.classLoader = CallBottomDialogArgs::class.java.classLoader
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __contacts : Array<com.mellefen.model.ContactModel>?
      if (bundle.containsKey("contacts")) {
        // The array comes back typed as Parcelable, so each element is cast to ContactModel and
        // rebuilt as a typed array; an element of any other type throws ClassCastException.
        val contacts = bundle.getParcelableArray("contacts")?.map { it as  com.mellefen.model.ContactModel }?.toTypedArray()
        if (contacts != null) {
          __contacts = contacts
        } else {
          throw IllegalArgumentException("Argument \"contacts\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"contacts\" is missing and does not have an android:defaultValue")
      }
      return CallBottomDialogArgs(__title, __contacts)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CallBottomDialogArgs {
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __contacts : Array<com.mellefen.model.ContactModel>?
      if (savedStateHandle.contains("contacts")) {
        // Uses the same per-element cast as fromBundle, but no class loader is set here.
        val contacts = savedStateHandle.get<Array<Parcelable>>("contacts")?.map { it as  com.mellefen.model.ContactModel }?.toTypedArray()
        if (contacts != null) {
          __contacts = contacts
        } else {
          throw IllegalArgumentException("Argument \"contacts\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"contacts\" is missing and does not have an android:defaultValue")
      }
      return CallBottomDialogArgs(__title, __contacts)
    }
  }
}

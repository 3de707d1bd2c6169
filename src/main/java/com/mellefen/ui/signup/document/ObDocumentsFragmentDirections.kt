/*
 * Builds navigation directions that carry one DocumentModel from the documents screen to one of
 * four destinations. Each private data class pairs a fixed action id with an arguments getter that
 * packs the model into a new Bundle under the key "document". The companion functions are the only
 * way to create these classes, and they return them as NavDirections. The getter rebuilds the
 * Bundle on every read, so no Bundle is shared between reads.
 */
package com.mellefen.ui.signup.document

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.mellefen.R
import com.mellefen.model.user.verification.DocumentModel
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated. Callers reach the directions
 * only through the companion object.
 */
class ObDocumentsFragmentDirections private constructor() {
  /**
   * As a data class, two instances with equal documents compare equal and hash the same.
   */
  private data class ActionToFragmentPhoto(
    val document: DocumentModel
  ) : NavDirections {
    /**
     * The navigator resolves this resource id against the current destination's actions, so it
     * must name an action that the screen defines.
     */
    override val actionId: Int = R.id.action_to_fragment_photo

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The test checks the declared type DocumentModel, not the runtime object, so every
        // instance takes the same branch. Parcelable wins if the type implements both interfaces.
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
  }

  /**
   * Same packing as the photo action; only the action id differs.
   */
  private data class ActionToFragmentDocument(
    val document: DocumentModel
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_fragment_document

    override val arguments: Bundle
      get() {
        val result = Bundle()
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
  }

  /**
   * Same packing under the "document" key, so the receiving screen reads the same argument name.
   */
  private data class ActionToFragmentUpOtherDoc(
    val document: DocumentModel
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_fragment_up_other_doc

    override val arguments: Bundle
      get() {
        val result = Bundle()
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
  }

  /**
   * Same packing again, so a change to the argument key must be made in all four classes.
   */
  private data class ActionToFragmentRcDocument(
    val document: DocumentModel
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_fragment_rc_document

    override val arguments: Bundle
      get() {
        val result = Bundle()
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
  }

  /**
   * Each factory wraps the given document without copying it, so the Bundle holds whatever state
   * the document has when arguments is read.
   */
  companion object {
    fun actionToFragmentPhoto(document: DocumentModel): NavDirections =
        ActionToFragmentPhoto(document)

    fun actionToFragmentDocument(document: DocumentModel): NavDirections =
        ActionToFragmentDocument(document)

    fun actionToFragmentUpOtherDoc(document: DocumentModel): NavDirections =
        ActionToFragmentUpOtherDoc(document)

    fun actionToFragmentRcDocument(document: DocumentModel): NavDirections =
        ActionToFragmentRcDocument(document)
  }
}

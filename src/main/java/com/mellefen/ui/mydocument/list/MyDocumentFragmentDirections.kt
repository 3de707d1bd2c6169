/*
 * Packs a document object into a Bundle for each of five navigation actions away from the document
 * list screen. Callers use the companion factories to get a NavDirections, which pairs an action
 * id from R.id with an arguments Bundle. The Bundle is rebuilt on each read of arguments. Whether
 * it is stored as Parcelable or Serializable is decided from the declared class. No state is
 * shared between the action classes.
 */
package com.mellefen.ui.mydocument.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.mellefen.R
import com.mellefen.model.documents.DocumentDetail
import com.mellefen.model.user.verification.DocumentModel
import java.io.Serializable

/**
 * The private constructor allows no instances, so the companion factories are the only way in.
 */
class MyDocumentFragmentDirections private constructor() {
  /**
   * Carries a DocumentDetail, the only action here whose payload type and Bundle key differ from
   * the rest.
   */
  private data class ActionNavigateToViewDocument(
    val documentDetail: DocumentDetail
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigate_to_view_document

    /**
     * The check uses the declared class, not the runtime object, so every call takes the same
     * branch. If DocumentDetail implements both interfaces, Parcelable wins because it is tested
     * first.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so changes to one returned Bundle never reach the
        // next.
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DocumentDetail::class.java)) {
          result.putParcelable("document_detail", this.documentDetail as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DocumentDetail::class.java)) {
          result.putSerializable("document_detail", this.documentDetail as Serializable)
        } else {
          // The failure surfaces only when arguments is read, not when the direction is created by
          // its factory.
          throw UnsupportedOperationException(DocumentDetail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Stores the DocumentModel under "document"; the destination must read that same key and type.
   */
  private data class ActionNavigateToUploadOtherDocument(
    val document: DocumentModel
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigate_to_upload_other_document

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // For example, if DocumentModel is Parcelable, the Bundle holds exactly one entry,
        // putParcelable("document", document).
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
   * Identical to the upload action except for its action id.
   */
  private data class ActionNavigateToDocument(
    val document: DocumentModel
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigate_to_document

    @Suppress("CAST_NEVER_SUCCEEDS")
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
   * Shares the key "document" with the other DocumentModel actions, so a destination reached by
   * several of them reads one key.
   */
  private data class ActionNavigateToRcDocument(
    val document: DocumentModel
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigate_to_rc_document

    @Suppress("CAST_NEVER_SUCCEEDS")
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
   * Only the action id R.id.action_navigate_to_photo tells this direction apart from the other
   * DocumentModel actions.
   */
  private data class ActionNavigateToPhoto(
    val document: DocumentModel
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigate_to_photo

    @Suppress("CAST_NEVER_SUCCEEDS")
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
   * Each factory hides its private data class behind NavDirections. Two directions with equal
   * payloads compare equal, because data classes compare by their properties.
   */
  companion object {
    public fun actionNavigateToViewDocument(documentDetail: DocumentDetail): NavDirections =
        ActionNavigateToViewDocument(documentDetail)

    public fun actionNavigateToUploadOtherDocument(document: DocumentModel): NavDirections =
        ActionNavigateToUploadOtherDocument(document)

    public fun actionNavigateToDocument(document: DocumentModel): NavDirections =
        ActionNavigateToDocument(document)

    public fun actionNavigateToRcDocument(document: DocumentModel): NavDirections =
        ActionNavigateToRcDocument(document)

    /**
     * Like the other factories, this only wraps the argument; the argument is converted only when
     * arguments is read.
     */
    public fun actionNavigateToPhoto(document: DocumentModel): NavDirections =
        ActionNavigateToPhoto(document)
  }
}

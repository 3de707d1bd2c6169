/*
 * Builds the navigation requests that leave the document view screen for four destinations. Each
 * request carries one DocumentModel under the "document" key. Callers get them through the
 * companion's factory functions, which return the NavDirections interface and keep the concrete
 * classes private. Navigation then reads actionId and arguments from the request. The arguments
 * getter decides at each read how to store the model: as Parcelable first, then as Serializable,
 * and otherwise it throws.
 */
package com.mellefen.ui.mydocument.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.mellefen.R
import com.mellefen.model.user.verification.DocumentModel
import java.io.Serializable

/**
 * The private constructor blocks instances, so the class only groups the action types and the
 * companion factories.
 */
class DocumentViewFragmentDirections private constructor() {
    /**
     * As a data class, two instances are equal only when their documents are equal. The actionId
     * is outside the constructor, so it takes no part in that comparison.
     */
    private data class ActionNavigateToUploadOtherDocument(val document: DocumentModel) : NavDirections {
        override val actionId: Int = R.id.action_navigate_to_upload_other_document

        override val arguments: Bundle
            /**
             * The annotation silences the warning that the cast cannot succeed. The cast below
             * only runs after isAssignableFrom has confirmed the type at runtime.
             */
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                // A fresh Bundle is built on every read of arguments, so no two reads share or
                // change the same Bundle.
                val result = Bundle()
                // Parcelable is tested first, so a DocumentModel that implements both interfaces
                // is stored with putParcelable.
                if (Parcelable::class.java.isAssignableFrom(DocumentModel::class.java)) {
                    result.putParcelable("document", this.document as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DocumentModel::class.java)) {
                    result.putSerializable("document", this.document as Serializable)
                } else {
                    // This fails when arguments is read, not when the action is created, so a
                    // factory call succeeds even for an unsupported model.
                    throw UnsupportedOperationException(DocumentModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Packs "document" exactly as above, under action_navigate_to_document.
     */
    private data class ActionNavigateToDocument(val document: DocumentModel) : NavDirections {
        override val actionId: Int = R.id.action_navigate_to_document

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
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
     * Packs "document" exactly as above, under action_navigate_to_rc_document.
     */
    private data class ActionNavigateToRcDocument(val document: DocumentModel) : NavDirections {
        override val actionId: Int = R.id.action_navigate_to_rc_document

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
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
     * Packs "document" exactly as above, under action_navigate_to_photo.
     */
    private data class ActionNavigateToPhoto(val document: DocumentModel) : NavDirections {
        override val actionId: Int = R.id.action_navigate_to_photo

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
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
     * Each factory wraps the given document in a new request. Only actionId differs between them,
     * so choosing the function chooses the destination.
     */
    companion object {
        fun actionNavigateToUploadOtherDocument(document: DocumentModel): NavDirections =
                ActionNavigateToUploadOtherDocument(document)

        fun actionNavigateToDocument(document: DocumentModel): NavDirections =
                ActionNavigateToDocument(document)

        fun actionNavigateToRcDocument(document: DocumentModel): NavDirections =
                ActionNavigateToRcDocument(document)

        fun actionNavigateToPhoto(document: DocumentModel): NavDirections =
                ActionNavigateToPhoto(document)
    }
}

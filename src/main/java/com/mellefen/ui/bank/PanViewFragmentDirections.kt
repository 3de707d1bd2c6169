/*
 * Builds the navigation actions that leave the PAN view screen. One action goes to the bank
 * account destination with no arguments. The other carries a DocumentModel to the add-PAN-document
 * destination. The constructor is private, so callers get actions only from the companion
 * factories.
 */
package com.mellefen.ui.bank

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mellefen.R
import com.mellefen.model.user.verification.DocumentModel
import java.io.Serializable

class PanViewFragmentDirections private constructor() {
  private data class ActionFragmentToAddPanDocument(
    val document: DocumentModel
  ) : NavDirections {
    override val actionId: Int  = R.id.action_fragment_to_add_pan_document

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type check runs each time arguments is read, not at construction. So a DocumentModel
        // that is neither Parcelable nor Serializable fails at navigation with
        // UnsupportedOperationException. If it is both, the Parcelable branch is used.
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

  companion object {
    fun actionFragmentPanViewToBankAccount(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_pan_view_to_bank_account)

    fun actionFragmentToAddPanDocument(document: DocumentModel): NavDirections =
        ActionFragmentToAddPanDocument(document)
  }
}

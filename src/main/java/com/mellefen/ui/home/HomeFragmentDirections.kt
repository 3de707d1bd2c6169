/*
 * Builds the navigation directions that lead away from the home destination. Two are plain actions
 * with no arguments, one carries a DocumentModel, and the two global dialog actions are forwarded
 * to MobileNavigationDirections. Callers take a NavDirections from the companion and hand it to a
 * navigator. The class cannot be instantiated.
 */
package com.mellefen.ui.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mellefen.MobileNavigationDirections
import com.mellefen.R
import com.mellefen.model.ContactModel
import com.mellefen.model.user.verification.DocumentModel
import java.io.Serializable

class HomeFragmentDirections private constructor() {
    /**
     * Holds the document argument. Because this is a data class, two directions are equal when
     * their documents are equal.
     */
    private data class ActionFragmentHomeToRcDocument(
        val document: DocumentModel
    ) : NavDirections {
        override val actionId: Int = R.id.action_fragment_home_to_rc_document

        /**
         * Checks Parcelable before Serializable, so a type that implements both is stored as
         * Parcelable under the key "document". The check uses the declared class, so every call
         * takes the same branch.
         */
        override val arguments: Bundle
            get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(DocumentModel::class.java)) {
                result.putParcelable("document", this.document as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DocumentModel::class.java)) {
                result.putSerializable("document", this.document as Serializable)
            } else {
                // This is thrown each time arguments are built, not when the directions object is
                // created.
                throw UnsupportedOperationException(DocumentModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun actionFragmentHomeToFragmentTripInfo(): NavDirections =
                ActionOnlyNavDirections(R.id.action_fragment_home_to_fragment_trip_info)

        fun actionFragmentHomeToFoRequest(): NavDirections =
                ActionOnlyNavDirections(R.id.action_fragment_home_to_fo_request)

        fun actionFragmentHomeToRcDocument(document: DocumentModel): NavDirections =
                ActionFragmentHomeToRcDocument(document)

        /**
         * Global actions come from the shared graph, so these pass the arguments on unchanged.
         */
        fun actionGlobalDialogDriverQr(driverQr: String): NavDirections =
                MobileNavigationDirections.actionGlobalDialogDriverQr(driverQr)

        fun actionGlobalDialogCallBottom(title: String, contacts: Array<ContactModel>): NavDirections =
                MobileNavigationDirections.actionGlobalDialogCallBottom(title, contacts)
    }
}

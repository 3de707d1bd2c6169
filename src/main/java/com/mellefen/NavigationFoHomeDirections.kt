/*
 * Supplies one global action as NavDirections: the bottom dialog that takes a title and a
 * ContactModel array. The factory returns a private data class, so callers see only actionId and a
 * Bundle built on each read of arguments.
 */
package com.mellefen

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mellefen.model.ContactModel

class NavigationFoHomeDirections private constructor() {

    companion object {
        /**
         * @param title Required Argument
         * @param contacts Required Argument
         * @return action
         */
        fun actionGlobalDialogCallBottom(
            title: String,
            contacts: Array<ContactModel>
        ): NavDirections {
            return ActionGlobalDialogCallBottom(
                title,
                contacts
            )
        }
    }

    private data class ActionGlobalDialogCallBottom(val title: String, val contacts: Array<ContactModel>) :
        NavDirections {
        override val arguments: Bundle
            get() {
                val __result =
                    Bundle()
                __result.putString("title", title)
                // The keys "title" and "contacts" match those used for the same action id in the
                // other Directions classes of this package.
                __result.putParcelableArray("contacts", contacts)
                return __result
            }

        override val actionId: Int = R.id.action_global_dialog_call_bottom
    }
}

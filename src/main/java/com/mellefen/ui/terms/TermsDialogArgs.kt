/*
 * Carries the single required TOSResponse argument for TermsDialog and converts it to and from a
 * Bundle or SavedStateHandle under the key "response", the same key as TermsDialog.TOS_RESPONSE.
 * When writing, the code checks the class at run time to choose Parcelable or Serializable
 * storage. When reading, the key must exist and hold a non-null value; otherwise
 * IllegalArgumentException is thrown.
 */
package com.mellefen.ui.terms

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.mellefen.model.user.TOSResponse
import java.io.Serializable

data class TermsDialogArgs(
    val response: TOSResponse
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is always stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(TOSResponse::class.java)) {
            result.putParcelable("response", this.response as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TOSResponse::class.java)) {
            result.putSerializable("response", this.response as Serializable)
        } else {
            // Reached only when TOSResponse implements neither interface; in that case no Bundle
            // can be produced.
            throw UnsupportedOperationException(TOSResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(TOSResponse::class.java)) {
            result.set("response", this.response as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TOSResponse::class.java)) {
            result.set("response", this.response as Serializable)
        } else {
            throw UnsupportedOperationException(TOSResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TermsDialogArgs {
            // The class loader is set before reading so the Bundle can unparcel TOSResponse, an
            // app class the framework loader would not find.
            bundle.classLoader = TermsDialogArgs::class.java.classLoader
            val __response : TOSResponse?
            if (bundle.containsKey("response")) {
                if (Parcelable::class.java.isAssignableFrom(TOSResponse::class.java) ||
                        Serializable::class.java.isAssignableFrom(TOSResponse::class.java)) {
                    // The untyped get followed by a cast accepts either storage form. A value of
                    // another type fails with ClassCastException rather than the argument errors
                    // below.
                    __response = bundle.get("response") as TOSResponse?
                } else {
                    throw UnsupportedOperationException(TOSResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key with a null value is rejected separately from a missing key, so
                // the two messages tell the cases apart.
                if (__response == null) {
                    throw IllegalArgumentException("Argument \"response\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"response\" is missing and does not have an android:defaultValue")
            }
            return TermsDialogArgs(__response)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TermsDialogArgs {
            val __response : TOSResponse?
            if (savedStateHandle.contains("response")) {
                if (Parcelable::class.java.isAssignableFrom(TOSResponse::class.java) ||
                        Serializable::class.java.isAssignableFrom(TOSResponse::class.java)) {
                    // Same checks as fromBundle: a missing key and a stored null both throw, so a
                    // returned TermsDialogArgs always holds a non-null response.
                    __response = savedStateHandle.get<TOSResponse?>("response")
                } else {
                    throw UnsupportedOperationException(TOSResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__response == null) {
                    throw IllegalArgumentException("Argument \"response\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"response\" is missing and does not have an android:defaultValue")
            }
            return TermsDialogArgs(__response)
        }
    }
}

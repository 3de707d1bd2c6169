/*
 * Holds the signature dialog's three optional string arguments and converts them to and from a
 * Bundle or a SavedStateHandle. Both formats use the same keys: "request_code", "sign_uri" and
 * "sub_title". Each pair of methods mirrors the other, so a round trip returns an equal instance.
 * Every field defaults to null, and a missing key reads back as null.
 */
package com.mellefen.ui.trips.signature

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * All fields are nullable with defaults, so a caller may give any subset. The fragment still
 * requires signUri when saving.
 */
data class SignatureDialogFragmentArgs(
    val requestCode: String? = null,
    val signUri: String? = null,
    val subTitle: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // putString also stores null values, so a null field becomes a key that is present but
        // maps to null.
        result.putString("request_code", this.requestCode)
        result.putString("sign_uri", this.signUri)
        result.putString("sub_title", this.subTitle)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("request_code", this.requestCode)
        result.set("sign_uri", this.signUri)
        result.set("sub_title", this.subTitle)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignatureDialogFragmentArgs {
            bundle.setClassLoader(SignatureDialogFragmentArgs::class.java.classLoader)
            val __requestCode : String?
            if (bundle.containsKey("request_code")) {
                __requestCode = bundle.getString("request_code")
            } else {
                __requestCode = null
            }
            val __signUri : String?
            if (bundle.containsKey("sign_uri")) {
                __signUri = bundle.getString("sign_uri")
            } else {
                __signUri = null
            }
            val __subTitle : String?
            if (bundle.containsKey("sub_title")) {
                __subTitle = bundle.getString("sub_title")
            } else {
                __subTitle = null
            }
            return SignatureDialogFragmentArgs(__requestCode, __signUri, __subTitle)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SignatureDialogFragmentArgs {
            // Follows the same absent-or-present rule as fromBundle, but reads through the
            // handle's contains and indexed get.
            val __requestCode : String?
            if (savedStateHandle.contains("request_code")) {
                __requestCode = savedStateHandle["request_code"]
            } else {
                __requestCode = null
            }
            val __signUri : String?
            if (savedStateHandle.contains("sign_uri")) {
                __signUri = savedStateHandle["sign_uri"]
            } else {
                __signUri = null
            }
            val __subTitle : String?
            if (savedStateHandle.contains("sub_title")) {
                __subTitle = savedStateHandle["sub_title"]
            } else {
                __subTitle = null
            }
            return SignatureDialogFragmentArgs(__requestCode, __signUri, __subTitle)
        }
    }
}

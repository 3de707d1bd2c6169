/*
 * Acts as a lazy producer of the fragment's arguments for building navigation args, failing fast
 * rather than handing back null.
 */
package com.mellefen.ui.login

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

/**
 * Returns a [Bundle] of arguments from a [fragment].
 */

class MobileLoginFragmentSpecialInlinedNavArgsClosure(private val fragment: Fragment) :
        Lambda<Bundle>(0), Function0<Bundle> {
    override fun invoke(): Bundle {
        val arguments = fragment.arguments
        if (arguments != null) {
            return arguments
        }
        // Reached when the fragment was created without any arguments set.
        throw IllegalStateException("Fragment " + fragment + " has null arguments")
    }
}

/*
 * Returns the fragment's arguments Bundle for argument parsing and throws IllegalStateException
 * when the fragment has no arguments.
 */
package com.mellefen.ui.bulkpickup

import android.os.Bundle
import androidx.fragment.app.Fragment

class OrderScanningFragmentSpecialInlinedNavArgsClosure(
  private val `fragment`: Fragment,
) : Function0<Bundle> {
  override fun invoke(): Bundle {
    val result = fragment.arguments
    return result ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
  }
}

/*
 * Returns the fragment's argument Bundle for argument parsing and throws IllegalStateException
 * when the fragment has no arguments.
 */
package com.mellefen.ui.mydocument.upload

import android.os.Bundle
import androidx.fragment.app.Fragment

class OtherDocumentUploadFragmentSpecialInlinedNavArgsClosure(private val fragment: Fragment) :
    () -> Bundle {
  override fun invoke(): Bundle =
      fragment.arguments
          ?: throw IllegalStateException("Fragment $fragment has null arguments")
}

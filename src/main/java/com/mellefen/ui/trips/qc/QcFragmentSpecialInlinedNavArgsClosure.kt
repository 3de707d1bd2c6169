/*
 * Supplies the fragment's argument Bundle for navigation-argument parsing. If no arguments were
 * set, it fails at once with an IllegalStateException that names the fragment.
 */
package com.mellefen.ui.trips.qc

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class QcFragmentSpecialInlinedNavArgsClosure(
  private val fragment: Fragment,
): Lambda<Bundle>(0), Function0<Bundle> {
  override fun invoke(): Bundle = fragment.arguments ?:
      throw IllegalStateException("Fragment ${fragment} has null arguments")
}

/*
 * Supplies the fragment's arguments bundle and throws IllegalStateException when the fragment has
 * none.
 */
package com.mellefen.ui.trips.items

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsBundleProducer(
  private val fragment: Fragment
) : Function0<Bundle> {
  override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}

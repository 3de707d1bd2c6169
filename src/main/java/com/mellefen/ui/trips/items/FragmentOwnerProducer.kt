/*
 * Returns the fragment given at construction each time it is invoked.
 */
package com.mellefen.ui.trips.items

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(
  private val fragment: Fragment
) : Function0<Fragment> {

  override fun invoke() = fragment
}

/*
 * Adapts a View click into a call to the fragment's onClickCollect, passing the clicked view
 * through.
 */
package com.mellefen.ui.trips.items

import android.view.View

internal class CollectClickReference(
  private val receiver: ItemListFragment
) : Function1<View, Unit> {
  override fun invoke(p0: View) {
    receiver.onClickCollect(p0)
  }
}

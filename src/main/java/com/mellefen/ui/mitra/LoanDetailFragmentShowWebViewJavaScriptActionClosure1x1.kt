/*
 * Runs as a coroutine block after a web-view JavaScript action and hides the web-view container in
 * both branches. On success it also sends an event through CleverTapHelper, with the partner's
 * caption under "Name", and then shows the success popup. requireContext throws if the fragment is
 * detached when this runs.
 */
package com.mellefen.ui.mitra

import android.app.Application
import android.view.View
import com.mellefen.clevertap.CleverTapHelper
import kotlinx.coroutines.CoroutineScope

internal class LoanDetailFragmentShowWebViewJavaScriptActionClosure1x1(
  private val success: Boolean,
  private val fragment: LoanDetailFragment
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    if (success) {
      fragment.binding.webViewContainer.setVisibility(View.GONE)
      val hashMap = mutableMapOf("Name" to fragment.partner.caption)
      val application: Application = fragment.requireContext().getApplicationContext() as Application
      CleverTapHelper.pushEvent(application, "Dvara Loan Applied", hashMap)
      fragment.showSuccessPopup()
    } else {
      fragment.binding.webViewContainer.setVisibility(View.GONE)
    }
  }
}

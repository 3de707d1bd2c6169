/*
 * Coroutine block that only hides the fragment's web-view container. It does not use the scope
 * argument.
 */
package com.mellefen.ui.mitra

import android.view.View
import kotlinx.coroutines.CoroutineScope

internal class LoanDetailFragmentShowWebViewJavaScriptActionClosure2x1(
  private val fragment: LoanDetailFragment
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    fragment.binding.webViewContainer.setVisibility(View.GONE)
  }
}

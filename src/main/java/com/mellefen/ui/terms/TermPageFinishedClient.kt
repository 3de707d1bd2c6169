/*
 * Bridges WebView callbacks to Compose by setting the shared loading state to false when a page
 * finishes; this class never sets it back to true.
 */
package com.mellefen.ui.terms

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState

internal class TermPageFinishedClient(private val pageLoading:MutableState<Boolean>) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        pageLoading.value=false
    }
}

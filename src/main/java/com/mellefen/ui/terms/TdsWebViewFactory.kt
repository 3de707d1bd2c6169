/*
 * Builds a full-size WebView with long press disabled. A plain WebViewClient is set so that link
 * navigations load inside the view rather than being handed to another app.
 */
package com.mellefen.ui.terms

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

internal object TdsWebViewFactory : (Context) -> WebView {
    override fun invoke(context: Context): WebView {
        return WebView(context).apply {
            isLongClickable = false
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            webViewClient = WebViewClient()
        }
    }
}

package com.mellefen.ui.notifications

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import com.mellefen.databinding.ActivityNotificationDetailsBinding
import com.mellefen.extension.openChromeBrowser
import com.mellefen.extension.setUpToolbar
import com.mellefen.extension.showToast
import com.mellefen.model.notification.NotificationInfo
import com.mellefen.mvvm.ResultState
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows the title, time and HTML content of a single notification.
 */
@AndroidEntryPoint
class NotificationDetailActivity : Hilt_NotificationDetailActivity() {

    companion object {
        const val NOTIFICATION_ID = "notification_id"
    }

    private lateinit var binding: ActivityNotificationDetailsBinding
    private val viewModel by viewModels<NotificationDetailViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationDetailsBinding.inflate(layoutInflater)
        val views = binding.root
        setContentView(views)

        setUpToolbar(binding.toolbar)

        val notificationId = intent.getIntExtra(NOTIFICATION_ID, 0)
        if (notificationId <= 0) {
            finish()
            return
        }

        binding.webView.apply {
            verticalScrollBarEnabled = false
            settings.apply {
                javaScriptCanOpenWindowsAutomatically = true
                mediaPlaybackRequiresUserGesture = false
            }
            webChromeClient = WebChromeClient()

            // Web links from the content are opened in the external browser
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    val url = request?.url?.toString()
                    if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                        openChromeBrowser(url)
                        return true
                    }
                    return false
                }
            }

            settings.setSupportZoom(false)
            settings.setBuiltInZoomControls(true)
        }

        viewModel.notificationInfo.observe(this) {
            when (it) {
                is ResultState.Success -> {
                    hideProgressDialog()
                    onBindData(it.data)
                }
                is ResultState.Error -> {
                    hideProgressDialog()
                    showToast(it.exception.errorMessage)
                    finish()
                }
                is ResultState.Loading<*> -> showProgressDialog()
            }
        }
        viewModel.fetchNotificationDetail(notificationId)
    }

    private fun onBindData(detail: NotificationInfo) {
        with(binding) {
            textTitle.text = detail.title
            val content = detail.description.orEmpty()
            val htmlString = StringBuilder()
                .append("<html><body>").append(content).append("</body></html>")
            webView.loadDataWithBaseURL(null, htmlString.toString(), "text/html", "UTF-8", null)
            textTime.text =
                String.format("%s %s", detail.sentDate.orEmpty(), detail.sentTime.orEmpty())

        }
    }
}

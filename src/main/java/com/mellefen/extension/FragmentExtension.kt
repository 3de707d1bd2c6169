/*
 * Shows an ApiServiceException to the user in the form the caller picks, or logs out when the
 * token has expired. The status code picks the title: 412 and 406 give the alert title and any
 * other code gives the info title. The retry callback becomes the action of the snackbar or
 * dialog, and cancel reaches only the two retry dialogs. Any exception thrown while showing the
 * message is caught and printed.
 */
package com.mellefen.extension

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.mellefen.R
import com.mellefen.exception.ApiServiceException
import com.mellefen.model.EMessageType
import com.mellefen.ui.base.BaseFragment
import java.net.HttpURLConnection

fun Fragment.handleApiErrorV2(
    exception: ApiServiceException,
    messageType: EMessageType = EMessageType.TOAST,
    anchorView: View? = null,
    retry: (() -> Unit)? = null,
    cancel: (() -> Unit)? = null
) {
    // An expired token skips every message type and hands the error text to logOut, which needs
    // the receiver to be a BaseFragment.
    if (exception.tokenExpired) {
        (this as BaseFragment).logOut(exception.errorMessage)
    } else {
        // A fragment with no context or no view shows nothing, even for a toast, because both
        // checks run before the message type is chosen.
        val context: Context = context ?: return
        val view: View = view ?: return
        try {
            // For example, statusCode 412 gives R.string.title_alert, while 500 gives
            // R.string.title_info.
            val isWarning = exception.statusCode == HttpURLConnection.HTTP_PRECON_FAILED || exception.statusCode == HttpURLConnection.HTTP_NOT_ACCEPTABLE
            val title = if (!isWarning) R.string.title_info else R.string.title_alert

            when (messageType) {
                // NONE shows nothing at all.
                EMessageType.NONE -> {}
                EMessageType.TOAST -> context.showToast(exception.errorMessage)
                EMessageType.SNACK_BAR -> {
                    view.showSnackBar(
                        exception.errorMessage,
                        anchorView = anchorView,
                        action = retry
                    )
                }
                EMessageType.ALERT_DIALOG -> context.showAlertDialog(
                    title,
                    exception.errorMessage,
                    positiveClick = retry
                )
                EMessageType.BOTTOM_SHEET_DIALOG -> {
                    // The bottom sheet takes the title as text, so the same choice is resolved
                    // with getString here.
                    val titleText = if (!isWarning) getString(R.string.title_info) else getString(
                        R.string.title_alert
                    )
                    context.showInfoBottomDialog(titleText, exception.errorMessage, positiveClick = retry)
                }
                // The retry callback is wrapped so the dialog always gets a non-null function, and
                // a null retry makes the button call nothing.
                EMessageType.RETRY_ALERT_DIALOG -> context.showRetryAlertDialog(
                    "Try Again?",
                    exception.errorMessage,
                    { retry?.invoke() },
                    cancel
                )
                EMessageType.RETRY_BOTTOM_SHEET_DIALOG -> context.showRetryBottomDialog(
                    "Try Again?",
                    exception.errorMessage,
                    { retry?.invoke() },
                    cancel
                )
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}

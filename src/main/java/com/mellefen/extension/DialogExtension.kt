/*
 * Builds the app's pop-ups as extension functions on Context or Activity, each one modal (an
 * AlertDialog from MaterialAlertDialogBuilder) or a BottomSheetDialog. Most inflate
 * LayoutCustomDialogBinding, fill its title and body, wire btnPositive and btnNegative, turn off
 * back and outside-touch cancelling, then show the dialog. Click lambdas are attached before the
 * dialog object exists, so each function keeps a nullable local that is assigned the dialog just
 * before show() and that the lambdas read to dismiss it. The two timer variants keep the action
 * buttons back until a CountDownTimer finishes and stop that timer from the dismiss listener.
 * Every function creates and shows a dialog, so it must be called on the UI thread.
 */
package com.mellefen.extension

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ClickableSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.text.method.LinkMovementMethodCompat
import com.mellefen.R
import com.mellefen.custom.BulletPointAdapter
import com.mellefen.databinding.DialogInstructionsBinding
import com.mellefen.databinding.GamificationInfoBinding
import com.mellefen.databinding.LayoutCallVerificationDialogBinding
import com.mellefen.databinding.LayoutCustomDialogBinding
import com.mellefen.databinding.LayoutDocumentDialogBinding
import com.mellefen.databinding.TripEndPointsPopupBinding
import com.mellefen.model.trips.orders.ChildOrderModel
import com.mellefen.ui.scan.ChildPackageAdapter
import com.mellefen.utilities.OnSafeClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Shows a non-cancellable bottom sheet whose OK button is held back for six seconds while a
 * progress bar counts down. It returns the sheet so the caller can dismiss it early, and the
 * dismiss listener then cancels the timer.
 */
fun Context.showTimerAlertBottomSheet(
    title: String = getString(R.string.confirm),
    message: String,
    positiveClick: () -> Unit
): BottomSheetDialog {
    // Starts as null because the click lambda is created before the sheet. It is filled in before
    // show(), so a click always finds the sheet.
    var bottomSheetDialog: BottomSheetDialog? = null
    val dialogBinding = LayoutCustomDialogBinding.inflate(LayoutInflater.from(this))
    dialogBinding.progressBar.visibility = View.VISIBLE
    dialogBinding.textTitle.setText(title)
    dialogBinding.textBody.setText(message)
    dialogBinding.btnPositive.gone()
    dialogBinding.btnPositive.setText(R.string.ok_common)
    // Dismisses first and then runs the callback, so the callback may open another dialog without
    // this one still on top.
    dialogBinding.btnPositive.setOnSafeClickListener {
        bottomSheetDialog?.dismiss()
        positiveClick()
    }
    dialogBinding.btnNegative.gone()

    val dialog = BottomSheetDialog(this)
    dialog.setContentView(dialogBinding.root)
    // With back and outside taps disabled, the sheet closes only through the OK button or a
    // dismiss() call on the returned object.
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    bottomSheetDialog = dialog

    // Runs 6000 ms in total and ticks every 100 ms, so the bar is updated about sixty times before
    // onFinish runs.
    var countDownTimer: CountDownTimer? = object : CountDownTimer(6000, 100) {
        override fun onTick(millisUntilFinished: Long) {
            // Remaining time as a share of the total: with 4500 ms left, 4500 / 6000 = 0.75, times
            // 100 gives 75, so the bar falls from 100 toward 0.
            val percentage = ((millisUntilFinished.toFloat() / 6000f) * 100).toInt()
            Log.d("BottomSheetDialog", "millisUntilFinished -> $millisUntilFinished percentage -> $percentage")
            dialogBinding.progressBar.setProgress(percentage)
        }

        // After the countdown the bar makes way for the OK button. This is the only place the
        // button becomes reachable.
        override fun onFinish() {
            dialogBinding.progressBar.visibility = View.GONE
            dialogBinding.btnPositive.visible()
        }
    }

    // Starting in the show listener makes the countdown begin once the sheet is shown rather than
    // when it is built. The !! holds because the timer is set to null only on dismiss.
    dialog.setOnShowListener {
        countDownTimer!!.start()
    }

    // Cancelling on dismiss stops later ticks and keeps onFinish from touching the views of a
    // closed sheet. The null marks the timer as spent.
    dialog.setOnDismissListener {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    dialog.show()
    return dialog
}

/**
 * Resolves the title resource to a string and hands everything to the String overload below, so
 * both share one build path.
 */
fun Context.showAlertDialog(
    @StringRes titleResId: Int = R.string.title_info,
    message: CharSequence,
    positiveClick: (() -> Unit)? = null,
) {
    showAlertDialog(getString(titleResId), message, positiveClick)
}

/**
 * Shows a non-cancellable alert with one OK button. The negative button is hidden, so OK is the
 * only way to close it.
 */
fun Context.showAlertDialog(
    title: String,
    message: CharSequence,
    positiveClick: (() -> Unit)? = null,
) {
    var alertDialog: AlertDialog? = null
    val dialogBinding = LayoutCustomDialogBinding.inflate(LayoutInflater.from(this))
    dialogBinding.textTitle.setText(title)
    dialogBinding.textBody.setText(message)

    dialogBinding.btnPositive.setText(R.string.ok_common)
    dialogBinding.btnPositive.setOnSafeClickListener {
        alertDialog?.dismiss()
        positiveClick?.invoke()
    }
    dialogBinding.btnNegative.gone()

    // create() builds the alert without showing it. This lets the cancel flags and the holder
    // variable be set before it appears.
    val dialog = MaterialAlertDialogBuilder(this).setView(dialogBinding.root).create()
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    alertDialog = dialog
    dialog.show()
}

/**
 * Shows a bottom sheet asking the user to accept call verification. Its body ends with a tappable
 * "Learn more" link that opens the privacy policy URL.
 */
fun Activity.showCallVerificationDialog(
    positiveClick: (() -> Unit)? = null,
) {
    // The text is built as learn1, a blank line, learn, a space, the link text, another blank
    // line, then learn2.
    val sps = SpannableStringBuilder()
    sps.append(getString(R.string.msg_call_verification_learn1))
    sps.append("\n\n")
    sps.append(getString(R.string.msg_call_verification_learn))
    sps.append(" ")

    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            this@showCallVerificationDialog.openChromeBrowser(
                getString(R.string.privacy_policy_url)
            )
        }
    }
    // The length is taken before the link text is appended, so the span covers exactly those ten
    // characters. For example, if the text so far is 120 characters long, the span covers 120 to
    // 130.
    val start = sps.length
    sps.append("Learn more")
    // INCLUSIVE_EXCLUSIVE: text inserted at the start of the range would join the link, and text
    // added at its end (the "\n\n" that follows) would not.
    sps.setSpan(
        clickableSpan, start, sps.length,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
    sps.append("\n\n")
    sps.append(getString(R.string.msg_call_verification_learn2))

    // Freezes the builder into an immutable spanned text before it is handed to the view.
    val spanText = SpannedString(sps)

    var bottomSheetDialog: BottomSheetDialog? = null
    val dialogBinding = LayoutCallVerificationDialogBinding.inflate(LayoutInflater.from(this))
    // A ClickableSpan receives taps only when the TextView has a link movement method, so this
    // must be set for "Learn more" to work.
    dialogBinding.textBody.movementMethod = LinkMovementMethodCompat.getInstance()
    dialogBinding.textBody.setText(spanText, TextView.BufferType.SPANNABLE)

    dialogBinding.btnPositive.setText(R.string.accept)
    dialogBinding.btnPositive.setOnSafeClickListener {
        bottomSheetDialog?.dismiss()
        positiveClick?.invoke()
    }
    // Deny closes the sheet and shows the learn2 message as a toast. positiveClick is not called
    // on this path.
    dialogBinding.btnNegative.setText(R.string.deny)
    dialogBinding.btnNegative.setOnSafeClickListener {
        bottomSheetDialog?.dismiss()
        showToast(getString(R.string.msg_call_verification_learn2))
    }

    // Unlike most sheets here, the cancel flags are left at the dialog's defaults, and cancelling
    // that way runs neither button's code.
    val dialog = BottomSheetDialog(this)
    dialog.setContentView(dialogBinding.root)
    bottomSheetDialog = dialog
    dialog.show()
}

/**
 * A bottom-sheet twin of the String showAlertDialog: one OK button, no cancelling, and an optional
 * callback after dismissal.
 */
fun Context.showInfoBottomDialog(
    title: String,
    message: String,
    positiveClick: (() -> Unit)? = null
) {
    var bottomSheetDialog: BottomSheetDialog? = null
    val dialogBinding = LayoutCustomDialogBinding.inflate(LayoutInflater.from(this))
    dialogBinding.textTitle.setText(title)
    dialogBinding.textBody.setText(message)
    dialogBinding.btnPositive.setText(R.string.ok_common)
    dialogBinding.btnPositive.setOnSafeClickListener {
        bottomSheetDialog?.dismiss()
        positiveClick?.invoke()
    }
    dialogBinding.btnNegative.gone()

    val dialog = BottomSheetDialog(this)
    dialog.setContentView(dialogBinding.root)
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    bottomSheetDialog = dialog
    dialog.show()
}

/**
 * A modal yes/no prompt. Yes dismisses and then runs positiveClick, while the negative button only
 * dismisses and reports nothing back.
 */
fun Context.showConfirmDialog(
    @StringRes titleResId: Int = R.string.confirm,
    message: String,
    positiveClick: () -> Unit,
) {
    var alertDialog: AlertDialog? = null
    val dialogBinding = LayoutCustomDialogBinding.inflate(LayoutInflater.from(this))
    dialogBinding.textTitle.setText(titleResId)
    dialogBinding.textBody.setText(message)

    dialogBinding.btnPositive.setText(R.string.yes)
    dialogBinding.btnPositive.setOnSafeClickListener {
        alertDialog?.dismiss()
        positiveClick()
    }
    dialogBinding.btnNegative.setOnSafeClickListener {
        alertDialog?.dismiss()
    }

    val dialog = MaterialAlertDialogBuilder(this).setView(dialogBinding.root).create()
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    alertDialog = dialog
    dialog.show()
}

/**
 * A bottom-sheet yes/no prompt. isSpannable decides whether the body is set with a SPANNABLE
 * buffer so styled or linked text keeps its spans.
 */
fun Context.showConfirmBottomDialog(
    @StringRes titleResId: Int = R.string.confirm,
    message: CharSequence,
    isSpannable: Boolean = false,
    positiveClick: () -> Unit,
) {
    var bottomSheetDialog: BottomSheetDialog? = null
    val dialogBinding = LayoutCustomDialogBinding.inflate(LayoutInflater.from(this))
    dialogBinding.textTitle.setText(titleResId)
    // The SPANNABLE buffer type is used only on request. Otherwise the default buffer type is
    // used.
    if (isSpannable)
        dialogBinding.textBody.setText(message, TextView.BufferType.SPANNABLE)
    else
        dialogBinding.textBody.setText(message)

    dialogBinding.btnPositive.setText(R.string.yes)
    dialogBinding.btnPositive.setOnSafeClickListener {
        bottomSheetDialog?.dismiss()
        positiveClick()
    }
    dialogBinding.btnNegative.setOnSafeClickListener {
        bottomSheetDialog?.dismiss()
    }

    val dialog = BottomSheetDialog(this)
    dialog.setContentView(dialogBinding.root)
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    bottomSheetDialog = dialog
    dialog.show()
}

/**
 * The same yes/no sheet, with an optional input card. When captureAssociate is true, the text
 * typed into nameText must pass a length check before positiveClick receives it.
 */
fun Context.showConfirmBottomDialogCaptureUser(
    @StringRes titleResId: Int = R.string.confirm,
    message: CharSequence,
    isSpannable: Boolean = false,
    captureAssociate: Boolean = false,
    positiveClick: (String) -> Unit,
) {
    var bottomSheetDialog: BottomSheetDialog? = null
    // Reassigned on every Yes click, so the latest input is what gets checked and passed on.
    var associatePhone: String = ""
    val dialogBinding = LayoutCustomDialogBinding.inflate(LayoutInflater.from(this))
    dialogBinding.textTitle.setText(titleResId)
    if (isSpannable)
        dialogBinding.textBody.setText(message, TextView.BufferType.SPANNABLE)
    else
        dialogBinding.textBody.setText(message)
    // The input card is made visible only in capture mode. Otherwise the layout's own visibility
    // for it stays as it is.
    if(captureAssociate){
        dialogBinding.cardInput.visibility = View.VISIBLE;
    }
    dialogBinding.btnPositive.setText(R.string.yes)
    dialogBinding.btnPositive.setOnSafeClickListener {
        // The field is read even when capture is off, so positiveClick receives whatever nameText
        // holds in either mode.
        associatePhone = dialogBinding.nameText.text.toString();
        if(captureAssociate) {
            // In capture mode, empty input and input shorter than 10 characters are rejected with
            // a toast while the sheet stays open. For example, "98765" (5 characters) fails, and
            // any text of 10 or more characters passes, since only the length is checked.
            if (associatePhone.length == 0) {
                this.showToast(getString(R.string.enter_associate_phone));
                return@setOnSafeClickListener;
            }
            if(associatePhone.length < 10){
                this.showToast(getString(R.string.invalid_phone));
                return@setOnSafeClickListener;
            }
        }
        // Reached only after validation passes, or always when capture is off.
        bottomSheetDialog?.dismiss()
        positiveClick(associatePhone)
    }
    dialogBinding.btnNegative.setOnSafeClickListener {
        bottomSheetDialog?.dismiss()
    }

    val dialog = BottomSheetDialog(this)
    dialog.setContentView(dialogBinding.root)
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    bottomSheetDialog = dialog
    dialog.show()
}

/**
 * A yes/no sheet whose positive button reads "proceed". The message must be a SpannableString and
 * is always set as spannable text.
 */
fun Context.showProceedBottomDialog(
    @StringRes titleResId: Int = R.string.confirm,
    message: SpannableString,
    positiveClick: () -> Unit,
) {
    var bottomSheetDialog: BottomSheetDialog? = null
    val dialogBinding = LayoutCustomDialogBinding.inflate(LayoutInflater.from(this))
    dialogBinding.textTitle.setText(titleResId)
    dialogBinding.textBody.setText(message, TextView.BufferType.SPANNABLE)

    dialogBinding.btnPositive.setText(R.string.label_proceed)
    dialogBinding.btnPositive.setOnSafeClickListener {
        bottomSheetDialog?.dismiss()
        positiveClick()
    }
    dialogBinding.btnNegative.setOnSafeClickListener {
        bottomSheetDialog?.dismiss()
    }

    val dialog = BottomSheetDialog(this)
    dialog.setContentView(dialogBinding.root)
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    bottomSheetDialog = dialog
    dialog.show()
}

/**
 * A modal version of the timer prompt. It runs for 10 seconds and keeps both buttons back until
 * the end. It returns nothing, so the caller cannot dismiss it early.
 */
fun Context.showTimerConfirmDialog(
    title: String = getString(R.string.confirm),
    message: String,
    positiveClick: () -> Unit
) {
    var alertDialog: AlertDialog? = null
    val dialogBinding = LayoutCustomDialogBinding.inflate(LayoutInflater.from(this))
    dialogBinding.progressBar.visibility = View.VISIBLE
    dialogBinding.textTitle.setText(title)
    dialogBinding.textBody.setText(message)
    dialogBinding.btnPositive.gone()
    dialogBinding.btnPositive.setText(R.string.accept)
    dialogBinding.btnPositive.setOnSafeClickListener {
        alertDialog?.dismiss()
        positiveClick()
    }
    dialogBinding.btnNegative.gone()
    dialogBinding.btnNegative.setOnSafeClickListener {
        alertDialog?.dismiss()
    }

    val dialog = MaterialAlertDialogBuilder(this).setView(dialogBinding.root).create()
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    alertDialog = dialog

    // Runs 10000 ms and ticks every 100 ms. For example, with 2500 ms left, 2500 / 10000 × 100
    // gives 25.
    var countDownTimer: CountDownTimer? = object : CountDownTimer(10000, 100) {
        override fun onTick(millisUntilFinished: Long) {
            val percentage = ((millisUntilFinished.toFloat() / 10000f) * 100).toInt()
            // An exception while logging or updating the bar is swallowed, so a failed tick leaves
            // the countdown running.
            try {
                Log.d("AlertDialog", "millisUntilFinished -> $millisUntilFinished percent -> $percentage")
                dialogBinding.progressBar.setProgress(percentage)
            } catch (e: Exception) {
            }
        }

        // Both buttons become visible together. The negative button, once shown, only dismisses.
        override fun onFinish() {
            dialogBinding.progressBar.visibility = View.GONE
            dialogBinding.btnPositive.visible()
            dialogBinding.btnNegative.visible()
        }
    }

    dialog.setOnShowListener {
        countDownTimer!!.start()
    }

    // Cancels the timer on dismiss so onFinish cannot run against a closed dialog.
    dialog.setOnDismissListener {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    dialog.show()
}

/**
 * A continue/cancel sheet with a SPANNABLE body. Cancel is styled with white text on the red
 * colour resource, and negativeClick is optional.
 */
fun Context.showResumeDeleteDialog(
    @StringRes titleResId: Int = R.string.confirm,
    message: CharSequence,
    positiveClick: () -> Unit,
    negativeClick: (() -> Unit)? = null
) {
    var bottomSheetDialog: BottomSheetDialog? = null
    val dialogBinding = LayoutCustomDialogBinding.inflate(LayoutInflater.from(this))
    dialogBinding.textTitle.setText(titleResId)
    dialogBinding.textBody.setText(message, TextView.BufferType.SPANNABLE)

    dialogBinding.btnPositive.setText(R.string.label_continue)
    dialogBinding.btnPositive.setOnSafeClickListener {
        bottomSheetDialog?.dismiss()
        positiveClick()
    }
    dialogBinding.btnNegative.setText(R.string.cancel)
    dialogBinding.btnNegative.setTextColor(Color.WHITE)
    dialogBinding.btnNegative.backgroundTintList =
        ColorStateList.valueOf(getCompatColor(R.color.red))
    dialogBinding.btnNegative.setOnSafeClickListener {
        bottomSheetDialog?.dismiss()
        negativeClick?.invoke()
    }

    val dialog = BottomSheetDialog(this)
    dialog.setContentView(dialogBinding.root)
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    bottomSheetDialog = dialog
    dialog.show()
}

/**
 * A modal sign-out confirmation. The button labels are not set here, so they come from the layout.
 * Only the positive button calls positiveClick.
 */
fun Context.showLogoutDialog(
    positiveClick: () -> Unit
) {
    var alertDialog: AlertDialog? = null
    val dialogBinding = LayoutCustomDialogBinding.inflate(LayoutInflater.from(this))
    dialogBinding.textTitle.setText(R.string.title_log_out)
    dialogBinding.textBody.setText(getString(R.string.msg_confirm_sign_out))
    dialogBinding.btnPositive.setOnSafeClickListener {
        alertDialog?.dismiss()
        positiveClick()
    }
    dialogBinding.btnNegative.setOnSafeClickListener {
        alertDialog?.dismiss()
    }

    val dialog = MaterialAlertDialogBuilder(this).setView(dialogBinding.root).create()
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    alertDialog = dialog
    dialog.show()
}

/**
 * Bottom-sheet sign-out prompt. The sheet is created first as a val, so the listeners capture it
 * directly and need no nullable holder.
 */
fun Context.showLogoutBottomDialog(
    positiveClick: () -> Unit
) {
    val bottomSheetDialog = BottomSheetDialog(this)
    val dialogBinding = LayoutCustomDialogBinding.inflate(LayoutInflater.from(this))
    dialogBinding.textTitle.setText(R.string.title_log_out)
    dialogBinding.textBody.setText(getString(R.string.msg_confirm_sign_out))
    dialogBinding.btnPositive.setOnSafeClickListener {
        bottomSheetDialog.dismiss()
        positiveClick()
    }
    dialogBinding.btnNegative.setOnSafeClickListener(
        DialogExtensionShowLogoutBottomDialogDialogBindingClosure1x2(bottomSheetDialog)
    )

    // Cancel flags stay at their defaults here, so unlike the modal version this sheet can be
    // closed with back or an outside tap, and neither callback runs then.
    bottomSheetDialog.setContentView(dialogBinding.root)
    bottomSheetDialog.show()
}

/**
 * A modal error with Retry. Both callbacks are required, and each button dismisses before calling
 * its own callback.
 */
fun Context.showRetryDialog(
    message: String,
    positiveClick: () -> Unit,
    negativeClick: () -> Unit
) {
    var alertDialog: AlertDialog? = null
    val dialogBinding = LayoutCustomDialogBinding.inflate(LayoutInflater.from(this))
    dialogBinding.textTitle.setText(R.string.title_error)
    dialogBinding.textBody.setText(message)
    dialogBinding.btnPositive.setText(getString(R.string.retry))
    dialogBinding.btnPositive.setOnSafeClickListener {
        alertDialog?.dismiss()
        positiveClick()
    }
    dialogBinding.btnNegative.setOnSafeClickListener {
        alertDialog?.dismiss()
        negativeClick()
    }

    val dialog = MaterialAlertDialogBuilder(this).setView(dialogBinding.root).create()
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    alertDialog = dialog
    dialog.show()
}

/**
 * Like showRetryDialog, but the title can be changed and negativeClick is optional.
 */
fun Context.showRetryAlertDialog(
    title: String = getString(R.string.title_error),
    message: String,
    positiveClick: () -> Unit,
    negativeClick: (() -> Unit)? = null
) {
    var alertDialog: AlertDialog? = null
    val dialogBinding = LayoutCustomDialogBinding.inflate(LayoutInflater.from(this))
    dialogBinding.textTitle.setText(title)
    dialogBinding.textBody.setText(message)

    dialogBinding.btnPositive.setText(getString(R.string.retry))
    dialogBinding.btnPositive.setOnSafeClickListener {
        alertDialog?.dismiss()
        positiveClick()
    }
    // The order differs from the positive button: negativeClick runs while the dialog is still
    // showing, and dismissal comes after.
    dialogBinding.btnNegative.setOnSafeClickListener {
        negativeClick?.invoke()
        alertDialog?.dismiss()
    }

    val dialog = MaterialAlertDialogBuilder(this).setView(dialogBinding.root).create()
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    alertDialog = dialog
    dialog.show()
}

/**
 * A bottom-sheet twin of showRetryAlertDialog, with the same order on the negative button:
 * callback first, then dismiss.
 */
fun Context.showRetryBottomDialog(
    title: String = getString(R.string.title_error),
    message: String,
    positiveClick: () -> Unit,
    negativeClick: (() -> Unit)? = null
) {
    var bottomSheetDialog: BottomSheetDialog? = null
    val dialogBinding = LayoutCustomDialogBinding.inflate(LayoutInflater.from(this))
    dialogBinding.textTitle.setText(title)
    dialogBinding.textBody.setText(message)

    dialogBinding.btnPositive.setText(getString(R.string.retry))
    dialogBinding.btnPositive.setOnSafeClickListener {
        bottomSheetDialog?.dismiss()
        positiveClick()
    }
    dialogBinding.btnNegative.setOnSafeClickListener {
        negativeClick?.invoke()
        bottomSheetDialog?.dismiss()
    }

    val dialog = BottomSheetDialog(this)
    dialog.setContentView(dialogBinding.root)
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    bottomSheetDialog = dialog
    dialog.show()
}


/**
 * A permission prompt for an Activity. When isGoSetting is true, the positive button calls
 * gotoSettings instead of positiveClick, so positiveClick never runs in that mode.
 */
fun Activity.showPermissionNeedPopup(
    isGoSetting: Boolean,
    msg: String,
    positiveClick: () -> Unit,
    negativeClick: (() -> Unit)? = null
) {
    // Any exception while inflating, setting up or showing is printed and swallowed, and then no
    // dialog appears.
    try {
        var alertDialog: AlertDialog? = null
        val dialogBinding = LayoutCustomDialogBinding.inflate(LayoutInflater.from(this))
        dialogBinding.textTitle.setText(R.string.permission_alert)
        dialogBinding.textBody.setText(msg)
        dialogBinding.btnPositive.setText(if (isGoSetting) R.string.menu_settings else R.string.yes)
        // These buttons use a plain setOnClickListener, not setOnSafeClickListener as most dialogs
        // here do.
        dialogBinding.btnPositive.setOnClickListener {
            alertDialog?.dismiss()
            if (isGoSetting) {
                this.gotoSettings()
            } else {
                positiveClick()
            }
        }
        dialogBinding.btnNegative.setOnClickListener {
            alertDialog?.dismiss()
            negativeClick?.invoke()
        }

        val dialog = MaterialAlertDialogBuilder(this).setView(dialogBinding.root).create()
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        alertDialog = dialog
        dialog.show()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Asks for background location access with fixed "Allow" and "Cancel" labels. Setup failures are
 * caught and printed, as in showPermissionNeedPopup.
 */
fun Activity.showAccessBackgroundLocationPopup(
    positiveClick: () -> Unit,
    negativeClick: (() -> Unit)? = null
) {
    try {
        var alertDialog: AlertDialog? = null
        val dialogBinding = LayoutCustomDialogBinding.inflate(LayoutInflater.from(this))
        dialogBinding.textTitle.setText(R.string.permission_alert)
        // The second argument names two phrases joined by "|". How those parts of the message are
        // marked is decided by setSpannableText.
        dialogBinding.textBody.setSpannableText(
            getString(R.string.msg_access_bg_permission_require),
            "(Partner Driver App)|(Allow all the time)"
        )
        dialogBinding.btnPositive.setText("Allow")
        dialogBinding.btnPositive.setOnClickListener {
            alertDialog?.dismiss()
            positiveClick()
        }
        dialogBinding.btnNegative.setText("Cancel")
        dialogBinding.btnNegative.setOnClickListener {
            alertDialog?.dismiss()
            negativeClick?.invoke()
        }

        val dialog = MaterialAlertDialogBuilder(this).setView(dialogBinding.root).create()
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        alertDialog = dialog
        dialog.show()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * A confirmation sheet whose body is supplied by the caller. viewCallback gets layoutTemplate and
 * adds its own views before the sheet is shown.
 */
fun Context.showDocumentConfirmation(
    viewCallback: (layout: ViewGroup) -> Unit,
    positiveClick: () -> Unit,
    negativeClick: () -> Unit,
) {
    var bottomSheetDialog: BottomSheetDialog? = null
    val dialogBinding = LayoutDocumentDialogBinding.inflate(LayoutInflater.from(this))
    // Clearing first makes the views added by the callback the only content of the template.
    dialogBinding.layoutTemplate.removeAllViews()
    viewCallback(dialogBinding.layoutTemplate)

    // These listeners subclass OnSafeClickListener and override performClick rather than using the
    // lambda form. Each one still dismisses before its callback runs.
    dialogBinding.btnPositive.setOnClickListener(object : OnSafeClickListener() {
        override fun performClick(view: View) {
            bottomSheetDialog?.dismiss()
            positiveClick()
        }
    })
    dialogBinding.btnNegative.setOnClickListener(object : OnSafeClickListener() {
        override fun performClick(view: View) {
            bottomSheetDialog?.dismiss()
            negativeClick()
        }
    })

    val dialog = BottomSheetDialog(this)
    dialog.setContentView(dialogBinding.root)
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    bottomSheetDialog = dialog
    dialog.show()
}

/**
 * Lists the given child orders in a titled alert backed by ChildPackageAdapter. It has no buttons
 * or item listener and keeps the dialog's default cancelling.
 */
fun Context.showChildOrders(
    childOrders: List<ChildOrderModel>,
) {
    // toMutableList hands the adapter a new list, so changes the adapter makes do not reach the
    // caller's list.
    val adapter = ChildPackageAdapter(this, list = childOrders.toMutableList())
    val dialog = MaterialAlertDialogBuilder(this)
        .setTitle("Packages")
        .setAdapter(adapter, null)
        .create()
    dialog.show()
}

/**
 * A modal that reports points earned for a trip. Done dismisses it and runs positiveClick.
 */
fun Context.showGamificationPointsDialog(
    points: String,
    tripNumber: String = "",
    positiveClick: () -> Unit,
    infoClick: () -> Unit
) {
    var alertDialog: AlertDialog? = null
    val dialogBinding = TripEndPointsPopupBinding.inflate(LayoutInflater.from(this))
    // The points string and trip number are put into the texts as given, with English words around
    // them rather than resources.
    dialogBinding.textPoints.setText("$points points")
    dialogBinding.textBody.setText("You have earned $points points for completing this trip $tripNumber")
    dialogBinding.imgPoints.setImageDrawable(getCompatDrawable(R.drawable.ic_gamification_points))
    dialogBinding.btnDone.setText(R.string.label_done)
    dialogBinding.btnDone.setOnSafeClickListener {
        alertDialog?.dismiss()
        positiveClick()
    }
    // The info icon does not dismiss, so whatever infoClick opens appears while this dialog stays
    // open.
    dialogBinding.infoIcon.setOnSafeClickListener {
        infoClick()
    }

    val dialog = MaterialAlertDialogBuilder(this).setView(dialogBinding.root).create()
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    alertDialog = dialog
    dialog.show()
}

/**
 * An information sheet with an OK button and a terms button. termsAndConditionsClicked is optional
 * and is called without closing the sheet.
 */
fun Context.showGamificationInfoDialog(
    termsAndConditionsClicked: (() -> Unit)? = null
) {
    var bottomSheetDialog: BottomSheetDialog? = null
    val dialogBinding = GamificationInfoBinding.inflate(LayoutInflater.from(this))
    dialogBinding.btnDone.setText(R.string.ok_common)
    dialogBinding.btnDone.setOnSafeClickListener {
        bottomSheetDialog?.dismiss()
    }

    dialogBinding.btnToc.setOnSafeClickListener {
        termsAndConditionsClicked?.invoke()
    }

    val dialog = BottomSheetDialog(this)
    dialog.setContentView(dialogBinding.root)
    // Back closes this sheet, but a tap outside does not.
    dialog.setCancelable(true)
    dialog.setCanceledOnTouchOutside(false)
    bottomSheetDialog = dialog
    dialog.show()
}

/**
 * Same flow as showPermissionNeedPopup, except the negative callback is required. In settings mode
 * positiveCallback is skipped in favour of gotoSettings.
 */
fun Activity.popupPermissionInfo(
    isGoSetting: Boolean,
    msg: String,
    positiveCallback: () -> Unit,
    negativeCallback: () -> Unit
) {
    try {
        var alertDialog: AlertDialog? = null
        val dialogBinding = LayoutCustomDialogBinding.inflate(LayoutInflater.from(this))
        dialogBinding.textTitle.setText(R.string.permission_alert)
        dialogBinding.textBody.setText(msg)
        dialogBinding.btnPositive.setText(if (isGoSetting) R.string.menu_settings else R.string.yes)
        dialogBinding.btnPositive.setOnClickListener {
            alertDialog?.dismiss()
            if (isGoSetting) {
                this.gotoSettings()
            } else {
                positiveCallback()
            }
        }
        dialogBinding.btnNegative.setOnClickListener {

            alertDialog?.dismiss()
            negativeCallback()
        }

        val dialog = MaterialAlertDialogBuilder(this).setView(dialogBinding.root).create()
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        alertDialog = dialog
        dialog.show()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Shows the instruction strings through BulletPointAdapter in a sheet with no buttons, so it is
 * closed only through the dialog's default cancel behaviour.
 */
fun Context.showInstructionBottomDialog(
    instructions : List<String>
) {
    val dialogBinding = DialogInstructionsBinding.inflate(LayoutInflater.from(this))
    dialogBinding.rvInstructions.adapter = BulletPointAdapter(instructions)

    val dialog = BottomSheetDialog(this)
    dialog.setContentView(dialogBinding.root)
    dialog.show()
}

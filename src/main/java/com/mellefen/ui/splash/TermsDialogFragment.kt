/*
 * Shows a bottom-anchored consent dialog that cannot be dismissed by tapping outside it. It bolds
 * and colours a phrase in the permission message and turns "Privacy Policy" in the terms text into
 * a clickable link. The caller sets buttonCallback before showing the dialog. The positive button
 * reports true only once the checkbox is ticked, while the negative button or Back finishes the
 * hosting activity. binding is assigned in onCreateView and read in onViewCreated, so that order
 * is required.
 */
package com.mellefen.ui.splash

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.mellefen.R
import com.mellefen.databinding.LayoutPermissionDialogBinding
import com.mellefen.extension.getCompatColor
import com.mellefen.extension.openChromeBrowser
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.extension.showToast
import com.mellefen.ui.base.BaseDialogFragment
import java.util.regex.Pattern

class TermsDialogFragment : BaseDialogFragment() {

    /**
     * Invoked only with true, after the dialog is dismissed; declining never calls it and finishes
     * the activity instead, and while null an acceptance goes unreported.
     */
    var buttonCallback: ((Boolean) -> Unit)? = null
    private lateinit var binding: LayoutPermissionDialogBinding


    override fun onCreateDialog(savedInstanceState: Bundle?): AppCompatDialog {
        val dialog = AppCompatDialog(
            requireContext(),
            R.style.DialogFragment
        )
        // Both outside taps and cancel are disabled so the user must choose a button; Back is
        // still handled, but by the key listener below.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val window = dialog.window
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            val wlp = window.attributes
            // Attributes are copied out, changed and written back, since editing the copy alone
            // does not reposition the window.
            wlp.gravity = Gravity.BOTTOM
            window.attributes = wlp
        }
        // Only the key-up of Back is consumed, so one press finishes the activity once; every
        // other key falls through with false.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                baseActivity.finish()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutPermissionDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val primaryColor =
            (this@TermsDialogFragment.baseActivity as Context).getCompatColor(R.color.app_text_color)

        // Each case-insensitive match of the phrase gets two spans over the same range, for
        // example bold plus app_text_color for every occurrence rather than just the first.
        val text = SpannableString(getString(R.string.msg_loc_permission_require))
        try {
            val matcher = Pattern.compile(
                "(Partner Driver App)",
                Pattern.CASE_INSENSITIVE
            ).matcher(text)
            while (matcher.find()) {
                try {
                    val spanStart = matcher.start()
                    val spanEnd = matcher.end()
                    text.setSpan(StyleSpan(Typeface.BOLD), spanStart, spanEnd, 0)
                    text.setSpan(
                        ForegroundColorSpan(primaryColor),
                        spanStart,
                        spanEnd,
                        0
                    )
                } catch (e: java.lang.Exception) {
                    Log.e(
                        "SplashActivity",
                        "FindText failed " + e.message
                    )
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // BufferType.SPANNABLE keeps the spans applied above.
        binding.textBody.setText(text, TextView.BufferType.SPANNABLE)

        val spannableString =
            SpannableString(getString(R.string.terms_of_use_and_privacy))
        val matcher = Pattern.compile(
            "(Privacy Policy)",
            Pattern.CASE_INSENSITIVE
        ).matcher(spannableString)
        while (matcher.find()) {
            try {
                // onClick is overridden so a tap opens the span's own url through
                // openChromeBrowser on the activity instead of the default URLSpan handling.
                val urlSpan: URLSpan = object : URLSpan(getString(R.string.privacy_policy_url)) {
                    override fun onClick(widget: View) {
                        this@TermsDialogFragment.baseActivity.openChromeBrowser(url)
                    }
                }
                spannableString.setSpan(
                    urlSpan,
                    matcher.start(),
                    matcher.end(),
                    0
                )
            } catch (e: Exception) {
                Log.e(
                    "SplashActivity",
                    "FindText failed " + e.message
                )
            }
        }
        binding.textTerms.setText(
            spannableString,
            TextView.BufferType.SPANNABLE
        )
        // Without LinkMovementMethod the span is drawn but taps on it are never dispatched to
        // onClick.
        binding.textTerms.movementMethod = LinkMovementMethod.getInstance()

        binding.btnPositive.setOnSafeClickListener {
            // When the box is unticked the dialog stays open and only a toast explains why; when
            // it is ticked the dialog is dismissed before the callback runs.
            if (binding.checkTerms.isChecked) {
                dialog?.dismiss()
                buttonCallback?.invoke(true)
            } else {
                (this@TermsDialogFragment.baseActivity as Context).showToast(
                    getString(R.string.content_privacy_policy)
                )
            }
        }

        // Declining dismisses and then finishes the activity, and buttonCallback is never invoked.
        binding.btnNegative.setOnClickListener {
            dialog?.dismiss()
            this@TermsDialogFragment.baseActivity.finish()
        }
    }

    companion object {
        fun newInstance(): TermsDialogFragment {
            // The arguments bundle is empty, so the fragment needs nothing from its creator.
            val args = Bundle()
            val fragment = TermsDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

}

/*
 * Shows a bottom-anchored dialog that cannot be cancelled and offers an update action. It repeats
 * the activity's highlighted description text. onCreateDialog builds the window and blocks outside
 * touches and cancelling, and onCreateView inflates the binding. onViewCreated then fills the text
 * and wires the button to buttonCallback, and onStart widens the window to full screen width.
 * Pressing back closes the hosting activity rather than just dismissing the dialog, so the user
 * cannot continue past it.
 */
package com.mellefen.ui.home

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.graphics.Typeface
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
import com.mellefen.databinding.DialogForceUpdateBinding
import com.mellefen.extension.getCompatColor
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.ui.base.BaseDialogFragment
import java.util.regex.Pattern

class ForceUpdateDialogFragment : BaseDialogFragment() {

    /**
     * Invoked with true when the update button is clicked. The call is null-safe, so a click does
     * nothing while it is null.
     */
    var buttonCallback: ((Boolean) -> Unit)? = null
    private lateinit var binding: DialogForceUpdateBinding

    companion object {
        const val TAG = "ForceUpdateDialog"

        /**
         * The arguments bundle is empty, but attaching it still gives the fragment non-null
         * arguments.
         */
        fun newInstance(): ForceUpdateDialogFragment {
            val bundle = Bundle()
            val forceUpdateDialogFragment = ForceUpdateDialogFragment()
            forceUpdateDialogFragment.arguments = bundle
            return forceUpdateDialogFragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AppCompatDialog(requireContext(), R.style.DialogFragment)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // Back is handled here because setCancelable(false) stops it from dismissing the dialog.
        // Acting only on key release finishes the host activity once per press and consumes the
        // event, while other keys fall through.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                baseActivity.finish()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }

        dialog.window?.let {
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            //to set the dialog to bottom
            val wmlp = it.attributes
            wmlp.gravity = Gravity.BOTTOM
            // The attributes object is assigned back to the window so that the changed gravity is
            // applied.
            it.attributes = wmlp
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogForceUpdateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val primaryColor = baseActivity.getCompatColor(R.color.app_text_color)
        val text = SpannableString(getString(R.string.label_force_update_desc))
        try {
            // This is the same highlighting as in the activity: each match gets bold and colour
            // spans. A span that fails is logged, and the loop moves on to the next match.
            val partnerText: Pattern = Pattern.compile("(Mellefen partner)", Pattern.CASE_INSENSITIVE)
            val matcher = partnerText.matcher(text)
            while (matcher.find()) {
                try {
                    val startIndex: Int = matcher.start()
                    val endIndex: Int = matcher.end()
                    text.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, 0)
                    text.setSpan(
                        ForegroundColorSpan(primaryColor), startIndex, endIndex, 0
                    )
                } catch (e: Exception) {
                    Log.e(TAG, "FindText failed ${e.message}")
                }
            }
        } catch (e: Exception) {
            // Ignore
        }

        binding.textSubTitle.setText(text, TextView.BufferType.SPANNABLE)

        // The button only forwards true to the callback and leaves dismissing or navigating to
        // whoever set it.
        binding.btnUpdate.setOnSafeClickListener {
            buttonCallback?.invoke(true)
        }
    }

    override fun onStart() {
        super.onStart()
        // The size is set in onStart, once the dialog window exists. The width fills the screen
        // and the height wraps the content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

}

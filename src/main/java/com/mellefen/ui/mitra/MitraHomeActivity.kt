/*
 * Hosts the screen's navigation graph and reacts to sign-in state, deep links, cart updates and
 * payment callbacks. Each incoming intent stores the last path segment of its data URI in
 * navigateTo. validateDvaraLink later checks that segment against a product service response,
 * saves the matching product class and partner through the view model, and navigates there. A
 * Razorpay success is reported to the view model, whose callback drives a progress dialog, a retry
 * dialog or a timed success popup that restarts the activity.
 */
package com.mellefen.ui.mitra

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.mellefen.R
import java.util.concurrent.atomic.AtomicReference
import com.mellefen.clevertap.CleverTapHelper
import com.mellefen.databinding.ActivityMitraHomeBinding
import com.mellefen.databinding.PaymentDoneInfoBinding
import com.mellefen.extension.showAlertDialog
import com.mellefen.extension.showRetryDialog
import com.mellefen.extension.showToast
import com.mellefen.model.mitra.ProductServiceResponse
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.login.OTPLoginActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.razorpay.PaymentResultListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MitraHomeActivity : Hilt_MitraHomeActivity(), PaymentResultListener {

    private lateinit var binding: ActivityMitraHomeBinding
    private val viewModel: MitraViewModel by viewModels()
    private lateinit var navController: NavController
    private var payDoneAlertDialog: AlertDialog? = null
    /**
     * Holds the last path segment of the newest intent's data URI. It is cleared after the segment
     * is rejected or used for navigation.
     */
    private var navigateTo: String? = null

    companion object {
        /**
         * Request code that onActivityResult uses to recognise Paytm results.
         */
        const val PAYTM_RESULT_CODE = 16
        const val PARTNER_IDENTIFIER_DETAIL = "detail"
        const val TAG = "MitraHomeActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMitraHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Send the user back to the login screen once they are signed out
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED and is cancelled below
            // that, so the login screen is opened from a visible activity.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isSignedIn.collect {
                    // Only an explicit false navigates to login; true, or null if the type allows
                    // it, is ignored.
                    if(it == false) {
                        OTPLoginActivity.navigateTo(this@MitraHomeActivity)
                    }
                }
            }
        }

        initMenuProvider()

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        // Only a successful cart result invalidates the options menu, so the provider's
        // onPrepareMenu runs again; loading and error results leave the menu unchanged.
        viewModel.cartDetail.observe(this) { res ->
            if(res is ResultState.Success<*>)
                invalidateOptionsMenu()
        }

        handleIntent()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets handleIntent, which reads this.intent, see the new link
        // instead of the one that first launched the activity.
        this.intent = intent
        handleIntent()
    }

    private fun handleIntent() {
        val intent = this.intent
        Log.i(TAG, "####${intent.action}")
        val appLinkData: Uri? = intent.data
        // Example: a URI whose path ends in /dvara sets navigateTo to "dvara". A null URI keeps
        // whatever navigateTo already held.
        appLinkData?.let {
            navigateTo = it.lastPathSegment
        }
        Log.d("Verification", "####appLinkData - $appLinkData")
    }

    private fun initMenuProvider() {
        // Because the provider is tied to the RESUMED state, its item handling applies only while
        // the activity is resumed.
        addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                Log.i(TAG, "onCreateMenu")
            }

            override fun onPrepareMenu(menu: Menu) {
                Log.i(TAG, "onPrepareMenu")
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Returning false for unmatched ids leaves the item for other handlers.
                return when(menuItem.itemId) {
                    R.id.item_history -> {
                        navController.navigate(R.id.action_global_fragment_order_history)
                        true
                    } android.R.id.home -> {
                        onBackPressedDispatcher.onBackPressed()
                        true
                    } else -> false
                }
            }

        }, this, Lifecycle.State.RESUMED)
    }

    override fun onPaymentSuccess(razorpayPaymentId: String?) {
        // Each state passed to the callback updates the dialogs: Loading shows the progress
        // dialog, and both the Error and Success branches hide it.
        viewModel.updateRazorStatus(
            tid = razorpayPaymentId,
            callback = { res ->
                when(res) {
                    is ResultState.Error -> {
                        hideProgressDialog()
                        // A positive click calls onPaymentSuccess again with the same payment id,
                        // so the status update is resent each time, with no limit on attempts.
                        this.showRetryDialog(
                            message = "Order not created successfully",
                            positiveClick = {
                                onPaymentSuccess(razorpayPaymentId)
                            },
                            negativeClick = {
                                MitraHomeActivityOnPaymentSuccessInvokeInlinedShowRetryDialogClosure1x2(
                                    AtomicReference(), this
                                ).invoke(binding.root)
                            }
                        )
                    }
                    is ResultState.Loading -> showProgressDialog(R.string.msg_processing)
                    is ResultState.Success<*> -> {
                        hideProgressDialog()
                        showSuccessPopup()
                    }
                    else -> {

                    }
                }
            }
        )
    }

    override fun onPaymentError(errorCode: Int, errorMessage: String?) {
        // A null message shows nothing, and the error code is never used.
        errorMessage?.let { showAlertDialog(message = errorMessage) }
    }

    fun showSuccessPopup() {
        val binding = PaymentDoneInfoBinding.inflate(LayoutInflater.from(this))
        binding.totalAmount.visibility = View.GONE
        binding.paymentReceived.text = getString(R.string.msg_order_placed)
        val alertDialogBuilder = MaterialAlertDialogBuilder(this, net.mellefen.driverapp.R.style.ThemeOverlay_MaterialComponents_Dialog_Alert)
            .setView(binding.root)
        val dialog = alertDialogBuilder.create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Turning off both back-button and outside-touch cancelling keeps the popup up until the
        // timed coroutine dismisses it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        this.payDoneAlertDialog = dialog

        this.payDoneAlertDialog?.show()
        // Close the confirmation after a short while and restart this screen
        lifecycleScope.launch {
            // Timeline: the popup closes 3000 ms after it is shown, then 500 ms later a fresh
            // instance of this activity starts and this one finishes, about 3.5 s in all. Because
            // the coroutine runs in lifecycleScope, the sequence is dropped if the activity is
            // destroyed first.
            delay(3000)
            if(payDoneAlertDialog?.isShowing == true) {
                payDoneAlertDialog?.dismiss()
                payDoneAlertDialog = null
            }

            delay(500)
            val i = Intent(this@MitraHomeActivity, MitraHomeActivity::class.java)
            startActivity(i)
            finish()
        }
    }

    fun validateDvaraLink(response: ProductServiceResponse) {
        // Only a non-empty navigateTo enters the block. Inside run, this is the string, so equals
        // compares it with "dvara" case-sensitively; any other segment clears navigateTo and shows
        // a toast.
        navigateTo.takeIf{ !it.isNullOrEmpty() }?.run {
            if (!equals("dvara", false)) {
                navigateTo = null
                showToast("Invalid Url")
                return
            }

            try {
                // Picks the first active product class that has a partner with identifier
                // "detail". If none matches, nothing is saved, there is no navigation and
                // navigateTo is kept.
                val pc =
                    response.productClasses?.find {
                        it.isActive == true && it.partners?.any { it.identifier == PARTNER_IDENTIFIER_DETAIL } == true
                    }
                pc?.let { viewModel.saveProductClass(it) }
                pc?.partners?.find { it.identifier == PARTNER_IDENTIFIER_DETAIL }?.let {
                    viewModel.savePartner(it)
                    navController.navigate(Uri.parse("https://www.mellefen.com/$navigateTo"))
                    navigateTo = null
                    // The event records the chosen partner's caption and identifier.
                    val properties = mutableMapOf<String, Any?>(
                        "Name" to it.caption,
                        "Identifier" to it.identifier
                    )
                    CleverTapHelper.pushEvent(application, "Dvara Link Clicked", properties)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes, or a null data intent, go to the superclass so the result still
        // reaches its other receivers.
        if(requestCode == PAYTM_RESULT_CODE && data != null) {
            // Both extras are joined as they are and shown in a toast.
            val msg= data.getStringExtra("nativeSdkForMerchantMessage") + data.getStringExtra("response")
            Log.i(TAG, "Paytm Response -> $msg")
            this.showToast(msg)
        }
        else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}

/*
 * Hosts the fleet-owner home screen: a navigation host wired to a bottom bar, plus handling for
 * the terms-of-service check, phone calls and support contacts. On creation the activity observes
 * the view model's foDetails; when the owner has not accepted the terms it fetches them and opens
 * a terms dialog, and acceptance comes back through onTosAccepted, which refreshes those details.
 * Call requests from makeDial and onClickSupport share one permission launcher and use the
 * dialNumber field to decide, once permission is granted, whether to dial a number or reopen the
 * support picker. Errors from the terms requests show a non-cancelable retry dialog.
 */
package com.mellefen.ui.fleetowner

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.view.updateLayoutParams
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.mellefen.R
import com.mellefen.databinding.ActivityFoHomeBinding
import com.mellefen.databinding.LayoutCustomDialogBinding
import com.mellefen.extension.makeCall
import com.mellefen.extension.safeNavigate
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.extension.showToast
import com.mellefen.model.ContactModel
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.dialog.CallBottomDialogArgs
import com.mellefen.ui.terms.TermsDialogArgs
import com.mellefen.ui.terms.TosCallback
import com.mellefen.utilities.hasPermission
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.atomic.AtomicReference

@AndroidEntryPoint
class FoHomeActivity : Hilt_FoHomeActivity(), FoMainCallback, TosCallback {

    companion object {
        const val TAG = "FoHomeActivity"

        @JvmStatic
        fun navigateTo(context: Context) {
            // The combined flags clear the existing task, so the new home screen becomes the only
            // activity in it; the calling activity is then finished as well.
            val intent = Intent(context, FoHomeActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            context.startActivity(intent)
            (context as Activity).finish()
        }
    }

    private lateinit var binding: ActivityFoHomeBinding
    /**
     * Written only by updateTopBottomInsets; stays 0 until that runs.
     */
    private var statusBarTop: Int = 0
    private var navigationBarBottom: Int = 0
    private val viewModel: FoMainViewModel by viewModels()
    private lateinit var navController: NavController
    private lateinit var dialPermResultLauncher: ActivityResultLauncher<String>
    /**
     * Holds the number waiting on the CALL_PHONE permission result; null means the pending request
     * came from onClickSupport instead of makeDial.
     */
    private var dialNumber: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFoHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The permission launcher is registered here because registerForActivityResult must be
        // called before the activity reaches the STARTED state.
        initContract()
        viewModel.keyboardActive.observe(this) { //is_keyboard_open
            LocalBroadcastManager.getInstance(applicationContext)
                .sendBroadcast(Intent("net.mellefen.driverapp.keyboard_callback").apply {
                    // The extra is true only when the observed value is exactly 0; null or any
                    // other number sends false.
                    putExtra("is_keyboard_open", it != null && it == 0)
                })
        }
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = host.navController
        binding.bottomNavigationView.setupWithNavController(navController)
        navController.addOnDestinationChangedListener { _, destination, _ ->
            onDestinationChanged(destination)
        }
        // On a successful load, tosAccepted being false or null starts fetchTos; after
        // onTosAccepted refreshes the details this runs again, and a true value stops the cycle.
        viewModel.foDetails.observe(this) {
            if (it is ResultState.Success) {
                try {
                    if (it.data.tosAccepted != true) {
                        fetchTos()
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    private fun initContract() {
        //permission
        dialPermResultLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                // If permission is granted, a stored number is dialed directly; with no stored
                // number, onClickSupport runs again and now gets past its permission check.
                if (it) {
                    val number = dialNumber
                    if (number != null) makeCall(number) else onClickSupport()
                } else Log.i(TAG, "permission denied")
            }
    }

    /**
     * Stores the status bar top and navigation bar bottom insets in the fields, using 0 for a null
     * insets object, then sets both root margins to 0.
     */
    private fun updateTopBottomInsets(insets: WindowInsets?) {
        val statusInsets = insets?.getInsets(WindowInsets.Type.statusBars())
        statusBarTop = statusInsets?.top ?: 0

        val navigationBarInsets = insets?.getInsets(WindowInsets.Type.navigationBars())
        navigationBarBottom = navigationBarInsets?.bottom ?: 0

        Log.i(TAG, "statusBars -> $statusBarTop, navigationBar Height -> $navigationBarBottom")
        binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = 0
            bottomMargin = 0
        }
    }

    private fun updateStatusBarHeight(insets: WindowInsets?) {
        //status bar height
        val statusInsets = insets?.getInsets(WindowInsets.Type.statusBars())
        // This local has the same name as the field, so the statusBarTop field is left unchanged
        // here.
        val statusBarTop = statusInsets?.top ?: 0
        Log.i(TAG, "statusBars.insetTop -> $statusBarTop")
        val lp = binding.root.layoutParams
        Log.i(TAG, "LayoutParams -> $lp")
        // The margin is applied only when the root's layout params support margins; otherwise
        // nothing changes beyond the logs.
        if (lp is ViewGroup.MarginLayoutParams) {
            lp.topMargin = statusBarTop
            binding.root.layoutParams = lp
        }
    }

    private fun onDestinationChanged(destination: NavDestination) {
        // The bottom bar is hidden on the add-driver and add-vehicle screens and shown on every
        // other destination.
        when (destination.id) {
            R.id.fragment_fo_add_driver,
            R.id.fragment_fo_add_vehicle -> {
                binding.bottomNavigationView.visibility = View.GONE
            }
            else -> {
                binding.bottomNavigationView.visibility = View.VISIBLE
            }
        }
    }

    override fun navigateTo(id: Int) {
        navController.navigate(id)
    }

    override fun navigateTo(id: Int, args: Bundle) {
        navController.navigate(id, args)
    }

    override fun navigateTo(navDirections: NavDirections) {
        // This overload goes through the safeNavigate extension, while the id-based overloads call
        // navigate directly.
        navController.safeNavigate(navDirections)
    }

    override fun popBackStack(): Boolean {
        return navController.popBackStack()
    }

    internal fun fetchTos() {
        viewModel.fetchTos {
            when (it) {
                is ResultState.Loading -> {
                    showProgressDialog()
                }

                is ResultState.Success -> {
                    hideProgressDialog()
                    // driverTos passes through toString, so a null value becomes "null" and still
                    // opens the dialog; only "Accepted" in any letter case, such as "accepted",
                    // skips it.
                    if (!it.data.driverTos.toString().equals("Accepted", true)) {
                        navController.navigate(
                            R.id.dialog_user_terms,
                            TermsDialogArgs(it.data).toBundle()
                        )
                    }
                }

                is ResultState.Error -> {
                    hideProgressDialog()
                    val context: Context = this
                    val errorMessage = it.exception.errorMessage
                    // shared with the button handlers so they can reach the shown dialog
                    val dialogRef = AtomicReference<AlertDialog?>()
                    val dialogBinding = LayoutCustomDialogBinding.inflate(LayoutInflater.from(context)).apply {
                        textTitle.setText(R.string.title_error)
                        textBody.text = errorMessage
                        btnPositive.text = context.getString(R.string.retry)
                        // Both buttons get handler objects that hold dialogRef and this activity.
                        btnPositive.setOnSafeClickListener(
                            FoHomeActivityFetchTosInvokeInlinedShowRetryDialogClosure1x1(dialogRef, this@FoHomeActivity)
                        )
                        btnNegative.setOnSafeClickListener(
                            FoHomeActivityFetchTosInvokeInlinedShowRetryDialogClosure1x2(dialogRef, this@FoHomeActivity)
                        )
                    }
                    val dialog = MaterialAlertDialogBuilder(context).setView(dialogBinding.root).create()
                    // The dialog cannot be dismissed by the back key or an outside touch, so it
                    // closes only through its buttons.
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(false)
                    dialogRef.set(dialog)
                    dialog.show()
                }
            }
        }
    }

    override fun onTosAccepted() {

        viewModel.updateTos {
            when (it) {
                is ResultState.Loading -> {
                    showProgressDialog()
                }

                is ResultState.Success -> {
                    // Reloading the details makes the foDetails observer check tosAccepted again.
                    viewModel.refreshFoDetails()
                    hideProgressDialog()
                }

                is ResultState.Error -> {
                    hideProgressDialog()
                    val context: Context = this
                    val errorMessage = it.exception.errorMessage
                    // shared with the button handlers so they can reach the shown dialog
                    val dialogRef = AtomicReference<AlertDialog?>()
                    val dialogBinding = LayoutCustomDialogBinding.inflate(LayoutInflater.from(context)).apply {
                        textTitle.setText(R.string.title_error)
                        textBody.text = errorMessage
                        btnPositive.text = context.getString(R.string.retry)
                        btnPositive.setOnSafeClickListener(
                            FoHomeActivityOnTosAcceptedInvokeInlinedShowRetryDialogClosure1x1(dialogRef, this@FoHomeActivity)
                        )
                        btnNegative.setOnSafeClickListener(
                            FoHomeActivityOnTosAcceptedInvokeInlinedShowRetryDialogClosure1x2(dialogRef, this@FoHomeActivity)
                        )
                    }
                    val dialog = MaterialAlertDialogBuilder(context).setView(dialogBinding.root).create()
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(false)
                    dialogRef.set(dialog)
                    dialog.show()
                }
            }
        }
    }

    override fun makeDial(phoneNumber: String) {
        if (!hasPermission(Manifest.permission.CALL_PHONE)) {
            // The number is kept so the permission callback can dial it once access is granted;
            // without it the callback would open the support picker instead.
            dialNumber = phoneNumber
            dialPermResultLauncher.launch(
                Manifest.permission.CALL_PHONE
            )
        } else makeCall(phoneNumber)
    }

    override fun onClickSupport() {
        if (!hasPermission(Manifest.permission.CALL_PHONE)) {
            // Clearing any stored number makes a granted permission lead back into this method
            // instead of dialing an earlier number.
            dialNumber = null
            dialPermResultLauncher.launch(
                Manifest.permission.CALL_PHONE
            )
            return
        }
        // Support numbers are read from the last foDetails value; if it is not a Success, items
        // stays null and the toast is shown.
        val foDetails = viewModel.foDetails.value
        val phoneNumbers = (foDetails as? ResultState.Success)?.data?.supportPhoneNumber
        // Only entries with both a non-empty name and a non-empty mobile are kept, which is why
        // the non-null assertions below hold; for example, three entries with one missing a name
        // give two contacts.
        val items = phoneNumbers?.filter { !it.spocMobile.isNullOrEmpty() && !it.spocName.isNullOrEmpty() }
            ?.map {
                ContactModel(it.spocName!!, it.spocMobile!!)
            }?.toTypedArray()
        // An empty result after filtering gets the same toast as missing data, so the bottom
        // dialog never opens with no numbers.
        if (items != null && items.isNotEmpty()) {
            val title = getString(R.string.menu_help_support)
            navController.navigate(
                R.id.action_global_dialog_call_bottom,
                CallBottomDialogArgs(title, items).toBundle()
            )
        } else {
            showToast("Support numbers not found")
        }
    }
}

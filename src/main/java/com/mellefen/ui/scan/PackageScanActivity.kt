/*
 * Runs the package-scanning screen for a driver. It collects the view model's user status and
 * fetches trip details once the user is available, or redirects to login or home otherwise. The
 * trip result then decides whether to refuse scanning with a dialog, open the scan graph at its
 * default start, or open it straight at the package list for one customer. Sound and vibration
 * feedback are provided through SoundCallback using a SoundPool whose ids are loaded in onCreate.
 * The toolbar subtitle tracks the scanned count, and the title tracks the current destination's
 * label.
 */
package com.mellefen.ui.scan

import android.app.Activity
import android.content.Intent
import android.media.SoundPool
import android.os.Bundle
import android.os.Vibrator
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.mellefen.R
import com.mellefen.databinding.ActivityPackageScanBinding
import com.mellefen.extension.AudioExtension
import com.mellefen.extension.vibratorService
import com.mellefen.extension.loadErrorSound
import com.mellefen.extension.loadSuccessSound
import com.mellefen.extension.playDefaultVibrate
import com.mellefen.extension.playErrorVibrate
import com.mellefen.extension.playSound
import com.mellefen.extension.setUpToolbar
import com.mellefen.extension.showInfoBottomDialog
import com.mellefen.extension.showToast
import com.mellefen.model.UserStatus
import com.mellefen.model.trips.ClientModel
import com.mellefen.model.trips.CustomerModel
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.activity.DriverHomeActivity
import com.mellefen.ui.base.BaseActivity
import com.mellefen.ui.base.SoundCallback
import com.mellefen.ui.login.OTPLoginActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PackageScanActivity : Hilt_PackageScanActivity(), SoundCallback {

    private lateinit var binding: ActivityPackageScanBinding
    private lateinit var navController: NavController
    private val viewModel: PackageScanViewModel by viewModels()

    /**
     * Set from the "customer_name" intent extra in onCreate, and null when that extra is absent.
     */
    var customerName: String? = null

    // ====================================================================================================
    //  SOUND RELATED VARIABLES
    // ====================================================================================================
    private lateinit var vibrator: Vibrator
    private lateinit var soundPool: SoundPool
    /**
     * Stays 0 until onCreate loads the sounds, so playSuccessSound and playErrorSound depend on
     * onCreate having run first.
     */
    private var successSoundId = 0
    private var errorSoundId = 0
    // ====================================================================================================


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPackageScanBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setUpToolbar(binding.toolbar)

        // Read the navigation flag and the customer name from the intent
        val navigateFromHome = intent?.getBooleanExtra("navigate_from_home", false) ?: false
        // The navigation flag read just above is only passed to fetchTripDetail and is not stored
        // on the activity.
        customerName = intent?.getStringExtra("customer_name")

        vibrator = vibratorService
        soundPool = AudioExtension.getSoundPool()
        successSoundId = loadSuccessSound(soundPool)
        errorSoundId = loadErrorSound(soundPool)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController

        // repeatOnLifecycle restarts collection each time the activity reaches STARTED and cancels
        // it on STOPPED. collectLatest abandons handling of an older status when a newer one
        // arrives.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.userStatus.collectLatest {
                    if (it == UserStatus.Available) {
                        // Without this check, every return to the foreground would restart
                        // collection and fetch the trip again. Once tripData is set, the fetch is
                        // skipped.
                        if (viewModel.tripData == null) {
                            viewModel.fetchTripDetail(navigateFromHome)
                        }
                    } else if (it == UserStatus.NotLoggedIn) {
                        OTPLoginActivity.navigateTo(this@PackageScanActivity)
                    } else if (it == UserStatus.NotOnline) {
                        showToast(getString(R.string.caption_duty_status))
                        DriverHomeActivity.navigateTo(this@PackageScanActivity)
                    }
                }
            }
        }

        viewModel.tripDetails.observe(this) {
            when(it) {
                is ResultState.Error -> {
                    // On error the default scan graph is still inflated, so the nav host gets a
                    // start destination even without trip data.
                    initNavigation()
                    hideProgressDialog()
                }
                is ResultState.Loading -> {
                    showProgressDialog()
                }
                is ResultState.Success-> {
                    val tripDetail = it.data
                    // The refusals are checked in order: scan permission first, then all stops
                    // done. In either case no graph is set, and confirming the dialog closes the
                    // activity.
                    if (!tripDetail.tripWorkFlow.canScanOrders) {
                        showInfoBottomDialog(
                            getString(R.string.title_permission_denied),
                            getString(
                                R.string.err_can_scan_order_permission_denied,
                                tripDetail.tripModel.tripNumber
                            ),
                            positiveClick = {
                                finish()
                            }
                        )
                    } else if (tripDetail.tripModel.isAllStopsDone()) {
                        showInfoBottomDialog(
                            getString(R.string.title_permission_denied),
                            getString(
                                R.string.err_all_stops_done_permission_denied,
                                tripDetail.tripModel.tripNumber
                            ),
                            positiveClick = {
                                finish()
                            }
                        )
                    } else {
                        // For a fixed or spot order, the first customer on the trip is used
                        // directly. Any other order, or a null orderModel, gets the default graph.
                        if (tripDetail.orderModel != null && tripDetail.orderModel.fixedOrSpotOrder) {
                            initScanNavigation(tripDetail.tripModel.customers?.get(0)!!)
                        } else {
                            initNavigation()
                        }
                    }
                    // The progress dialog is hidden after whichever of the three success branches
                    // ran.
                    hideProgressDialog()
                }

                else -> {
                }
            }
        }

        viewModel.scannedCount.observe(this) {
            // Only a positive count shows a subtitle. For example, 3 formats label_scanned_count
            // with 3, while 0 clears the subtitle.
            if (it > 0) {
                binding.toolbar.subtitle = getString(R.string.label_scanned_count, it)
            } else {
                binding.toolbar.subtitle = null
            }
        }
    }

    override fun playSuccessSound() {
        vibrator.playDefaultVibrate()
        soundPool.playSound(successSoundId)
    }

    override fun playErrorSound() {
        vibrator.playErrorVibrate()
        soundPool.playSound(errorSoundId)
    }

    private fun initNavigation() {
        val inflater = navController.navInflater
        val graph = inflater.inflate(R.navigation.navigation_scan_packages)
        navController.graph = graph
        initNavigationListener()
    }

    private fun initScanNavigation(client: CustomerModel) {
        // Without an id, the customer cannot be recorded, so the screen shows a toast and closes
        // before any graph is set.
        if (client.id == null) {
            showToast("Customer ID not found")
            finish()
            return
        }
        // The customer is stored as the only selection, with the flag true, before the graph is
        // assigned, so the package list starts with that selection already in the view model.
        viewModel.saveSelectedCustomers(listOf(ClientModel(client.id.toInt(), client.name, true)))
        val inflater = navController.navInflater
        // This replaces the graph's own start destination with the package list. Otherwise the
        // same graph as initNavigation is inflated.
        val graph = inflater.inflate(R.navigation.navigation_scan_packages).apply {
            setStartDestination(R.id.fragment_package_list)
        }
        navController.graph = graph
        initNavigationListener()
    }

    /**
     * Copies each new destination's label into the toolbar title. A destination without a label
     * sets the title to null.
     */
    private val destinationListener =
        NavController.OnDestinationChangedListener { _, destination, _ ->
            binding.toolbar.title = destination.label
        }

    private fun initNavigationListener() {
        // Both init paths call this, and tripDetails can emit more than once. Removing the
        // listener first keeps it registered only once.
        navController.removeOnDestinationChangedListener(destinationListener)
        navController.addOnDestinationChangedListener(destinationListener)
    }

    companion object {
        const val TAG = "PackageScanActivity"

        /**
         * Sets navigate_from_home to true, which onCreate reads and passes to fetchTripDetail. The
         * "navigate_from" extra is not read in this class.
         */
        fun getIntentForHomePage(activity: Activity): Intent {
            return Intent(activity, PackageScanActivity::class.java)
                .putExtra("navigate_from", "home_page")
                .putExtra("navigate_from_home", true)
        }
    }
}

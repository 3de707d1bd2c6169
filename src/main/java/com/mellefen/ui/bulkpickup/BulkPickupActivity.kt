/*
 * Hosts the bulk pickup flow. It reads the launch extras, prepares vibration and sound feedback,
 * then waits on the view model's user status and trip detail before it installs the navigation
 * graph. While the activity is started, an available user with no trip data triggers a trip fetch,
 * and a logged-out or offline user is sent to another screen. The trip result either installs the
 * graph or ends the activity through a dialog or toast. Fragments reach navigation and feedback
 * through the callback methods, which rely on onCreate having set the controller, vibrator and
 * sound pool first.
 */
package com.mellefen.ui.bulkpickup

import android.app.Activity
import android.content.Intent
import android.media.SoundPool
import android.os.Bundle
import android.os.Vibrator
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import com.mellefen.R
import com.mellefen.databinding.ActivityBulkPickupBinding
import com.mellefen.extension.AudioExtension
import com.mellefen.extension.vibratorService
import com.mellefen.extension.loadErrorSound
import com.mellefen.extension.loadSuccessSound
import com.mellefen.extension.playDefaultVibrate
import com.mellefen.extension.playErrorVibrate
import com.mellefen.extension.playSound
import com.mellefen.extension.safeNavigate
import com.mellefen.extension.showInfoBottomDialog
import com.mellefen.extension.showToast
import com.mellefen.model.UserStatus
import com.mellefen.model.trips.TripDetail
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.activity.DriverHomeActivity
import com.mellefen.ui.base.SoundCallback
import com.mellefen.ui.home.NavigationCallback
import com.mellefen.ui.login.OTPLoginActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BulkPickupActivity : Hilt_BulkPickupActivity(), NavigationCallback, SoundCallback {

    private val viewModel: BulkPickUpViewModel by viewModels()

    var hubName: String? = null
    private lateinit var binding: ActivityBulkPickupBinding
    private lateinit var navController: NavController
    private lateinit var vibrator: Vibrator
    private lateinit var soundPool: SoundPool
    /**
     * Stays zero until onCreate loads the sounds, so feedback should only be played after
     * creation.
     */
    private var successSoundId: Int = 0
    private var errorSoundId: Int = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBulkPickupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Defaults to false, and the elvis also covers a null intent. getIntentForHomePage sets it
        // to true, and the value is passed on to fetchTripDetail.
        val navigateFromHomePage =
            intent?.getBooleanExtra(EXTRA_NAVIGATE_FROM_HOME_ACTIVITY, false) ?: false
        // getIntentForHomePage never sets this extra, so hubName is null when the activity is
        // launched that way.
        hubName = intent?.getStringExtra(EXTRA_NAVIGATE_FROM_HUB_NAME)
        Log.i(
            TAG,
            "fromHomePage -> $navigateFromHomePage -> hubName -> $hubName"
        )
        vibrator = vibratorService
        soundPool = AudioExtension.getSoundPool()
        successSoundId = loadSuccessSound(soundPool = soundPool)
        errorSoundId = loadErrorSound(soundPool = soundPool)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        lifecycleScope.launch {
            // Collection restarts every time the activity returns to STARTED. The tripData check
            // below keeps a restart from fetching the trip again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.userStatus.collect { userStatus ->
                    when (userStatus) {
                        UserStatus.Available -> {
                            if (viewModel.tripData == null) {
                                viewModel.fetchTripDetail(navigateFromHomePage)
                            }
                        }
                        UserStatus.NotLoggedIn -> {
                            OTPLoginActivity.navigateTo(this@BulkPickupActivity)
                        }
                        UserStatus.NotOnline -> {
                            val msg = getString(R.string.caption_duty_status)
                            showToast(msg)
                            DriverHomeActivity.navigateTo(this@BulkPickupActivity)
                        }
                        // A null status does nothing, so no fetch or redirect happens until a real
                        // status arrives.
                        null -> {}
                    }
                }
            }
        }
        viewModel.tripDetails.observe(this) {
            when (it) {
                is ResultState.Error -> {
                    // The graph is still installed on error, so the host is not left empty.
                    initNavigation()
                    hideProgressDialog()
                }
                is ResultState.Loading -> {
                    showProgressDialog()
                }
                is ResultState.Success -> {
                    val successData: TripDetail = it.data
                    // The checks run in order and the first match wins: scan permission, then all
                    // stops done, then fixed or spot order. Both dialogs finish the activity on
                    // their positive button.
                    if (!successData.tripWorkFlow.canScanOrders) {
                        showInfoBottomDialog(
                            title = getString(R.string.title_permission_denied),
                            message = getString(
                                R.string.err_can_scan_order_permission_denied,
                                successData.tripModel.tripNumber
                            ),
                            positiveClick = {
                                finish()
                            }
                        )
                    } else if (successData.tripModel.isAllStopsDone()) {
                        showInfoBottomDialog(
                            title = getString(R.string.title_permission_denied),
                            message = getString(
                                R.string.err_all_stops_done_permission_denied,
                                successData.tripModel.tripNumber
                            ),
                            positiveClick = {
                                finish()
                            }
                        )
                    } else if (successData.orderModel?.fixedOrSpotOrder == true) {
                        // A null list, an empty list, a null id or an id of zero or less all fail.
                        // For example, an empty customer list gives null from firstOrNull, which
                        // shows the toast and finishes.
                        val customerId = successData.tripModel.customers?.firstOrNull()?.id
                        if (customerId == null || customerId  <= 0) {
                            showToast("Customer ID not found")
                            finish()
                        } else {
                            // Written before the graph is installed, so the value is already in
                            // the handle when navigation starts.
                            viewModel.savedStateHandle["trip_customer_id"] = customerId
                            initNavigation()
                        }
                    } else {
                        initNavigation()
                    }
                    // Runs for every success branch, including the ones that end the activity.
                    hideProgressDialog()
                }
            }
        }
    }

    /**
     * Setting the graph replaces any earlier one and opens its start destination. Because this
     * runs on each error or success emission, a later emission resets the back stack.
     */
    private fun initNavigation() {
        val rootGraph =
            navController.navInflater.inflate(R.navigation.navigation_bulk_pickup)
        navController.graph = rootGraph
    }

    /**
     * Vibrates first, then plays the sound with the ID loaded in onCreate.
     */
    override fun playSuccessSound() {
        vibrator.playDefaultVibrate()
        soundPool.playSound(successSoundId)
    }

    override fun playErrorSound() {
        vibrator.playErrorVibrate()
        soundPool.playSound(errorSoundId)
    }

    companion object {
        const val TAG = "BulkPickupActivity"
        private const val EXTRA_NAVIGATE_FROM_HOME_ACTIVITY = "navigate_from_home"
        private const val EXTRA_NAVIGATE_FROM_HUB_NAME = "hub_name"
        private const val EXTRA_NAVIGATE = "navigate_from"
        private const val HOME_PAGE_NAVIGATE = "home_page"

        /**
         * The from-home flag is set to true here, and it reaches fetchTripDetail once the user is
         * available.
         */
        fun getIntentForHomePage(activity: Activity): Intent {
            return Intent(activity, BulkPickupActivity::class.java)
                .putExtra(EXTRA_NAVIGATE, HOME_PAGE_NAVIGATE)
                .putExtra(EXTRA_NAVIGATE_FROM_HOME_ACTIVITY, true)
        }
    }

    override fun navigateTo(id: Int) {
        navController.navigate(id)
    }

    override fun navigateTo(id: Int, args: Bundle) {
        navController.navigate(id, args)
    }

    override fun navigateTo(navDirections: NavDirections) {
        // Directions go through safeNavigate, while the id-based overloads above call navigate
        // directly.
        navController.safeNavigate(navDirections)
    }

    /**
     * Returns the controller's result, which is false when nothing was popped.
     */
    override fun popBackStack(): Boolean {
        return navController.popBackStack()
    }
}

/*
 * Hosts the screens for one driver: it reads the driver id and name from saved state or the
 * launching intent, closes itself if no positive id is found, titles the toolbar with the name and
 * links the bottom navigation to the nav host. A label shows whenever connectivity is not
 * Available, and the id and name are saved so they survive recreation.
 */
package com.mellefen.ui.fleetowner

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController

import com.mellefen.R
import com.mellefen.databinding.ActivityVendorDriverBinding
import com.mellefen.extension.setUpToolbar
import com.mellefen.extension.showToast
import com.mellefen.utilities.ConnectivityObserver
import com.google.android.material.navigation.NavigationBarView

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class VendorDriverActivity : Hilt_VendorDriverActivity(), VendorCallback {

    private var driverId: Long = 0
    private var driverName: String? = null
    private lateinit var binding: ActivityVendorDriverBinding
    private lateinit var navController: NavController
    @Inject
    lateinit var connectivityObserver: ConnectivityObserver

    companion object {
        const val SELECTED_DRIVER_ID = "selected_driver_id"
        const val SELECTED_DRIVER_NAME = "selected_driver_name"
    }

    /**
     * Reads driverId live, so it stays 0 until onCreate accepts a valid id.
     */
    override val selectedDriverId: Long get() = driverId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVendorDriverBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val idFromState = savedInstanceState?.getLong(SELECTED_DRIVER_ID)
        val idFromIntent = intent.extras?.getLong(SELECTED_DRIVER_ID)
        // A restored bundle wins over the intent; getLong gives 0 when the key is absent, which
        // the check below treats as no driver.
        val id = idFromState ?: idFromIntent
        // For example, an id of 0 shows the toast and finishes; the return skips the toolbar,
        // navigation and connectivity setup.
        if (id == null || id <= 0L) {
            showToast("Driver not selected")
            finish()
            return
        }
        driverId = id
        driverName = savedInstanceState?.getString(SELECTED_DRIVER_NAME) ?: intent.extras?.getString(
            SELECTED_DRIVER_NAME)

        binding.toolbar.title = driverName
        setUpToolbar(binding.toolbar)

        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            as NavHostFragment
        navController = navHost.navController
        val bottomNav: NavigationBarView = binding.navView
        bottomNav.setupWithNavController(navController)

        // The flow is collected in lifecycleScope, so collection stops when the activity is
        // destroyed; any status other than Available makes the label visible.
        connectivityObserver.observe().onEach {
            binding.labelNoConnection.visibility =
                if (it == ConnectivityObserver.Status.Available) View.GONE else View.VISIBLE
        }.launchIn(lifecycleScope)
    }

    /**
     * This runs after onCreate and reloads the same saved values; the toolbar title is not updated
     * here.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        driverId = savedInstanceState.getLong(SELECTED_DRIVER_ID)
        driverName = savedInstanceState.getString(SELECTED_DRIVER_NAME)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(SELECTED_DRIVER_ID, driverId)
        outState.putString(SELECTED_DRIVER_NAME, driverName)
    }
}

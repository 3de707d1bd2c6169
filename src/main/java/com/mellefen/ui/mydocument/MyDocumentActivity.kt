/*
 * Hosts the document screens in a navigation host and acts as their DocumentCallback, so fragments
 * route navigation, refreshes and support calls through it. onCreate starts the document fetch on
 * the view model, registers the call permission request, then takes the NavController that every
 * navigateTo and popBackStack uses. A support call first needs CALL_PHONE: a failed check launches
 * the permission request, and a grant comes back into onCallSupport. The number of support
 * contacts then picks a chooser dialog, a direct call or a toast.
 */
package com.mellefen.ui.mydocument

import android.Manifest
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import com.mellefen.R
import com.mellefen.databinding.ActivityMyDocumentBinding
import com.mellefen.extension.makeCall
import com.mellefen.extension.safeNavigate
import com.mellefen.extension.showToast
import com.mellefen.ui.dialog.CallBottomDialog
import com.mellefen.ui.dialog.CallBottomDialogArgs
import com.mellefen.ui.signup.document.DocumentCallback
import com.mellefen.utilities.hasPermission
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyDocumentActivity : Hilt_MyDocumentActivity(), DocumentCallback {
    private val viewModel: MyDocumentViewModel by viewModels()
    private lateinit var binding: ActivityMyDocumentBinding
    private lateinit var navController: NavController
    private lateinit var dialPermission: ActivityResultLauncher<String>

    /**
     * Must run during onCreate, because activity result launchers have to be registered before the
     * activity is started; a grant retries the whole support flow.
     */
    private fun initContract() {
        dialPermission =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                if (isGranted) {
                    onCallSupport()
                } else {
                    Log.i("TripActivity", "permission denied")
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyDocumentBinding.inflate(layoutInflater)

        setContentView(binding.root)

        viewModel.fetchMyDocuments()
        initContract()
        val navHost =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHost.navController
    }

    override fun onCallSupport() {
        try {
            val permissionStatus =
                this@MyDocumentActivity.hasPermission(Manifest.permission.CALL_PHONE)
            if (!permissionStatus) {
                dialPermission.launch(Manifest.permission.CALL_PHONE)
            } else {
                // Contacts that are not loaded yet count as none. Two or more open
                // CallBottomDialog with the full list, exactly one dials its mobileNumber at once,
                // and zero shows a toast.
                val hasSupport = viewModel.contacts.value ?: emptyArray()
                val supportSize = hasSupport.size
                if (supportSize > 1) {
                    val title = getString(R.string.menu_help_support)
                    val args = CallBottomDialogArgs(title, hasSupport).toBundle()
                    CallBottomDialog.newInstance(args).show(supportFragmentManager, "call")
                } else if (supportSize == 1) {
                    this@MyDocumentActivity.makeCall(hasSupport[0].mobileNumber)
                } else {
                    showToast("Support numbers not found")
                }
            }
        } catch (e: Exception) {
            // Any failure in the support flow is logged and reported to the user with a toast.
            Log.e("MyDocumentActivity", "support call failed", e)
            showToast("Unable to place the call")
        }
    }

    override fun syncUserDetails() {
        // Pops back to the document list while keeping it on the stack, then refetches so the list
        // shows the synced details.
        navController.popBackStack(R.id.fragment_my_document, false)
        viewModel.fetchMyDocuments()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_document, menu)
        // This screen only offers the call action; refresh and log out stay hidden.
        menu.findItem(R.id.item_refresh)?.isVisible = false
        menu.findItem(R.id.item_log_out)?.isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.item_call -> {
                onCallSupport()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun navigateTo(id: Int) {
        navController.navigate(id)
    }

    override fun navigateTo(id: Int, args: Bundle) {
        navController.navigate(id, args)
    }

    override fun navigateTo(navDirections: NavDirections) {
        navController.safeNavigate(navDirections)
    }

    /**
     * Returns whether the navigation stack had an entry to pop.
     */
    override fun popBackStack(): Boolean {
        return navController.popBackStack()
    }
}

/*
 * Hosts the edit-profile navigation graph and picks its first screen from the current session. The
 * graph is inflated here so that its start destination can be set before navController.graph is
 * assigned.
 */
package com.mellefen.ui.user.edit

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.mellefen.R
import com.mellefen.dao.IDataSource
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class EditProfileActivity : Hilt_EditProfileActivity() {
    /**
     * Hilt fills this in during super.onCreate, so it must not be read before that call.
     */
    @Inject
    lateinit var activityDataSource: IDataSource

    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_profile)
        // The cast throws if nav_host_fragment is missing or is not a NavHostFragment.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        val inflater = navController.navInflater
        val graph = inflater.inflate(R.navigation.navigation_edit_profile)
        // Vendors get their own edit profile screen as the start destination
        if (activityDataSource.sessionManager.isVendorLoggedIn) {
            graph.setStartDestination(R.id.fragment_fo_edit_profile)
        } else {
            graph.setStartDestination(R.id.fragment_edit_profile)
        }
        // Assigning the graph navigates to its start destination, so setStartDestination has to
        // run before this line.
        navController.graph = graph
    }
}

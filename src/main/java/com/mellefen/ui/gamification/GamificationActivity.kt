/*
 * Builds the gamification screen around a navigation host and picks its first screen from the
 * launching intent. When the "driver_id" extra is present and non-empty, the graph starts at the
 * profile fragment with that id passed as arguments; otherwise it starts at the leader boards with
 * no arguments.
 */
package com.mellefen.ui.gamification

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.mellefen.R
import com.mellefen.databinding.ActivityGamificationBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GamificationActivity : Hilt_GamificationActivity() {

    private lateinit var binding: ActivityGamificationBinding
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGamificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navHostFragment = supportFragmentManager
                .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        // The graph is inflated here rather than attached in the layout so its start destination
        // can be set before the graph is installed.
        val graph = navController.navInflater.inflate(R.navigation.navigation_gamification)
        val driverId = intent.getStringExtra("driver_id")
        if (!driverId.isNullOrEmpty()) {
            graph.setStartDestination(R.id.fragment_profile)
            // The extra must hold decimal digits, so "42" becomes the argument 42L.
            navController.setGraph(graph,
                    GamificationProfileFragmentArgs(driverId.toLong()).toBundle())
        } else {
            graph.setStartDestination(R.id.fragment_leader_boards)
            navController.graph = graph
        }
    }

    companion object {
        const val TAG = "Gamification Activity"
    }

}

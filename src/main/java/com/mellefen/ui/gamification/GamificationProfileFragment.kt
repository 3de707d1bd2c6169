/*
 * Shows a driver's gamification profile and a leaderboard on one screen. When the view is created,
 * it requests the profile for the driver id from the navigation arguments. It requests the
 * leaderboard only if the view model reports none yet. Both results arrive as ResultState values
 * through LiveData observed on the view lifecycle: Loading shows the loader, Success hides it and
 * binds the data, and Error hides it and shows an alert. Both streams share one loader, so
 * whichever result lands first hides it even while the other is still loading.
 */
package com.mellefen.ui.gamification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.mellefen.R
import com.mellefen.databinding.FragmentGamificationProfileBinding
import com.mellefen.extension.bindThumbnailImage
import com.mellefen.extension.setUpToolbar
import com.mellefen.extension.showAlertDialog
import com.mellefen.model.gamification.BadgeDetail
import com.mellefen.model.gamification.DriverProfile
import com.mellefen.model.gamification.LeaderBoardModel
import com.mellefen.mvvm.ResultState
import com.bumptech.glide.request.RequestOptions
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GamificationProfileFragment : Hilt_GamificationProfileFragment() {

    /**
     * Assigned in onCreateView; because it is lateinit, reading it earlier throws.
     */
    lateinit var binding: FragmentGamificationProfileBinding
    private val viewModel: GamificationViewModel by viewModels()
    private var adapter: LeaderBoardAdapter? = null
    private val args: GamificationProfileFragmentArgs by navArgs()
    companion object {
        const val TAG: String = "Gamification Profile"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGamificationProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).setUpToolbar(binding.toolbar)
        viewModel.fetchProfile(args.driverId)
        // The view model is scoped to this fragment and outlives view recreation, so this check
        // avoids refetching a leaderboard it already holds.
        if (!viewModel.isLeaderboardExist) {
            viewModel.fetchLeaderBoard()
        }
        adapter = LeaderBoardAdapter {
        }
        binding.rvLeaderBoard.adapter = adapter

        viewModel.driverProfile.observe(viewLifecycleOwner) { res ->
            when (res) {
                is ResultState.Success -> {
                    hideLoading()
                    bindData(res.data)
                }
                is ResultState.Loading -> {
                    showLoading()
                }
                is ResultState.Error -> {
                    hideLoading()
                    requireContext().showAlertDialog(R.string.title_error, res.exception.errorMessage)
                }
                else -> {}
            }
        }
        viewModel.leaderBoard.observe(viewLifecycleOwner) {
            when (it) {
                is ResultState.Success -> {
                    hideLoading()
                    bindLeaderboard(it.data)
                }
                is ResultState.Loading -> {
                    showLoading()
                }
                is ResultState.Error -> {
                    hideLoading()
                    requireContext().showAlertDialog(R.string.title_error, it.exception.errorMessage)
                }
                else -> {}
            }
        }
    }

    /**
     * An empty list only reveals the no-data label; nothing is submitted to the adapter in that
     * case.
     */
    private fun bindLeaderboard(data: List<LeaderBoardModel>) {
        if (data.isNotEmpty()) {
            binding.labelNoData.visibility = View.GONE
            // Only the top 10 entries are shown
            if (data.size > 10) {
                // With 25 entries, the slice holds indices 0 to 9, so exactly 10 rows are
                // submitted.
                adapter?.submitList(data.slice(0 until 10))
            } else {
                adapter?.submitList(data)
            }
        } else {
            binding.labelNoData.visibility = View.VISIBLE
        }
    }

    private fun bindData(driver: DriverProfile) {
        // The body stays in its layout-defined state until a profile succeeds, so errors never
        // reveal it.
        binding.layoutBody.visibility = View.VISIBLE
        bindProfilePic(driver.photoUrl)
        binding.tvName.text = driver.name
        // A null rating falls back to 0 stars.
        binding.ratingBar2.rating = driver.rating?.toFloat() ?: "0".toFloat()
        binding.tvNoOfTrips.text = driver.noOfTrips
        // A missing trophy count shows "--" instead of blank text.
        binding.tvTrophyPoints.text = driver.trophyCount ?: "--"
        binding.tvRank.text = driver.rank
        binding.textVehicleModel.text = driver.vehicle?.vehicleModel
        val badges = ArrayList<BadgeDetail>()
        // Flattens every group's badge list in order; groups whose list is null add nothing.
        driver.badges?.forEach {
            it.badges?.let { it1 -> badges.addAll(it1) }
        }
    }

    private fun bindProfilePic(photo: String?) {
        // Center-crops the photo and shows the avatar drawable while loading and when loading
        // fails.
        binding.imageDriver.bindThumbnailImage(
            photo, RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_avatar)
                .error(R.drawable.ic_avatar)
        )
    }
}

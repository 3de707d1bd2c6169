/*
 * Shows the fleet owner's invited drivers in a swipe-to-refresh list backed by the activity-scoped
 * FoMainViewModel. fetchDetails asks the view model to load, and the foInvitedDrivers observer
 * drives the refresh spinner, the adapter contents and an empty-state placeholder. The
 * placeholder's button navigates to the add-driver screen. When the hosting activity implements
 * FoMainCallback, it handles dialing a tapped driver's phone. The empty-state binding and the
 * adapter are set up in onViewCreated before the observer is registered, because the observer
 * reads both.
 */
package com.mellefen.ui.fleetowner.drivers.invited

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.mellefen.R
import com.mellefen.databinding.FragmentFoDriverListBinding
import com.mellefen.databinding.LayoutEmptyStatePhBinding
import com.mellefen.extension.safeNavigate
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.extension.showSnackBar
import com.mellefen.model.user.fleetowner.FoDriverMapping
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.fleetowner.FoMainCallback
import com.mellefen.ui.fleetowner.FoMainViewModel
import com.mellefen.ui.fleetowner.drivers.FoDriverFragmentDirections
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InvitedDriversFragment : Hilt_InvitedDriversFragment() {
    /**
     * Scoped to the activity, so the loaded list outlives this fragment's view and is shared with
     * other fragments of the same activity.
     */
    private val viewModel: FoMainViewModel by activityViewModels()

    private lateinit var binding: FragmentFoDriverListBinding
    private lateinit var emptyStateBinding: LayoutEmptyStatePhBinding
    private lateinit var invitedDriverAdapter: InvitedDriverAdapter
    private var foMainCallback: FoMainCallback? = null

    companion object {
        fun newInstance() = InvitedDriversFragment().apply {
            arguments = Bundle()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement FoMainCallback, the field stays null and dial taps do
        // nothing through the safe call.
        if (context is FoMainCallback) {
            foMainCallback = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentFoDriverListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initEmptyState()
        binding.swipeRefreshLayout.setOnRefreshListener(this::fetchDetails)
        invitedDriverAdapter = InvitedDriverAdapter { item, clickedView, _ ->
            when (clickedView.id) {
                // Dials only when the item has a driver with a non-null phone number; clicks on
                // any other view are ignored.
                R.id.btn_dial -> item.driver?.phoneNumber?.let { foMainCallback?.makeDial(it) }
            }
        }
        binding.rvDriver.adapter = invitedDriverAdapter

        // Skips the initial load when the view model reports invited drivers already exist, so
        // returning to this screen does not refetch; the observer below still reacts to whatever
        // the view model holds.
        if (!viewModel.foInvitedDriverExist) {
            fetchDetails()
        }

        viewModel.foInvitedDrivers.observe(viewLifecycleOwner) { resultState ->
            binding.swipeRefreshLayout.isRefreshing = resultState is ResultState.Loading
            if (resultState is ResultState.Loading) return@observe
            when (resultState) {
                is ResultState.Success -> onBindData(resultState.data)
                is ResultState.Error -> {
                    // On error the placeholder appears only if the adapter is still empty, so a
                    // previously loaded list stays visible; the snackbar action retries the fetch.
                    emptyStateBinding.root.visibility =
                        if (invitedDriverAdapter.itemCount == 0) View.VISIBLE else View.GONE
                    binding.root.showSnackBar(resultState.exception.errorMessage, action = {
                        fetchDetails()
                    })
                }
                else -> {
                }
            }

        }
    }

    fun fetchDetails() {
        viewModel.fetchInvitedDrivers()
    }

    private fun initEmptyState() {
        binding.vsEmptyState.inflate().also { view ->
            emptyStateBinding = LayoutEmptyStatePhBinding.bind(view)
        }
        emptyStateBinding.run {
            labelSubtitle.text = getString(R.string.add_driver_subtitle)
            btnPlaceHolder.text = getString(R.string.title_add_driver)
            btnPlaceHolder.visibility = View.VISIBLE
            btnPlaceHolder.setOnSafeClickListener {
                findNavController().safeNavigate(FoDriverFragmentDirections.actionFleetOwnerToAddDriver())
            }
        }
    }

    private fun onBindData(data: List<FoDriverMapping>) {
        invitedDriverAdapter.submitList(data) {
            // Set inside the submitList callback and driven by the submitted list, so a successful
            // but empty result shows the placeholder.
            emptyStateBinding.root.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}

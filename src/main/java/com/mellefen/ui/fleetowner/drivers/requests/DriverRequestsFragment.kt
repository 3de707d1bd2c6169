/*
 * Shows a fleet owner the pending driver requests and lets them accept, reject or dial each
 * driver. The list comes from the driverRequests LiveData of the activity-scoped FoMainViewModel.
 * The observer turns the refresh spinner on and off, submits rows to DriverRequestsAdapter and
 * toggles an empty-state placeholder. Accept and reject first ask for confirmation, then call
 * respondDriverRequest, whose callback drives a loading overlay and a snackbar or error sheet.
 * initEmptyState must run before the observer is attached, because both the error branch and
 * onBindData read emptyStateBinding.
 */
package com.mellefen.ui.fleetowner.drivers.requests

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels

import com.mellefen.R
import com.mellefen.databinding.FragmentFoDriverListBinding
import com.mellefen.databinding.LayoutEmptyStatePhBinding
import com.mellefen.extension.handleApiErrorV2
import com.mellefen.extension.showConfirmBottomDialog
import com.mellefen.extension.showSnackBar
import com.mellefen.model.EMessageType
import com.mellefen.model.SuccessResponse
import com.mellefen.model.user.fleetowner.FoDriverMapping
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.fleetowner.FoMainCallback
import com.mellefen.ui.fleetowner.FoMainViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DriverRequestsFragment : Hilt_DriverRequestsFragment() {

    private lateinit var binding: FragmentFoDriverListBinding
    /**
     * Scoped to the activity, so an already fetched list outlives this fragment's view, which is
     * why the initial fetch is skipped when driverRequestsExist is true.
     */
    private val viewModel: FoMainViewModel by activityViewModels()
    private lateinit var driverRequestsAdapter: DriverRequestsAdapter
    /**
     * Stays null when the host does not implement FoMainCallback, and then the dial button does
     * nothing.
     */
    private var foMainCallback: FoMainCallback? = null
    private lateinit var emptyStateBinding: LayoutEmptyStatePhBinding

    companion object {
        fun newInstance(): DriverRequestsFragment {
            val args = Bundle()
            val fragment = DriverRequestsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FoMainCallback) {
            foMainCallback = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFoDriverListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initEmptyState()

        binding.apply {
            swipeRefreshLayout.setOnRefreshListener(::fetchDetails)
            // initialise adapter
            driverRequestsAdapter = DriverRequestsAdapter { v, driverMapping ->
                when (v.id) {
                    R.id.btn_accept -> {
                        (baseActivity).showConfirmBottomDialog(
                            titleResId = R.string.title_request,
                            message = getString(R.string.msg_accept_fo_request),
                            positiveClick = {
                                driverMapping.onClickDriverRequestDecision("ACCEPTED")
                            })
                    }
                    R.id.btn_reject -> {
                        (baseActivity).showConfirmBottomDialog(
                            titleResId = R.string.reject,
                            message = getString(R.string.msg_reject_fo_request),
                            positiveClick = {
                                driverMapping.onClickDriverRequestDecision("REJECTED")
                            })
                    }
                    R.id.btn_dial -> {
                        // A request without a driver or phone number skips dialing silently.
                        driverMapping.driver?.phoneNumber?.run {
                            foMainCallback?.makeDial(this)
                        }
                    }
                }
            }
            rvDriver.adapter = driverRequestsAdapter
        }

        // fetch driver requests
        if(!viewModel.driverRequestsExist) fetchDetails()

        // listen driver liveData
        viewModel.driverRequests.observe(viewLifecycleOwner) {
            // The spinner follows only the Loading state; the early return keeps a loading
            // emission from changing the list or the placeholder.
            binding.swipeRefreshLayout.isRefreshing = it is ResultState.Loading
            if(it is ResultState.Loading) return@observe
            when (it) {
                is ResultState.Success -> it.data.onBindData()
                is ResultState.Error -> {
                    // The placeholder appears only if nothing was shown before, so a failed
                    // refresh keeps old rows visible: with 3 rows, itemCount is 3 and the
                    // placeholder stays hidden.
                    emptyStateBinding.root.isVisible = driverRequestsAdapter.itemCount == 0
                    binding.root.showSnackBar(it.exception.errorMessage, action = {fetchDetails()})
                }
                else -> {
                    // No Action
                }
            }
        }
    }

    private fun FoDriverMapping.onClickDriverRequestDecision(driverResponse: String) {
        // The response callback receives Loading first and then Success or Error, and both of
        // those branches close the loading overlay.
        viewModel.respondDriverRequest(this@onClickDriverRequestDecision, driverResponse) {
            when (it) {
                is ResultState.Loading -> showLoading(getString(R.string.msg_processing))
                is ResultState.Success<*> -> {
                    // Success data is cast to SuccessResponse, and a null message falls back to
                    // the literal text "Success".
                    binding.root.showSnackBar((it.data as SuccessResponse).message ?: "Success")
                    hideLoading()
                }
                is ResultState.Error -> {
                    hideLoading()
                    handleApiErrorV2(it.exception, EMessageType.BOTTOM_SHEET_DIALOG)
                }
            }
        }
    }

    private fun fetchDetails() {
        viewModel.fetchDriverRequests()
    }

    private fun initEmptyState() {
        // A ViewStub can only be inflated once, so this must run exactly once per created view.
        val emptyBinding = binding.vsEmptyState.inflate()
        emptyStateBinding = LayoutEmptyStatePhBinding.bind(emptyBinding)
        emptyStateBinding.apply {
            // Produces a title of the form "<no> <driver requests>" from the two string resources.
            labelTitle.text = String.format(
                "%s %s",
                getString(R.string.no),
                getString(R.string.label_driver_requests)
            )
        }
    }

    private fun List<FoDriverMapping>.onBindData() {
        // Visibility is set in the submitList commit callback, so it reflects the list once the
        // adapter has applied it: an empty list shows the placeholder, and any rows hide it.
        driverRequestsAdapter.submitList(this) {
            emptyStateBinding.root.isVisible = this.isEmpty()
        }
    }

}

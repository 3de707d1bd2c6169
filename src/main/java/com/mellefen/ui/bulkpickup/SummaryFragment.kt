/*
 * Shows the summary step of a bulk pickup: the pickup hub with its scanned order count, total
 * packages, previous orders and any assigned trip. It also lets the user choose a delivery hub and
 * confirm. Data comes from the activity-scoped BulkPickUpViewModel: fetchHubDetails starts the
 * loading, and its success triggers fetchScanSummary. The chosen delivery hub comes back from the
 * hub dialog through this back stack entry's saved state under "hub_result". Confirming sends the
 * packages with that hub and, on success, finishes the activity with RESULT_OK.
 */
package com.mellefen.ui.bulkpickup

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.mellefen.R
import com.mellefen.databinding.FragmentBpSummaryBinding
import com.mellefen.extension.handleApiErrorV2
import com.mellefen.extension.hideSoftInput
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.extension.setUpToolbar
import com.mellefen.extension.showConfirmBottomDialog
import com.mellefen.extension.showToast
import com.mellefen.model.EMessageType
import com.mellefen.model.order.HubDetail
import com.mellefen.model.order.HubWithOrderDetail
import com.mellefen.model.trips.TripDetail
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.base.SoundCallback
import com.mellefen.utilities.ColorUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SummaryFragment : Hilt_SummaryFragment() {
    /**
     * Set in onAttach. Attaching fails with IllegalArgumentException when the host context does
     * not implement SoundCallback.
     */
    private var audioCallback: SoundCallback? = null
    private lateinit var binding: FragmentBpSummaryBinding
    /**
     * Scoped to the host activity, so this fragment reads the same scan and trip state that other
     * screens of the activity filled in.
     */
    private val viewModel: BulkPickUpViewModel by activityViewModels()

    /**
     * Stays null until a hub is picked in the dialog. onClickDone will not proceed while it is
     * null.
     */
    private var deliveryHubDetails: HubDetail? = null

    companion object {
        const val TAG = "SummaryFragment"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SoundCallback) {
            audioCallback = context
        } else {
            throw IllegalArgumentException("Parent Activity must be implement SoundCallback")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentBpSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).setUpToolbar(binding.toolbar)

        // The hub dialog's result lands in this entry's savedStateHandle. LiveData redelivers the
        // latest value to a recreated view, so a chosen hub is bound again after the view comes
        // back.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<HubDetail>(
            "hub_result"
        )?.observe(viewLifecycleOwner) {
            deliveryHubDetails = it
            deliveryHubDetails?.let {
                onBindDeliveryHub(it)
            }
        }

        binding.btnChooseDeliveryHub.setOnSafeClickListener {
            findNavController().navigate(
                SummaryFragmentDirections.actionFragmentSummaryToDialogHub()
            )
        }

        binding.btnDone.setOnSafeClickListener(this::onClickDone)
        initObserver()
        // Runs on every view creation. Its result drives the observer below, which in turn
        // requests the scan summary.
        viewModel.fetchHubDetails()
    }

    private fun onBindDeliveryHub(hubDetail: HubDetail) {
        binding.grpDeliveryHub.isVisible = true
        binding.textDeliveryHubName.text = hubDetail.name
        binding.textDeliveryAddress.text = hubDetail.address?.deliveryAddress
    }

    private fun onBindData(hubWithOrderDetail: HubWithOrderDetail) {
        binding.textHubName.text = hubWithOrderDetail.hubDetail.name
        binding.textAddress.text = hubWithOrderDetail.hubDetail.address?.deliveryAddress
        binding.textCompleteOrder.text = hubWithOrderDetail.scannedOrders.size.toString()
    }

    private fun initObserver() {
        viewModel.hubDetails.observe(viewLifecycleOwner) {
            // An error toasts the message and closes the whole activity, so the summary is never
            // shown without its pickup hub.
            when (it) {
                is ResultState.Error -> {
                    this.baseActivity.showToast(it.exception.errorMessage)
                    hideLoading()
                    this.activity?.finish()
                }

                is ResultState.Loading -> showLoading()
                is ResultState.Success -> {
                    hideLoading()
                    onBindData(it.data)
                    // The scan summary is only requested after the hub details load successfully,
                    // which chains the two loads in this order.
                    viewModel.fetchScanSummary()
                }
            }
        }

        viewModel.tripDetails.observe(viewLifecycleOwner) {
            // Only a successful trip result reveals the hint. Otherwise the hint keeps the
            // visibility it has in the layout.
            if (it is ResultState.Success) {
                binding.textHint.isVisible = true
                val tripNumber = it.data.tripModel.tripNumber
                // The trip number appears inside the formatted message and is also passed to
                // makeBold as the text to emphasise. SPANNABLE keeps the resulting spans.
                binding.textHint.setText(
                    ColorUtil.makeBold(
                        getString(R.string.msg_assign_order_on_trip, tripNumber), tripNumber
                    ), TextView.BufferType.SPANNABLE
                )
            }
        }

        viewModel.totalPackages.observe(viewLifecycleOwner) {
            binding.textTotalOrderLine.text = it.toString()
        }

        viewModel.previousOrderCount.observe(viewLifecycleOwner) {
            // The previous-order group is hidden for a count of zero. For example, 0 hides it,
            // while 3 shows it with the text "3".
            binding.groupPrevOrder.isVisible = it > 0
            binding.textPrevOrder.text = it.toString()
        }
    }

    fun onClickDone(view: View) {
        view.hideSoftInput

        if (deliveryHubDetails == null) {
            this.baseActivity.showToast("Select Delivery Hub")
            return
        }

        val tripData = viewModel.tripData
        // With an existing trip, the prompt asks to add packages to that trip number. With no
        // trip, it asks to create one.
        val msg = tripData?.let {
            getString(R.string.msg_add_package_on_trip, it.tripModel.tripNumber)
        } ?: getString(R.string.msg_create_trip)

        requireContext().showConfirmBottomDialog(message = msg) {
            // The !! relies on the null check above. Nothing in this class sets the field back to
            // null.
            viewModel.updateBulkScanPackages(deliveryHubDetails!!) {
                when (it) {
                    is ResultState.Error -> {
                        this.handleApiErrorV2(
                            it.exception,
                            EMessageType.BOTTOM_SHEET_DIALOG
                        )
                        hideLoading()
                    }

                    is ResultState.Loading -> showLoading(getString(R.string.msg_processing))
                    is ResultState.Success -> {
                        hideLoading()
                        context?.showToast("Success")
                        // RESULT_OK signals the launching activity that the update succeeded
                        // before this activity closes.
                        activity?.apply {
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    }
                }
            }
        }
    }
}

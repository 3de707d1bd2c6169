/*
 * Shows a bottom sheet of outcome cards for one trip stop and sends the user on to the screen for
 * the chosen outcome. It observes trip details on the activity-scoped TripViewModel, finds the
 * stop given by the nav argument, and only then fills the cards from the FieldsModel array in the
 * args, keeping each field in its card's tag. A card tap reads that tag back, records the choice
 * in viewModel.selectedButtonField, and branches on card position and stop flags. The branches
 * lead to QC config, package scan, code scan or the undelivery-option screen. All forward
 * navigation goes through the host activity's TripOptionCallback, which onAttach demands.
 */
package com.mellefen.ui.trips

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.mellefen.R
import com.mellefen.databinding.DialogShipmentOptionBinding
import com.mellefen.extension.getAppCompatDrawable
import com.mellefen.extension.getCompatColor
import com.mellefen.extension.handleApiErrorV2
import com.mellefen.extension.showConfirmBottomDialog
import com.mellefen.extension.showToast
import com.mellefen.model.EMessageType
import com.mellefen.model.trips.TripDetail
import com.mellefen.model.trips.orders.OrderModel
import com.mellefen.model.trips.stops.StopDetail
import com.mellefen.model.trips.workflow.FieldsModel
import com.mellefen.mvvm.ResultState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ShipmentSelectionDialog : Hilt_ShipmentSelectionDialog() {

    /**
     * Scoped to the activity rather than the dialog, so selectedButtonField and scannedOrderList
     * written here outlive the dialog after it is popped.
     */
    private val viewModel : TripViewModel by activityViewModels()
    private val args : ShipmentSelectionDialogArgs by navArgs()

    private lateinit var binding: DialogShipmentOptionBinding
    /**
     * These three are assigned only when a Success carries a stop with an order, and onBindView
     * and every click path read them, so none of those may run earlier.
     */
    private lateinit var tripDetail: TripDetail
    private lateinit var stopDetail: StopDetail
    private lateinit var orderModel: OrderModel

    private lateinit var tripOptionCallback: TripOptionCallback

    override fun getTheme(): Int = R.style.ThemeOverlay_App_BottomSheetDialog_Transparent

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time if the host activity lacks the callback, so later navigateTo calls
        // never meet an uninitialised tripOptionCallback.
        if (context is TripOptionCallback) {
            tripOptionCallback = context
        } else {
            throw IllegalArgumentException("Parent Activity must be implement TripOptionCallback")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogShipmentOptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnClose.setOnClickListener { findNavController().popBackStack() }

        // LiveData hands over its latest value on each observe, so a Success rebinds the cards. An
        // Error, or a stop or order that cannot be found, closes the sheet, while Loading leaves
        // it as it is.
        viewModel.tripDetails.observe(viewLifecycleOwner){
            when(it){
                is ResultState.Success -> {
                    this.tripDetail = it.data
                    val stopDetail = tripDetail.findStopById(args.stopId)
                    // The safe call covers both a missing stop and a stop without an order. Past
                    // it, the local stopDetail is non-null and shadows the field until it is
                    // copied across.
                    if(stopDetail?.orderModel!=null){
                        this.stopDetail = stopDetail
                        orderModel = stopDetail.orderModel
                        onBindView()
                    }else{
                        findNavController().popBackStack()
                    }
                }
                is ResultState.Error -> {
                    findNavController().popBackStack()
                }
                is ResultState.Loading -> {

                }
                else -> {}
            }
        }
    }

    private fun onBindView() {
        // Fields are matched by name against the stop type, and names not listed for that type are
        // skipped. A card whose name never shows up keeps no tag and is never made visible here.
        val optionList = args.fieldModels.toList()

        for (fieldModel in optionList) {
            // "Pickup" and "Return" stops fill only cards 1 and 2, and every other type takes the
            // three-card delivery branch. If two fields share a name, the later one overwrites
            // that card's text and tag.
            when (stopDetail.stopModel.stopType) {
                "Pickup" -> {
                    when (fieldModel.name) {
                        "Picked" -> {
                            binding.deliverButtonLayout.visibility = View.VISIBLE
                            binding.successTV.text = getString(R.string.pickup_msg)
                            binding.textOption1.text = fieldModel.display
                            binding.cardOption1.tag = fieldModel
                        }
                        "Pickup-Failed" -> {
                            binding.unableTV.text = getString(R.string.unpickup_msg)
                            binding.undeliverButtonLayout.visibility = View.VISIBLE
                            binding.textOption2.text = fieldModel.display
                            binding.imgOption2.setImageDrawable(
                                requireContext().getAppCompatDrawable(R.drawable.ic_package_cancel)
                            )
                            binding.cardOption2.setCardBackgroundColor(
                                requireContext().getCompatColor(R.color.order_returned)
                            )
                            binding.cardOption2.tag = fieldModel
                        }
                    }
                }
                "Return" -> {
                    when (fieldModel.name) {
                        "Returned-To-Origin" -> {
                            binding.deliverButtonLayout.visibility = View.VISIBLE
                            binding.successTV.text = getString(R.string.rto_msg)
                            binding.textOption1.text = fieldModel.display
                            binding.cardOption1.tag = fieldModel
                        }
                        "Returned-To-Origin-Failed" -> {
                            binding.unableTV.text = getString(R.string.unrto_msg)
                            binding.undeliverButtonLayout.visibility = View.VISIBLE
                            binding.textOption2.text = fieldModel.display
                            binding.imgOption2.setImageDrawable(
                                requireContext().getAppCompatDrawable(R.drawable.ic_package_cancel)
                            )
                            binding.cardOption2.setCardBackgroundColor(
                                requireContext().getCompatColor(R.color.order_returned)
                            )
                            binding.cardOption2.tag = fieldModel
                        }
                    }
                }
                else -> {
                    when (fieldModel.name) {
                        "Delivered" -> {
                            binding.deliverButtonLayout.visibility = View.VISIBLE
                            binding.textOption1.text = fieldModel.display
                            binding.cardOption1.tag = fieldModel
                        }
                        "Unable-To-Deliver" -> {
                            binding.undeliverButtonLayout.visibility = View.VISIBLE
                            binding.textOption2.text = fieldModel.display
                            binding.cardOption2.tag = fieldModel
                        }
                        "Returned" -> {
                            binding.rejectedButtonLayout.visibility = View.VISIBLE
                            binding.textOption3.text = fieldModel.display
                            binding.cardOption3.tag = fieldModel
                        }
                    }
                }
            }
        }

        // Each card passes a fixed position of 0, 1 or 2. If its tag was never set, the cast
        // throws and the catch only prints the trace, so the tap has no effect.
        binding.cardOption1.setOnClickListener {
            try {
                onClickOption(0, it.tag as FieldsModel)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.cardOption2.setOnClickListener {
            try {
                onClickOption(1, it.tag as FieldsModel)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.cardOption3.setOnClickListener {
            try {
                onClickOption(2, it.tag as FieldsModel)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun navigateToQcConfig(fieldModel: FieldsModel) {
        // The callback may fire several times. Loading shows progress, and Error hides it and
        // reports through a bottom-sheet message. The !! throws if the order has no number.
        viewModel.fetchQcConfig(orderModel.number!!){
            when(it){
                is ResultState.Error -> {
                    hideLoading()
                    handleApiErrorV2(it.exception, EMessageType.BOTTOM_SHEET_DIALOG)
                }
                is ResultState.Loading -> {
                    showLoading(getString(R.string.msg_processing))
                }
                is ResultState.Success -> {
                    hideLoading()
                    // A null or empty qcConfig means no QC step. The order number goes back as a
                    // one-element list under "scan_pick_rto_result", the same key
                    // navigateToPackageScan passes as resultCode, and the sheet closes.
                    if(it.data.qcConfig.isNullOrEmpty()){
                        // No QC needed: hand the order number back to the previous screen
                        findNavController().run {
                            previousBackStackEntry?.savedStateHandle?.set("scan_pick_rto_result", mutableListOf(orderModel.number))
                            popBackStack()
                        }

                        // Returns only from the lambda, so the QC navigation below is skipped for
                        // this result.
                        return@fetchQcConfig
                    }
                    // Hands the order id, order number, chosen field and the whole QC response to
                    // the QC destination.
                    tripOptionCallback.navigateTo(
                        ShipmentSelectionDialogDirections.actionDialogShipmentToQc(orderModel.id,orderModel.number!!,fieldModel,it.data)
                    )
                }
                else -> {}
            }
        }

    }

    /**
     * Position 0, 1 and 2 map to cards 1, 2 and 3.
     */
    private fun onClickOption(position: Int, fieldModel: FieldsModel) {
        val stop = stopDetail.stopModel

        when (position) {
            0 -> {
                viewModel.selectedButtonField = fieldModel
                // QC needs all three conditions: a pick stop, qcEnabled on the current screen, and
                // isReturnOrder exactly true. A null isReturnOrder counts as false.
                if (stop.pickStopType && tripDetail.currentScreen.qcEnabled && orderModel.isReturnOrder == true){
                    navigateToQcConfig(fieldModel)
                    return
                }

                // Pickup and return stops go to package scanning, and all other stops go down the
                // delivery path.
                if (stop.pickUpOrReturnStop)
                    navigateToPackageScan()
                else
                    navigateToDeliveryOption(fieldModel)
            }
            1 -> {
                viewModel.selectedButtonField = fieldModel
                if (stop.pickUpOrReturnStop) {
                    // Replaces any earlier scans so the list holds exactly this one order number
                    // before the failure screen opens.
                    viewModel.scannedOrderList.run {
                        clear()
                        add(orderModel.number!!)
                    }
                    // A pick stop reports "Pickup-Failed" and any other pickup-or-return stop
                    // reports "Returned-To-Origin-Failed".
                    navigateToOption(if (stop.pickStopType) "Pickup-Failed" else "Returned-To-Origin-Failed")
                } else {
                    navigateToOption("Unable-To-Deliver")
                }
            }
            2 -> {
                // Card 3 does not set selectedButtonField here. returnOrder sets it, so when the
                // confirm popup is enabled the selection changes only once that popup's action
                // runs.
                if (fieldModel.confirmPopupEnabled) {
                    requireContext().showConfirmBottomDialog(R.string.confirm_return, getString(R.string.do_you_want_return)) {
                        returnOrder(fieldModel)
                    }
                }
                else
                    returnOrder(fieldModel)
            }
        }
    }

    private fun navigateToPackageScan() {
        // The !! throws when the stop has no type. A null or empty reference list shows a toast
        // and keeps the sheet open instead of navigating.
        val orderReferenceList =
            tripDetail.getOrderReferenceList(stopDetail.stopModel.stopType!!)
        if (orderReferenceList.isNullOrEmpty()) {
            requireContext().showToast("Packages not found")
            return
        }
        tripOptionCallback.navigateTo(
            ShipmentSelectionDialogDirections.actionDialogShipmentToPackageScan(
                stopDetail.stopModel.stopType!!,
                orderReferenceList.toTypedArray(),
                resultCode = "scan_pick_rto_result"
            )
        )
    }

    private fun navigateToDeliveryOption(fieldModel: FieldsModel) {

        // Code scanning happens only when the field enables it and the order has a non-empty
        // reference number. Otherwise the flow goes straight to the "Delivered" option screen.
        if (fieldModel.scanOrderEnabled && !orderModel.referenceNumber.isNullOrEmpty()) {
            tripOptionCallback.navigateTo(
                ShipmentSelectionDialogDirections.actionDialogShipmentToCodeScan(scanMultiple = false, resultCode = "scan_delivery_result"))
        } else {
            navigateToOption("Delivered")
        }
    }

    private fun returnOrder(fieldModel: FieldsModel) {
        viewModel.selectedButtonField = fieldModel
        navigateToOption("Returned")
    }

    /**
     * Every status string ends at the same destination, along with the stop id and isOtpMandatory
     * taken unchanged from this dialog's args.
     */
    private fun navigateToOption(orderStatus: String) {
        tripOptionCallback.navigateTo(
            ShipmentSelectionDialogDirections.actionDialogShipmentToUnDeliveryOption(args.stopId,orderStatus,args.isOtpMandatory)
        )
    }
}

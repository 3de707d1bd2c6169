/*
 * Lets the driver record an outcome for one stop's order (delivered, attempted, returned, pickup
 * failed, return-to-origin failed) by picking a reason and passing OTP and other checks, then
 * hands the status back to the previous screen. The order status in the navigation arguments sets
 * mode flags in onViewCreated. The shared TripViewModel supplies the stop, and only after that do
 * initView and initObserver load reason options through the fragment's own view model. Options
 * become radio buttons, and the chosen one decides which extra inputs are shown: neighbour name,
 * reschedule date and time, or call masking. onClickSubmit validates these inputs, writes results
 * into the shared stop model and calls submitResult, which puts the status in the previous
 * back-stack entry's saved state and pops this screen.
 */
package com.mellefen.ui.trips.shipment

import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.mellefen.R
import com.mellefen.databinding.FragmentShipmentOptionBinding
import com.mellefen.extension.getCompatDrawable
import com.mellefen.extension.handleApiErrorV2
import com.mellefen.extension.hideSoftInput
import com.mellefen.extension.setUpToolbar
import com.mellefen.extension.showSnackBar
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.model.EMessageType
import com.mellefen.model.trips.TripDetail
import com.mellefen.model.trips.orders.OrderModel
import com.mellefen.model.trips.stops.StopDetail
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.trips.TripViewModel
import com.mellefen.utilities.DrawableUtil
import com.mellefen.widget.swipebutton.DimensionUtils
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@AndroidEntryPoint
class ShipmentOptionFragment : Hilt_ShipmentOptionFragment() {

    /**
     * Assigned in onCreateView; every other method reads views through it.
     */
    private lateinit var binding: FragmentShipmentOptionBinding
    /**
     * Scoped to the activity, so tripDetails and selectedOrderStatus are shared with the screens
     * this one returns to.
     */
    private val activityViewModel: TripViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so loaded options outlive a view recreation; initObserver checks
     * them before fetching again.
     */
    internal val viewModel: ShipmentOptionViewModel by viewModels()

    internal val args: ShipmentOptionFragmentArgs by navArgs()
    /**
     * Assigned only when tripDetails succeeds with a stop that has an order; initView,
     * initObserver and the click handlers all read it after that point.
     */
    private lateinit var stopDetail: StopDetail

    /**
     * Mode flags set from args.orderStatus; each compares a different string, so at most one is
     * true, and all stay false for other statuses.
     */
    private var isDeliver = false
    private var isUTD = false
    private var isRejected = false
    private var isPickupFailed = false
    private var isRtoFailed = false

    private val timeFormatter = SimpleDateFormat("HH:mm", Locale.getDefault())
    /**
     * UTC because the date picker returns UTC-midnight milliseconds; formatting them in a zone
     * west of UTC would show the day before.
     */
    private val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }

    // Selected Reschedule Date & Time
    private var hour = 10
    /**
     * Replaced with the current clock time in onClickTime before the picker opens.
     */
    private var minute = 10
    /**
     * Zero means not chosen yet; onClickSubmit rejects a reschedule while either this or
     * scheduledTime is still zero or below.
     */
    private var scheduledDate = 0L
    private var scheduledTime = 0L

    /**
     * Matched as case-insensitive substrings of the option text, so "Reschedule later" counts as
     * RESCHEDULE.
     */
    companion object {
        const val UNABLE_TO_LOCATE = "unable to locate address"
        const val UNABLE_TO_CONTACT = "unable to contact"
        const val RESCHEDULE = "reschedule"
        const val NEIGHBOUR = "neighbour"
        const val TIME_PICKER_TAG = "TIME_PICKER"
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentShipmentOptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = requireActivity() as AppCompatActivity
        activity.setUpToolbar(binding.toolbar)

        // Example: 75000 ms gives 75 seconds, shown as "01:15".
        viewModel.leftTime.observe(viewLifecycleOwner) { leftMillis ->
            val seconds = leftMillis / 1000
            binding.timer.text =
                    String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60)
            // Sending OTP is allowed again only once the countdown reaches zero; until then the
            // waiting group stays visible.
            binding.btnSendOtp.isEnabled = leftMillis == 0L
            binding.grpOtpWaiting.visibility =
                    if (leftMillis == 0L) View.GONE else View.VISIBLE
        }

        // Case-insensitive comparison, so "delivered" also sets isDeliver.
        isDeliver = "Delivered".equals(args.orderStatus, true)
        isUTD = "Unable-To-Deliver".equals(args.orderStatus, true)
        isRejected = "Returned".equals(args.orderStatus, true)
        isPickupFailed = "Pickup-Failed".equals(args.orderStatus, true)
        isRtoFailed = "Returned-To-Origin-Failed".equals(args.orderStatus, true)

        if (isDeliver) {
            binding.toolbar.title = getString(R.string.label_delivery)
            binding.labelOtpRequire.text =
                    getString(R.string.msg_otp_require_for_deliver)
            binding.labelReason.text = getString(R.string.delivery_option_title)
        } else if (isUTD) {
            binding.toolbar.title = getString(R.string.attempted)
            binding.labelOtpRequire.text = null
            binding.labelReason.text = getString(R.string.un_delivery_option_title)
        } else if (isRejected) {
            binding.toolbar.title = getString(R.string.label_rejected)
            binding.labelOtpRequire.text =
                    getString(R.string.msg_otp_require_for_reject)
            binding.labelReason.text = getString(R.string.label_reject_reason)
        } else {
            // Other statuses use the status itself as the title, e.g. "Pickup-Failed" becomes
            // "Pickup Failed", and hide the reason label.
            binding.toolbar.title = args.orderStatus.replace("-", " ")
            binding.labelReason.visibility = View.GONE
        }

        // Reschedule On
        binding.tilDateTime.editText?.setOnClickListener(this::onClickDate)

        // Runs again on every Success emission, so initView and initObserver run again each time
        // the trip details change.
        activityViewModel.tripDetails.observe(viewLifecycleOwner) { resultState ->
            when (resultState) {
                is ResultState.Loading -> {
                    // Do Nothing
                }

                is ResultState.Success -> {
                    val stop = resultState.data.findStopById(args.stopId)
                    if (stop?.orderModel != null) {
                        stopDetail = stop

                        stop.orderModel?.referenceNumber?.takeIf { it.isNotEmpty() }?.let {
                            binding.toolbar.subtitle = it
                        }
                        initView()
                        initObserver(resultState.data, stop)
                    } else {
                        // The screen cannot work without the stop's order, so it leaves instead of
                        // showing empty content.
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                }

                is ResultState.Error -> {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }

    private fun initView() {
        // Reference number when it is non-empty, otherwise the order number; this replaces the
        // subtitle set in the observer.
        binding.toolbar.subtitle =
                stopDetail.orderModel?.referenceNumber?.takeIf { it.isNotEmpty() }
                    ?: stopDetail.orderModel?.number

        binding.labelOtpHintMsg.text =
                String.format(
                    "OTP has been sent to %s.",
                    stopDetail.shippingAddress?.name ?: "the customer"
                )
        binding.btnSubmit.setOnClickListener(this::onClickSubmit)
    }

    private fun initObserver(tripDetail: TripDetail, stopDetail: StopDetail) {

        // Fetch Reasons/Options based on status
        val options = viewModel.options.value.let { if (it is ResultState.Success) it.data else null }
        if (options.isNullOrEmpty()) {
            viewModel.fetchOption(stopDetail.orderModel!!.id, args.orderStatus)
        }

        viewModel.options.observe(viewLifecycleOwner) { resultState ->
            when (resultState) {
                is ResultState.Loading -> {
                    showLoading()
                }

                is ResultState.Success -> {
                    // Mutable copy because bindOptions may insert the customer name at index 0.
                    val items = resultState.data.toMutableList()
                    bindOptions(items)
                    bindOtpView(items)

                    hideLoading()
                }

                is ResultState.Error -> {
                    hideLoading()
                    // On failure the package card is hidden but submit stays visible; the dialog
                    // offers a retry fetch or going back.
                    binding.cardPackage.visibility = View.GONE
                    binding.btnSubmit.visibility = View.VISIBLE

                    handleApiErrorV2(
                            resultState.exception,
                            EMessageType.RETRY_ALERT_DIALOG,
                            binding.layoutFooter,
                            { viewModel.fetchOption(stopDetail.orderModel!!.id, args.orderStatus) },
                            { requireActivity().onBackPressedDispatcher.onBackPressed() }
                    )
                }
            }
        }

        binding.btnCallMasking.setOnSafeClickListener {
            makeCallToCustomer(stopDetail.orderModel!!)
        }

        // Assets are fetched only for delivery, and only when the workflow's finish-loading screen
        // enables asset capture.
        if (isDeliver) {
            val screen =
                    tripDetail.getFinishLoadingScreen(stopDetail.orderModel?.orderWorkflowId)
            if (screen?.captureAssetEnabled == true) {
                viewModel.fetchAssets(tripDetail.tripModel.id, stopDetail.stopModel.id)
                viewModel.assets.observe(viewLifecycleOwner) { resultState ->
                    if (resultState is ResultState.Success) {
                        binding.cardAsset.visibility =
                                if (resultState.data.isNotEmpty()) View.VISIBLE else View.GONE
                        binding.textAssetInfo.text = resultState.data
                    }
                }
            }
        }
    }

    private fun makeCallToCustomer(orderModel: OrderModel) {
        viewModel.callMasking(orderModel.id) { resultState ->
            if (view == null || context == null) {
                return@callMasking
            }

            // On success the reason check runs again, so in UTD mode the submit button takes the
            // current viewModel.isDriverCalled value.
            when (resultState) {
                is ResultState.Loading -> {
                    showLoading()
                    binding.root.showSnackBar(
                            getString(R.string.msg_processing),
                            BaseTransientBottomBar.LENGTH_INDEFINITE,
                            binding.layoutFooter
                    )
                }

                is ResultState.Success -> {
                    // Re-evaluate the selected reason, if any
                    binding.rgOption.checkedRadioButtonId
                            .takeIf { it != -1 }
                            ?.let { updateReasonCheck(binding.rgOption, it) }

                    binding.root.showSnackBar(
                            getString(
                                    R.string.wait_for_incoming_call
                            ),
                            anchorView = binding.layoutFooter
                    )
                    hideLoading()
                }

                is ResultState.Error -> {
                    hideLoading()
                    handleApiErrorV2(resultState.exception)
                }
            }
        }
    }

    /**
     * For delivery the customer name becomes the first option, e.g. ["Front door", "Neighbour"]
     * becomes [name, "Front door", "Neighbour"], and bindRadioButton preselects index 0.
     */
    private fun bindOptions(options: MutableList<String>) {
        // For deliver add name of the customer
        stopDetail.shippingAddress?.name
            ?.takeIf { isDeliver && it.isNotEmpty() }
            ?.let {
                options.add(0, it)
            }

        // 12 dp converted to pixels once and used on all four sides of every button.
        val padding = with(DimensionUtils) { requireActivity().dpToPx(12) }
        options.forEachIndexed { index, option ->
            bindRadioButton(index, option, padding)
        }
        // Attached after the buttons are added, so preselecting index 0 does not trigger it; the
        // direct call below applies that first selection.
        binding.rgOption.setOnCheckedChangeListener(this::updateReasonCheck)

        updateReasonCheck(binding.rgOption, binding.rgOption.checkedRadioButtonId)
    }

    /**
     * Builds one themed radio button; a generated id is required because RadioGroup tracks the
     * checked child by id.
     */
    private fun bindRadioButton(index: Int, option: String, paddingSize: Int) {
        val contextWrapper = ContextThemeWrapper(requireContext(), R.style.Widget_App_CheckBox)
        contextWrapper.setTheme(R.style.ThemeOverlay_App_CheckBox_Primary)
        val radioButton =
                AppCompatRadioButton(
                    contextWrapper,
                    null,
                    com.razorpay.R.attr.radioButtonStyle
                )
        radioButton.layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
        radioButton.id = View.generateViewId()
        radioButton.text = option
        radioButton.background =
                DrawableUtil.getAttributeDrawable(
                        radioButton.context,
                        com.razorpay.R.attr.selectableItemBackground
                )
        radioButton.setPadding(
                paddingSize,
                paddingSize,
                paddingSize,
                paddingSize
        )
        radioButton.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                radioButton.resources.getDimension(R.dimen.mdc_text_subtitle1)
        )
        // If the selector drawable cannot be loaded, the button keeps its default indicator.
        try {
            radioButton.buttonDrawable =
                    radioButton.context.getCompatDrawable(R.drawable.ic_check_selector)
        } catch (ignore: Exception) {
            // Do Nothing
        }

        // The first option starts checked, so a loaded, non-empty list always has a selection.
        if (index == 0) {
            radioButton.isChecked = true
        }
        binding.rgOption.addView(radioButton)
    }

    /**
     * Shows or hides the inputs tied to the chosen reason; -1 means nothing is checked, so there
     * is nothing to evaluate.
     */
    private fun updateReasonCheck(radioGroup: RadioGroup, checkedId: Int) {
        if (checkedId == -1) {
            return
        }
        val radioButton = radioGroup.findViewById<View>(checkedId) as? RadioButton
        // Lowercased text is used for substring checks against the constants.
        val selectedReason = radioButton?.text.toString().lowercase(Locale.ENGLISH)

        if (isDeliver) {
            // Cleared on every change so a name typed for another option is never submitted.
            binding.tilNeightbour.editText?.text = null
            binding.tilNeightbour.visibility =
                    if (selectedReason.contains(
                                    NEIGHBOUR,
                                    ignoreCase = true
                            )
                    ) View.VISIBLE else View.GONE
        }

        // UTD example: "Unable to contact customer" with isOtpMandatory shows call masking and
        // disables submit until isDriverCalled is true; a "reschedule" reason shows the date field
        // instead.
        if (isUTD) {
            // Show Reschedule View
            binding.tilDateTime.visibility =
                    if (selectedReason.contains(RESCHEDULE, ignoreCase = true))
                        View.VISIBLE else View.GONE

            // Call Needed for UTD
            val isCallNeeded =
                    args.isOtpMandatory &&
                            (selectedReason.contains(UNABLE_TO_CONTACT, ignoreCase = true)
                                    || selectedReason.contains(UNABLE_TO_LOCATE, ignoreCase = true))
            binding.grpCallMasking.visibility =
                    if (isCallNeeded) View.VISIBLE else View.GONE

            binding.btnSubmit.isEnabled = if (isCallNeeded) viewModel.isDriverCalled else true
        }
    }

    /**
     * UTD never uses OTP. Failed pickup and failed return submit at once when there are no
     * reasons, and skip OTP otherwise.
     */
    private fun bindOtpView(options: List<String>) {
        if (isUTD) {
            return
        }

        if (isPickupFailed || isRtoFailed) { // Failed & Rto Failed
            if (options.isEmpty()) {
                submitResult(null)
            }
            return
        }

        val isOtpRequired = stopDetail.orderModel?.isOtpRequired == true

        // When the order does not flag OTP but the arguments make it mandatory, an OTP is sent
        // without waiting for a tap.
        if (!isOtpRequired && args.isOtpMandatory) {
            // Send Otp to Customer
            sendOtpToCustomer(binding.btnSendOtp)
        }

        binding.labelOtpRequire.visibility =
                if ((isDeliver || isRejected) && args.isOtpMandatory) View.VISIBLE
                else View.GONE

        // Otp Layout: shown when the order requires OTP or OTP is mandatory
        binding.cardOtp.visibility =
                if (isOtpRequired || args.isOtpMandatory) View.VISIBLE
                else View.GONE

        // The send button is wired only when the OTP card is shown.
        if (isOtpRequired || args.isOtpMandatory) {
            binding.btnSendOtp.setOnSafeClickListener {
                sendOtpToCustomer(it)
            }
        } else {
            // A rejection needing no OTP and offering no reasons is submitted right away with no
            // remark.
            if (isRejected && options.isEmpty()) {
                submitResult(null)
            }
        }
    }

    /**
     * Asks the shared view model to resend the stop's OTP; the view argument is only used to hide
     * the keyboard.
     */
    fun sendOtpToCustomer(view: View) {
        view.hideSoftInput

        activityViewModel.resendOtp(args.stopId) { resultState ->
            when (resultState) {
                is ResultState.Loading -> {
                    showLoading()
                    binding.root.showSnackBar(
                            message = "Sending OTP...",
                            anchorView = binding.layoutFooter,
                            duration = BaseTransientBottomBar.LENGTH_INDEFINITE
                    )
                }

                is ResultState.Success -> {
                    hideLoading()
                    // Restarting the timer drives the leftTime observer, which disables sending
                    // and shows the countdown.
                    viewModel.restartTimer()
                    hideLoading()
                    binding.root.showSnackBar(
                            message = resultState.data.message.toString(),
                            anchorView = binding.layoutFooter
                    )
                }

                is ResultState.Error -> {
                    hideLoading()

                    // A status code of 0 closes the whole activity; other errors are shown in a
                    // snackbar.
                    if (resultState.exception.statusCode == 0) {
                        baseActivity.finish()
                    } else {
                        handleApiErrorV2(
                                resultState.exception,
                                EMessageType.SNACK_BAR
                        )
                    }
                }
            }
        }
    }

    /**
     * Only today and later dates can be picked, with today preselected; confirming stores the
     * UTC-midnight value and opens the time picker.
     */
    private fun onClickDate(view: View) {
        view.hideSoftInput

        val constraintsBuilder =
                CalendarConstraints.Builder().setValidator(DateValidatorPointForward.now())

        val builder =
                MaterialDatePicker.Builder.datePicker()
                    .setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
                    .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
                    .setCalendarConstraints(constraintsBuilder.build())
                    .build()

        builder.addOnPositiveButtonClickListener {
            scheduledDate = it
            onClickTime()
        }
        builder.show(baseActivity.supportFragmentManager, builder.toString())
    }

    /**
     * The time picker opens at the current clock time in 24-hour format.
     */
    private fun onClickTime() {
        with(Calendar.getInstance()) {
            hour = get(Calendar.HOUR_OF_DAY)
            minute = get(Calendar.MINUTE)
        }

        val picker =
                MaterialTimePicker.Builder()
                    .setTitleText("Select reschedule time")
                    .setTimeFormat(TimeFormat.CLOCK_24H)
                    .setHour(hour)
                    .setMinute(minute)
                    .build()

        picker.show(baseActivity.supportFragmentManager, TIME_PICKER_TAG)
        picker.addOnPositiveButtonClickListener {
            Log.i("ShipmentOption", "${picker.hour}:${picker.minute}")
            // Today's calendar with the chosen hour and minute; only those two fields are used
            // later, through timeFormatter.
            with(Calendar.getInstance()) {
                set(Calendar.HOUR_OF_DAY, picker.hour)
                set(Calendar.MINUTE, picker.minute)
                isLenient = false

                scheduledTime = time.time

                val timeText: String = timeFormatter.format(time)
                // The field shows "yyyy-MM-dd HH:mm", with the date from scheduledDate and the
                // time from scheduledTime.
                val dateText: String = dateFormatter.format(Date(scheduledDate))
                binding.tilDateTime.editText?.setText(String.format("%s %s", dateText, timeText))
            }
        }
    }

    /**
     * Validation runs in order: OTP, reason, neighbour name, then reschedule. The first failure
     * shows an error and returns without submitting.
     */
    private fun onClickSubmit(view: View) {
        view.hideSoftInput

        var selectedReason: String? = null
        // Validate Otp
        if (binding.cardOtp.isVisible) {
            // The entered OTP is compared locally with the order's OTP, and only when the OTP card
            // is visible.
            val validOtp = stopDetail.orderModel?.otp
            val enteredOtp = binding.tilOtp.editText?.text.toString()
            when {
                enteredOtp.isEmpty() -> {
                    binding.tilOtp.error = getString(R.string.enter_otp)
                    return
                }
                validOtp != enteredOtp -> {
                    binding.tilOtp.error = getString(R.string.invalid_otp)
                    return
                }
            }
        }

        // Get selected Reason
        val checkedId = binding.rgOption.checkedRadioButtonId
        // -1 means no radio button is checked.
        if (checkedId == -1) {
            binding.root.showSnackBar(
                    "Select an option",
                    anchorView = binding.layoutFooter
            )
            return
        }
        val radioButton = binding.rgOption.findViewById<RadioButton>(checkedId)
        selectedReason = radioButton!!.text.toString()

        // Validate Deliver to Neighbour Reason
        if (isDeliver) {
            val isNeighbour = selectedReason.contains(NEIGHBOUR, ignoreCase = true)
            val neighbourName = binding.tilNeightbour.editText?.text.toString()
            when {
                isNeighbour && neighbourName.isEmpty() -> {
                    binding.tilNeightbour.error =
                            getString(R.string.err_neighbour_name)
                    return
                }

                else -> {
                    binding.tilNeightbour.error = null
                    // For a neighbour reason the neighbour's name is stored as the delivery place;
                    // any other reason stores the option text, which may be the customer name.
                    stopDetail.stopModel.deliveryPlace =
                            if (isNeighbour) neighbourName else selectedReason
                }
            }
        } else {
            // Non-delivery outcomes clear any delivery place left on the shared stop model.
            stopDetail.stopModel.deliveryPlace = null
        }

        // Validate Date & Time Selected for Reschedule flow
        if (isUTD) {
            binding.tilDateTime.error = null
            val isReschedule = selectedReason.contains(RESCHEDULE, ignoreCase = true)

            if (isReschedule) {
                when {
                    // Both values must be set; scheduledTime is set only after the time picker is
                    // confirmed.
                    scheduledDate <= 0 || scheduledTime <= 0 -> {
                        binding.tilDateTime.error = "Select Date & Time"
                        return
                    }

                    else -> {
                        // Stored as "yyyy-MM-dd HH:mm", with the date formatted in UTC and the
                        // time in the default zone.
                        stopDetail.stopModel.rescheduleDateTime =
                                String.format(
                                    "%s %s",
                                    dateFormatter.format(Date(scheduledDate)),
                                    timeFormatter.format(Date(scheduledTime))
                                )
                    }
                }
            } else {
                // A non-reschedule reason clears any earlier reschedule on the stop model.
                stopDetail.stopModel.rescheduleDateTime = null
            }
        }

        submitResult(selectedReason)
    }

    /**
     * The null reason from auto-submit is stored as an empty failure remark for the failure
     * statuses.
     */
    private fun submitResult(selectedReason: String?) {
        if (isUTD || isRejected || isPickupFailed || isRtoFailed) {
            stopDetail.stopModel.failureRemarks = selectedReason ?: ""
        }

        activityViewModel.selectedOrderStatus = args.orderStatus

        findNavController().apply {
            // The previous destination reads the status under this key once this screen is popped.
            previousBackStackEntry?.savedStateHandle?.set(
                    "shipment_option_result",
                    args.orderStatus
            )
            popBackStack()
        }
    }

    /**
     * The message is ignored. INVISIBLE keeps the submit button's layout space while the progress
     * bar shows.
     */
    override fun showLoading(message: String?) {
        binding.cardPackage.visibility = View.GONE
        binding.btnSubmit.visibility = View.INVISIBLE
        binding.linearProgress.show()
    }

    /**
     * Restores the card and submit button hidden by showLoading, including after an error.
     */
    override fun hideLoading() {
        binding.linearProgress.hide()
        binding.cardPackage.visibility = View.VISIBLE
        binding.btnSubmit.visibility = View.VISIBLE
    }
}

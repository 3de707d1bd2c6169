/*
 * Drives the driver's home screen from the activity-scoped MainViewModel. It starts fetches, then
 * renders each LiveData result into the cards of FragmentHomeBinding: driver details, duty status,
 * fleet requests, check-in, vehicle document, trip lists and in-app notifications. User actions go
 * out through the MainCallback the host activity must implement, or back into the view model as
 * fetch, accept, reject or delete calls. When driver details succeed, bindUserDetails stores them,
 * decides which cards show and triggers the follow-up fetches for requests, the RC document and
 * trips. The isOnline flag, set from the online LiveData, gates trip actions, the create-trip
 * button and the duty switch reset.
 */
package com.mellefen.ui.home

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.navigation.fragment.findNavController
import com.mellefen.R
import com.mellefen.databinding.FragmentHomeBinding
import com.mellefen.extension.bindThumbnailImage
import com.mellefen.extension.getAppCompatDrawable
import com.mellefen.extension.getCompatColor
import com.mellefen.extension.getSpannableText
import com.mellefen.extension.handleApiErrorV2
import com.mellefen.extension.isInternetConnected
import com.mellefen.extension.makeCall
import com.mellefen.extension.makeUnderline
import com.mellefen.extension.openChromeBrowser
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.extension.showAlertDialog
import com.mellefen.extension.showConfirmDialog
import com.mellefen.extension.showSnackBar
import com.mellefen.model.CheckInResponse
import com.mellefen.model.EMessageType
import com.mellefen.model.notification.InAppForm
import com.mellefen.model.trips.TripModel
import com.mellefen.model.user.DriverDetail
import com.mellefen.model.user.driver.MyRequestDetail
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.activity.MainViewModel
import com.mellefen.ui.base.BaseFragment
import com.mellefen.ui.inapp.InAppAdapter
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.color.MaterialColors
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetSequence
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

/**
 * Manage our basic information about driver duty status, upcoming trips, and ongoing trips.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {
    /**
     * Assigned in onCreateView; being lateinit, any access before the view is inflated throws.
     */
    lateinit var binding: FragmentHomeBinding
    /**
     * Assigned in onAttach from the host activity, so it is available to every listener set up
     * later in the view lifecycle.
     */
    lateinit var mainCallback: MainCallback
    /**
     * Mirrors the last online result: Success stores its value, Error stores false and Loading
     * leaves it unchanged.
     */
    private var isOnline: Boolean = false
    /**
     * Scoped to the activity, so data already loaded is delivered again to the observers when this
     * fragment's view is recreated.
     */
    val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Created in initView; its itemCount is read elsewhere as "the driver has an ongoing trip".
     */
    private lateinit var onGoingTripAdapter: OnGoingTripAdapter
    lateinit var upcomingTripAdapter: UpcomingTripAdapter
    /**
     * Holds the running tutorial sequence so the completion listener can dismiss it and drop the
     * reference.
     */
    private var tapSequence: MaterialTapTargetSequence? = null
    private var tutorialColorPrimary = Color.BLACK
    private val tutorialList = mutableListOf<MaterialTapTargetPrompt.Builder>()
    /**
     * Number of prompts built by initTutorial; the sequence completion listener counts it down and
     * clears the list at zero.
     */
    private var tutCount = 0
    private lateinit var inAppAdapter: InAppAdapter
    /**
     * Last driver details bound by bindUserDetails; bindJoinFleet and updateNoTripsUI read its
     * ownerData, and it stays null until the first successful load.
     */
    private var driverDetail: DriverDetail? = null

    /**
     * Fails fast when the host activity does not implement MainCallback, before any view or
     * listener can use mainCallback.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainCallback) {
            mainCallback = context
        } else {
            throw IllegalArgumentException("Parent Activity must be implement MainCallback")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding =  FragmentHomeBinding.inflate(inflater, container, false)
        binding.btnUnlinkFo.makeUnderline()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Requested on every view creation; the answer reaches the screen through the online
        // observer in initObserver.
        mainViewModel.fetchDutyStatus()

        // Resolved from the current theme so the tutorial prompt background follows the app
        // colours; it replaces the Color.BLACK default.
        tutorialColorPrimary = MaterialColors.getColor(view, R.attr.colorSecondary)

        binding.imgLogo.setOnClickListener {
            mainCallback.navigateTo(R.id.activity_about)
        }

        binding.btnAddBank.setOnClickListener {
            mainCallback.navigateTo(R.id.activity_bank_account)
        }

        // initView creates the adapters that the observers in initObserver write into, so it runs
        // first and the lateinit adapters exist before any LiveData value is dispatched.
        initView()
        initObserver()
    }

    override fun onResume() {
        super.onResume()
        // Refetches pending trips only while the view model still holds pendingTripData, for
        // example when the user returns to this screen from another one.
        if (mainViewModel.pendingTripData != null) {
            mainViewModel.fetchPendingTrip()
        }
    }

    private fun initView() {
        // Shows the overlay and forces a details reload; the driverDetails observer hides the
        // overlay when the reload succeeds.
        binding.btnRefresh.setOnSafeClickListener {
            loadingVisibility(true)
            mainViewModel.fetchDriverDetails(true)
        }

        binding.btnLeaderboard.setOnClickListener {
            mainCallback.navigateTo(R.id.activity_gamification)
        }

        // set on refresh layout
        binding.swipeRefresh.setOnRefreshListener {
            // The swipe spinner is cleared at once and the fragment's own loading overlay stands
            // in while the details reload.
            mainCallback.refreshAll()
            binding.swipeRefresh.isRefreshing = false
            loadingVisibility(true)
            mainViewModel.fetchDriverDetails(true)
        }

        // The callback receives the clicked view: the trip-info button always opens trip info, and
        // any other view opens the trip activity only while online.
        onGoingTripAdapter = OnGoingTripAdapter {
            if (it.id == R.id.btnTripInfo) {
                val actionFragmentHomeToFragmentTripInfo =
                    HomeFragmentDirections.actionFragmentHomeToFragmentTripInfo()
                mainCallback.navigateTo(actionFragmentHomeToFragmentTripInfo)
            } else {
                if (!isOnline) {
                    // Forces the duty switch back to off so it matches the offline state being
                    // reported.
                    binding.btnDutyStatus.isChecked = false
                    showSnackBarMessage(getString(R.string.caption_duty_status))
                    return@OnGoingTripAdapter
                }

                mainCallback.openTripActivity()
            }
        }

        // Item animations are turned off for both trip lists, so list updates redraw rows
        // directly.
        binding.rvPendingTrip.itemAnimator = null
        binding.rvPendingTrip.adapter = onGoingTripAdapter

        // Only the trip, its adapter position and the accept flag are used; the position is later
        // passed to removeItemAt once the view model confirms the action.
        upcomingTripAdapter = UpcomingTripAdapter { _: View, tripModel: TripModel, position: Int, accept: Boolean ->
            onClickUpcomingTrip(accept, tripModel, position)
        }
        binding.rvUpcomingTrip.itemAnimator = null
        binding.rvUpcomingTrip.adapter = upcomingTripAdapter

        // Dispatch order: a redirect URL opens the browser first, otherwise a form or an image
        // opens its dialog, and anything else shows "Invalid Form". A null form id leaves the
        // bundle without "selected_form_id".
        inAppAdapter = InAppAdapter{
            _: View, form: InAppForm, _: Int ->
            if(form.isRedirectUrl()){
                requireActivity().openChromeBrowser(form.url)
            }else{
                if(form.isForm()){
                    // Any exception thrown while navigating is printed and swallowed, so a failed
                    // navigation leaves the user on this screen.
                    try {
                        mainCallback.navigateTo(R.id.dialog_in_app, Bundle().apply {
                            form.id?.let { putInt("selected_form_id", it)}
                        })
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }else if(form.isImage()){
                    try {
                        mainCallback.navigateTo(R.id.dialog_image_form, Bundle().apply {
                            form.id?.let { putInt("selected_form_id", it)}
                        })
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }else{
                    showSnackBarMessage("Invalid Form")
                }
            }
        }
        binding.rvInApp.adapter = inAppAdapter
    }

    private fun initObserver() {
        // Only Success is handled, so during Loading or after an Error this observer leaves the
        // overlay and cards as they are.
        mainViewModel.driverDetails.observe(viewLifecycleOwner) { result ->
            if (result is ResultState.Success) {
                loadingVisibility(false)
               // A failure while binding is printed, and the overlay is already hidden, so the
               // screen stays usable even if only part of the cards were updated.
               try {
                   bindUserDetails(result.data)
               }catch (exception: Exception){
                   exception.printStackTrace()
               }
                //Set Refresh Value to false
                mainViewModel.refreshAll = false
            }
        }

        // Loading keeps the current switch state, so it does not flicker while the request is in
        // flight.
        mainViewModel.online.observe(viewLifecycleOwner
        ) { result ->
            when (result) {
                is ResultState.Error -> {
                    updateDutyStatusUI(false)
                }
                is ResultState.Loading -> {}
                is ResultState.Success -> {
                    updateDutyStatusUI(it = result.data)
                }
            }
        }

        // After Error or Success the value is reset to null, so a recreated view does not replay
        // the old snackbar or start the reload again.
        mainViewModel.deleteRequestedFo.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResultState.Error -> {
                    hideLoading()
                    mainViewModel.deleteRequestedFo.value = null
                    showSnackBarMessage(result.exception.errorMessage)
                }
                is ResultState.Loading -> {
                    showLoading()
                }
                is ResultState.Success -> {
                    hideLoading()
                    mainViewModel.deleteRequestedFo.value = null
                    loadingVisibility(true)
                    // Reloading details runs bindUserDetails again, which calls fetchMyRequests,
                    // so the fleet card reflects the deleted request.
                    mainViewModel.fetchDriverDetails(true)
                }
            }
        }

        mainViewModel.requestedList.observe(viewLifecycleOwner) {  result ->
            when (result) {
                is ResultState.Error -> {
                    // INVISIBLE keeps the join button's space in the layout while the error text
                    // replaces the description.
                    binding.btnJoinFleet.visibility = View.INVISIBLE
                    binding.progressJoinFleet.visibility = View.GONE
                    binding.labelJoinFoDesc.run {
                        setTextColor(MaterialColors.getColor(this, R.attr.colorError))
                        text = result.exception.errorMessage
                    }
                }
                is ResultState.Loading -> {
                    // While loading, the button is hidden and the spinner shown; Success turns the
                    // spinner off and bindJoinFleet restores the button.
                    binding.btnJoinFleet.visibility = View.INVISIBLE
                    binding.progressJoinFleet.visibility = View.VISIBLE
                }
                is ResultState.Success -> {
                    binding.progressJoinFleet.visibility = View.GONE
                    bindJoinFleet(result.data)
                }
            }
        }

        mainViewModel.checkInDetails.observe(viewLifecycleOwner) { result ->
            if(result is ResultState.Success){
                // Only successful results are shown, so the check-in label and button keep their
                // last state on Loading or Error.
                updateCheckInButton(result.data)
            }
        }

        mainViewModel.dutyStatusLoading.observe(viewLifecycleOwner){ loading->
            binding.btnDutyStatus.visibility = if(loading) View.INVISIBLE else View.VISIBLE
            binding.progressBarDuty.visibility = if(loading) View.VISIBLE else View.GONE
        }

        // Renders the RC document card. The status is compared case-insensitively: "active" clears
        // the document, "verification_pending" shows the stage text, and "Rejected" shows the
        // rejection message.
        mainViewModel.vehicleDocument.observe(viewLifecycleOwner) {  result ->
            when (result) {
                is ResultState.Error -> {
                    binding.btnAddVehicle.visibility = View.GONE
                    binding.progressRcDocument.visibility = View.GONE
                }
                is ResultState.Loading -> {
                    binding.btnAddVehicle.visibility = View.GONE
                    binding.progressRcDocument.visibility = View.VISIBLE
                }
                is ResultState.Success -> {

                    binding.progressRcDocument.visibility = View.GONE

                    val rcDocument = result.data
                    // The add/edit button shows only while the document form is still pending.
                    binding.btnAddVehicle.visibility =
                        if (rcDocument.isPendingForm()) View.VISIBLE else View.GONE

                    val isVerificationDone = rcDocument.status.equals(
                        "active", true
                    )

                    if (isVerificationDone) {
                        // Clearing the document sets the LiveData to null, which reaches the else
                        // branch below and leaves the card as this pass set it.
                        mainViewModel.clearVehicleDocument()
                    } else if (rcDocument.status.equals(
                            "verification_pending",
                            ignoreCase = true
                        )
                    ) {
                        binding.btnAddVehicle.icon = requireContext().getAppCompatDrawable(R.drawable.ic_outline_edit_24)

                        binding.labelVehicleDesc.run {
                            text = context.getString(R.string.verification_pending)
                            setTextColor(context.getCompatColor(R.color.progress_color))
                        }

                        binding.labelVehicleStage.run {
                            // The extra line is hidden when the stage is null or empty, so no
                            // blank row appears under the description.
                            visibility = if(rcDocument.stage.isNullOrEmpty()) View.GONE else View.VISIBLE
                            text = rcDocument.stage
                        }
                    } else if (rcDocument.status.equals("Rejected", ignoreCase = true)) {
                        binding.btnAddVehicle.icon = requireContext().getAppCompatDrawable(R.drawable.ic_outline_edit_24)

                        binding.labelVehicleDesc.run {
                            text = context.getString(R.string.rejected)
                            setTextColor(context.getCompatColor(R.color.rejected_color))
                        }

                        binding.labelVehicleStage.run {
                            visibility = if(rcDocument.rejectionMessage.isNullOrEmpty()) View.GONE else View.VISIBLE
                            text = rcDocument.rejectionMessage
                        }
                    }

                    // The click is set again on every Success so it always passes the latest
                    // document as the navigation argument.
                    binding.btnAddVehicle.setOnClickListener {
                        val action =
                            HomeFragmentDirections.actionFragmentHomeToRcDocument(rcDocument)
                        mainCallback.navigateTo(action)
                    }

                    // For example, a status of "ACTIVE" matches "active" ignoring case, so the
                    // card is hidden.
                    binding.cardAddVehicle.visibility = if(isVerificationDone) View.GONE else View.VISIBLE
                }
                else -> {}   // null after updateVehicleDocument()/clearVehicleDocument()
            }
        }

        mainViewModel.upcomingTrips.observe(viewLifecycleOwner
        ) {
                result ->
            when (result) {
                is ResultState.Error -> {
                    loadingVisibility(false)
                    updateNoTripsUI()
                    // On failure the join card is re-evaluated and the error is shown as a
                    // snackbar with fetchTrips as the retry action.
                    handleApiErrorV2(result.exception, EMessageType.SNACK_BAR,
                        retry = mainViewModel::fetchTrips)
                }
                is ResultState.Loading -> {
                    loadingVisibility(true)
                }
                is ResultState.Success -> {
                    result.data.run {
                        // An empty list hides the recycler, and updateNoTripsUI runs once the
                        // adapter has applied the new items.
                        binding.rvUpcomingTrip.visibility = if (isEmpty()) View.GONE else View.VISIBLE
                        upcomingTripAdapter.addItems(this) { updateNoTripsUI() }
                        loadingVisibility(false)
                    }
                }
            }
        }

        mainViewModel.pendingTrips.observe(viewLifecycleOwner
        ) { result ->
            when (result) {
                is ResultState.Error -> {
                    // On a pending-trip error only the join card is re-evaluated; the list keeps
                    // its previous rows.
                    updateNoTripsUI()
                }
                is ResultState.Loading -> {}
                is ResultState.Success -> {
                    result.data.run {
                        binding.rvPendingTrip.visibility = if (this.isEmpty()) View.GONE else View.VISIBLE
                        // The commit callback runs after the list diff is applied, so
                        // updateNoTripsUI reads the new itemCount and not the old one.
                        onGoingTripAdapter.submitList(this) { updateNoTripsUI() }
                    }
                }
            }
        }

        mainViewModel.inAppNotifications.observe(viewLifecycleOwner){result ->
            when(result){
                is ResultState.Loading -> {
                    binding.groupInApp.visibility = View.GONE
                }
                is ResultState.Success -> {
                    // Each Success registers a fresh "change_language" observer on the current
                    // back stack entry.
                    initSavedState()
                    result.data.run {
                        inAppAdapter.submitList(this)
                        binding.groupInApp.visibility = if (this.isEmpty()) View.GONE else View.VISIBLE
                        // When the view model marks in-app forms as mandatory, the dialog opens
                        // without a selected form id, right after the list is shown.
                        if(mainViewModel.isInAppMandatory){
                            mainCallback.navigateTo(R.id.dialog_in_app)
                        }
                        hideLoading()
                    }
                }
                is ResultState.Error -> {
                    binding.groupInApp.visibility = View.GONE
                    hideLoading()
                }

                else -> {}
            }

        }
    }

    /**
     * When an ACCEPTED request exists and the driver has an owner, only the unlink button is shown
     * and the method returns. Otherwise the first REQUESTED entry turns the join button into a red
     * delete action, and with none it stays the add button. Example: [REJECTED, REQUESTED] with no
     * owner shows the delete button and "Requested to <owner>. Waiting for approval".
     */
    private fun bindJoinFleet(requestedList: List<MyRequestDetail>) {

        val acceptedRequest = requestedList.firstOrNull {
            it.status.equals("ACCEPTED", true)
        }

        // Both conditions are needed: an accepted request alone does not show unlink if the last
        // bound details have no owner.
        if(acceptedRequest != null && this.driverDetail?.ownerData != null){
            binding.btnUnlinkFo.run {
                visibility = View.VISIBLE
                setOnClickListener {
                    requireContext().showConfirmDialog(
                        message = "Are you sure you want to disconnect from fleet owner?",
                        positiveClick = { mainViewModel.deleteJoinFleetRequest(acceptedRequest) }
                    )
                }
            }
            return
        }else{
            // The old listener is removed along with hiding, so a stale accepted request cannot be
            // deleted through a hidden button.
            binding.btnUnlinkFo.run {
                visibility = View.GONE
                setOnClickListener(null)
            }
        }

        val request = requestedList.firstOrNull {
            it.status.equals("REQUESTED", true)
        }

        binding.btnJoinFleet.run {
            visibility = View.VISIBLE
            if (request != null) {
                setOnSafeClickListener {
                    requireContext().showConfirmDialog(message = getString(R.string.msg_delete_request),
                        positiveClick = { mainViewModel.deleteJoinFleetRequest(request) })

                }
                icon = requireContext().getAppCompatDrawable(R.drawable.ic_round_delete_24)
                backgroundTintList = ColorStateList.valueOf(requireContext().getCompatColor(net.mellefen.driverapp.R.color.red))
            } else {
                setOnSafeClickListener {
                    mainCallback.navigateTo(HomeFragmentDirections.actionFragmentHomeToFoRequest())
                }
                icon = requireContext().getAppCompatDrawable(R.drawable.ic_round_add_24)
                backgroundTintList = ColorStateList.valueOf(MaterialColors.getColor(this, R.attr.colorPrimary))
            }
        }

        binding.labelJoinFoDesc.run {
            setTextColor(
                context.getCompatColor(
                    if (request != null) R.color.in_progress_color else R.color.subtitle_2_text_color
                )
            )
            // The status text uses the owner name from the matched request; with no pending
            // request it falls back to the search hint.
            text = if (request != null) "Requested to ${request.ownerName}. Waiting for approval" else getString(R.string.msg_search_fleet_desc)
        }

    }

    /**
     * Decides the whole card layout from one DriverDetail. Example: status "Active", no owner and
     * vehicles[0].isActive true gives verified, hasVehicle and isVehicleAdded; the duty switch and
     * check-in card show, the RC card hides, updateVehicleDocument runs and trips are fetched.
     */
    private fun bindUserDetails(driverDetail: DriverDetail) {
        this.driverDetail = driverDetail

        val fleetOwner = driverDetail.ownerData
        // The receiver is the literal, so a null status simply yields false.
        val isVerificationDone = "active".equals(driverDetail.status, true)
        // Only the first vehicle is checked; a null or empty list, or an inactive first vehicle,
        // counts as no vehicle.
        val hasVehicle = driverDetail.vehicles?.firstOrNull()?.isActive == true
        // Having a fleet owner counts as having a vehicle, so the RC document card and its fetch
        // are skipped for fleet-linked drivers.
        val isVehicleAdded = if(fleetOwner != null || hasVehicle ) true else false

        // refresh data
        binding.btnRefresh.visibility = if (isVerificationDone) View.GONE else View.VISIBLE

        binding.imgAvatar.bindThumbnailImage(
            thumbnailUrl = driverDetail.photo,
            requestOptions = RequestOptions().centerCrop()
                .placeholder(R.drawable.ic_avatar)
                .error(R.drawable.ic_avatar)
        )

        // A null or empty name falls back to the phone number.
        binding.textUserName.text =
            driverDetail.name.let { if(it.isNullOrEmpty()) driverDetail.phoneNumber else driverDetail.name }

        // Without an active first vehicle, the label text is shown instead of any RC number.
        val rcNumber = if(hasVehicle) driverDetail.vehicles?.firstOrNull()?.rcNumber else getString(R.string.label_no_vehicle)

        binding.textVehicleNo.text =  rcNumber


        with(binding.textDriverStatus) {
            visibility = if (isVerificationDone) View.GONE else View.VISIBLE
            // Capitalises only the first character, e.g. "pending" becomes "Pending"; a null
            // status leaves the text null.
            text = driverDetail.status?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
        }

        binding.cardDriver.visibility = View.VISIBLE

        //Show duty status checked on/off after rc is verified
        binding.btnDutyStatus.visibility = if(!isVerificationDone || !hasVehicle) View.INVISIBLE else View.VISIBLE

        // The switch is both hidden and disabled unless the driver is verified and has an active
        // vehicle.
        binding.btnDutyStatus.isEnabled = if (!isVerificationDone || !hasVehicle) false else true

        // duty status
        if (isVerificationDone && hasVehicle) {

            binding.fabScan.setOnSafeClickListener {
                onClickOption()
            }

            // Listeners are only attached when the driver is verified and has a vehicle; otherwise
            // earlier ones are left in place.
            binding.btnDutyStatus.setOnCheckedChangeListener { switch, isChecked ->
                if (!switch.isPressed) return@setOnCheckedChangeListener

                // User presses are reverted at once, so the switch shows the server state until
                // the online LiveData confirms the change. Programmatic isChecked changes are
                // ignored because the switch is not pressed then.
                switch.isChecked = !isChecked
                if (requireActivity().isInternetConnected()) {
                    // Going offline is refused while an ongoing trip is listed; going online is
                    // always forwarded.
                    if (onGoingTripAdapter.itemCount > 0 && !isChecked) {
                        baseActivity.showAlertDialog(message = getString(R.string.err_cannot_offline))
                    } else {
                        mainCallback.onChangeDutyStatus(isChecked)
                    }
                } else {
                    showSnackBarMessage(getString(R.string.please_turn_on_the_internet_connection))
                }
            }
        }

        // Fleet owner information
        if (fleetOwner != null) {

            binding.textFoName.text = fleetOwner.name
            binding.textFoMobNumber.text = fleetOwner.phoneNumber

            binding.btnFoDial.setOnClickListener {
                // A null phone number makes the dial button do nothing.
                fleetOwner.phoneNumber?.let {
                    requireActivity().makeCall(it)
                }
            }

            binding.cardFleetOwner.visibility = View.VISIBLE
            binding.cardBankAccountInfo.visibility = View.GONE
        } else {
            binding.btnFoDial.setOnClickListener(null)
            binding.cardFleetOwner.visibility = View.GONE
            // The bank card shows only for a verified driver without an owner whose bankAccount is
            // null or not above zero, e.g. 0 shows it and 5 hides it.
            binding.cardBankAccountInfo.visibility =
                if (!isVerificationDone || driverDetail.bankAccount?.takeIf { it > 0 } != null) View.GONE else View.VISIBLE
        }

        // Check in details
        val showCheckInCard = isVerificationDone && hasVehicle
        binding.cardCheckIn.visibility = if (showCheckInCard) View.VISIBLE else View.GONE
        if (showCheckInCard) {
            binding.btnCheckIn.setOnSafeClickListener {
                mainCallback.popupQrScanForCheckIn()
            }
        }

        // Join fleet owner card visibility
        binding.cardJoinFleetOwner.visibility = if (fleetOwner == null) View.VISIBLE else View.GONE
        // Requests are fetched on every bind, so the fleet card is rebuilt by the requestedList
        // observer after each details load.
        mainViewModel.fetchMyRequests()
        if(fleetOwner == null){
            binding.btnJoinFleet.setOnClickListener {
                mainCallback.navigateTo(HomeFragmentDirections.actionFragmentHomeToFoRequest())
            }
        }

        // Rc document card visibility
        binding.cardAddVehicle.visibility = if(isVehicleAdded) View.GONE else View.VISIBLE

        //Fetch the RC document only while neither a fleet owner nor an active vehicle is linked
        if(!isVehicleAdded){
            // Only drivers with neither owner nor active vehicle load the RC document; the others
            // reset it through updateVehicleDocument.
            mainViewModel.fetchRcDocument()
        }else{
            mainViewModel.updateVehicleDocument()
        }

        if(isVerificationDone && hasVehicle){

            // True when either trip LiveData has no value yet or holds an Error. Example: upcoming
            // is Success and pending is null, so it is true and fetchTrips reloads both lists.
            val isTripCalledEarlier = (mainViewModel.upcomingTrips.value == null) || (mainViewModel.upcomingTrips.value is ResultState.Error)
                    || (mainViewModel.pendingTrips.value == null) || (mainViewModel.pendingTrips.value is ResultState.Error)
            // Only pending trips are refreshed when both lists already loaded and no full refresh
            // was requested.
            if(!mainViewModel.refreshAll && !isTripCalledEarlier){
                mainViewModel.fetchPendingTrip()
            }else{
                mainViewModel.fetchTrips()
            }
        }
    }

    /**
     * Setting isChecked here does not trigger a duty change request, because the switch listener
     * ignores changes that were not pressed.
     */
    private fun updateDutyStatusUI(it: Boolean) {
        isOnline = it
        binding.btnDutyStatus.isChecked = it
        updateCreateTripButton()
    }

    private fun updateCreateTripButton(loading: Boolean = false) {
        // The create-trip button shows only when online and no loading overlay is up.
        if (isOnline && !loading) binding.fabScan.show()
        else binding.fabScan.hide()
    }

    private fun updateCheckInButton(response: CheckInResponse) {

        if (response.checkIn) {
            val updatedTime = response.hubDetail?.updatedTime ?: "N/A"
            val hubName = response.hubDetail?.name ?: "the hub"
            // The pattern "(hub|time)" is passed with the message, and the fallbacks "the hub" and
            // "N/A" keep it from containing null when hub details are missing.
            binding.labelYardCheck.setText(context?.getSpannableText(
                getString(
                    R.string.msg_checked_in_success,
                    hubName,
                    updatedTime
                ), "($hubName|$updatedTime)"), TextView.BufferType.SPANNABLE)
        } else {
            binding.labelYardCheck.text = getString(R.string.hint_msg_yard_check_in)
        }

        // The button toggles between leaving (red) and checking in (theme primary) based on the
        // same checkIn flag as the label.
        binding.btnCheckIn.text = if (response.checkIn) "Leave" else "Check-in"
        binding.btnCheckIn.backgroundTintList = if (response.checkIn) {
            ColorStateList.valueOf(requireContext().getCompatColor(R.color.status_red_bg))
        } else {
            ColorStateList.valueOf(MaterialColors.getColor(binding.btnCheckIn, R.attr.colorPrimary))
        }
    }

    /**
     * Checks run in order: an ongoing trip blocks only accepting, then being offline blocks both
     * actions, then missing connectivity blocks the confirmation dialog.
     */
    private fun onClickUpcomingTrip(accept: Boolean, tripModel: TripModel, position: Int) {
        if (onGoingTripAdapter.itemCount > 0 && accept) {
            showSnackBarMessage(getString(R.string.label_have_on_going_trip))
            return
        }

        if (!isOnline) {
            binding.btnDutyStatus.isChecked = false
            showSnackBarMessage(getString(R.string.caption_duty_status))
            return
        }

        if (requireActivity().isInternetConnected()) {
            if (accept) {
                onClickAccept(tripModel = tripModel, position = position)
            } else {
                onClickReject(tripModel = tripModel, position = position)
            }
        } else {
            showSnackBarMessage(getString(R.string.please_turn_on_the_internet_connection))
        }
    }

    /**
     * The row is removed at the original position only when the view model invokes the success
     * callback, after the user confirms.
     */
    private fun onClickAccept(tripModel: TripModel, position: Int) {
        requireContext().showConfirmDialog(
            titleResId = R.string.accept,
            message = getString(R.string.msg_confirm_start_the_trip),
            positiveClick = {
                mainViewModel.acceptTrip(tripModel) { upcomingTripAdapter.removeItemAt(position) {} }
            })
    }

    private fun onClickReject(tripModel: TripModel, position: Int) {
        requireContext().showConfirmDialog(
            titleResId = R.string.reject,
            message = getString(R.string.msg_confirm_reject_the_trip),
            positiveClick = { confirmRejection(tripModel, position) })
    }

    private fun confirmRejection(tripModel: TripModel, position: Int) {
        val items = resources.getStringArray(R.array.reject_reason)
        // The first reason is preselected but nothing is sent until the user taps one; tapping
        // dismisses the dialog and rejects with that reason text.
        MaterialAlertDialogBuilder(baseActivity).run {
            setTitle(R.string.msg_title_confirmation)
            setSingleChoiceItems(items, 0) { dialog, which ->
                dialog.dismiss()
                val reason = items[which]
                mainViewModel.rejectTrip(tripModel, reason) { upcomingTripAdapter.removeItemAt(position) {} }
            }
            create().show()
        }
    }

    /**
     * Shows or hides the loading overlay and updates the create-trip button accordingly
     */
    private fun loadingVisibility(isShow: Boolean) {
        // Besides the overlay and animation, this hides the create-trip button while loading and
        // restores it afterwards if online.
        binding.layoutLoading.visibility = if (isShow) View.VISIBLE else View.GONE
        if (isShow)
            binding.progressBar.playAnimation()
        else
            binding.progressBar.pauseAnimation()
        updateCreateTripButton(isShow)
    }

    /**
     * Watches the "change_language" flag on the current back stack entry; when it is true the key
     * is removed first so the recreated activity does not see it and recreate again.
     */
    private fun initSavedState() {
        val navBackStackEntry = findNavController().currentBackStackEntry
        navBackStackEntry?.savedStateHandle?.getLiveData<Boolean?>(
            "change_language"
        )
            ?.observe(
                viewLifecycleOwner
            ) { changed ->
                if (changed == true) {
                    navBackStackEntry.savedStateHandle.remove<Boolean>("change_language")
                    requireActivity().recreate()
                }
            }
    }

    /**
     * handle the click listener of the option to navigate screen
     */
    private fun onClickOption() {
        // Reads the view model's driverData, not the locally stored driverDetail, to decide
        // whether the first vehicle is active.
        val rcDocument = mainViewModel.driverData?.vehicles?.firstOrNull()?.isActive == true
        if(rcDocument) {
            if(!isOnline) {
                binding.btnDutyStatus.isChecked = false
                showSnackBarMessage(getString(R.string.caption_duty_status))
                return
            }
            mainCallback.popupCreateTripOptions()
        } else {
            showSnackBarMessage("You don't have vehicle. Go to document section. Add your vehicle.")
        }
    }

    /**
     * The join card shows only when the last bound details have no owner and no ongoing trip is
     * listed; before any details load, ownerData counts as null.
     */
    fun updateNoTripsUI() {
        binding.cardJoinFleetOwner.visibility =
            if (driverDetail?.ownerData == null && onGoingTripAdapter.itemCount == 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    private fun showSnackBarMessage(msg: String) {
        when {
            // The snackbar is anchored to the create-trip button whenever it is shown or about to
            // be, so the message appears above it and does not cover it.
            binding.fabScan.isOrWillBeShown -> {
                binding.root.showSnackBar(msg, anchorView = binding.fabScan)
            }
            else -> {
                binding.root.showSnackBar(msg)
            }
        }
    }

    /**
     * Builds prompts only for tutorials the session manager has not recorded, and any prompt state
     * change saves its flag, so each prompt is queued once per flag.
     */
    private fun initTutorial() {

        tutorialList.clear()
        val isTutShown = mainViewModel.dataSource.sessionManager.tutorialShown("duty_status_tut_flag")

        if (!isTutShown) {
            val dutyStatusTut = MaterialTapTargetPrompt.Builder(this)
                .setTarget(binding.btnDutyStatus)
                .setCaptureTouchEventOnFocal(true)
                .setBackgroundColour(tutorialColorPrimary)
                .setPrimaryText(getString(R.string.duty_status))
                .setSecondaryText(getString(R.string.tutorial_duty_status))
                .setPromptFocal(RectanglePromptFocal())
                .setPromptStateChangeListener { _, _ ->
                    mainViewModel.dataSource.sessionManager.saveTutorialTime("duty_status_tut_flag")
                }
            tutorialList.add(dutyStatusTut)
        }

        val isTutShownForCreateFab = mainViewModel.dataSource.sessionManager.tutorialShown("home_fab_create_flag")

        if (!isTutShownForCreateFab) {
            val dutyStatusTut = MaterialTapTargetPrompt.Builder(this)
                .setTarget(binding.fabScan)
                .setBackgroundColour(tutorialColorPrimary)
                .setPrimaryText(getString(R.string.title_create_new_trip))
                .setSecondaryText(getString(R.string.tutorial_create_trip_menu))
                .setAnimationInterpolator(FastOutSlowInInterpolator())
                .setCaptureTouchEventOutsidePrompt(true)
                .setPromptStateChangeListener { _, _ ->
                    mainViewModel.dataSource.sessionManager.saveTutorialTime("home_fab_create_flag")
                }
            tutorialList.add(dutyStatusTut)
        }

        tutCount = tutorialList.count()
    }

    /**
     * Plays the queued prompts in order; when the sequence completes, the counter reaching zero
     * clears the list and releases the sequence.
     */
    private fun showTutorial() {
        if (tutorialList.isNotEmpty()) {
            val prompts = MaterialTapTargetSequence()
            tutorialList.forEach { t ->
                prompts.addPrompt(t)
            }
            tapSequence = prompts.setSequenceCompleteListener {
                tutCount--
                if (tutCount <= 0) {
                    tutorialList.clear()
                    tapSequence?.dismiss()
                    tapSequence = null
                }
            }.show()
        }
    }
}

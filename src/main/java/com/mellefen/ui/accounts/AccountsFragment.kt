/*
 * Shows the driver's account screen: a header with name, photo and first-vehicle summary, and a
 * list of menu options, each of which asks the host activity to open a destination. The host must
 * implement MainCallback, which is captured in onAttach and used for every navigation and support
 * call. Driver details and pending trips come from the activity-scoped MainViewModel, while the
 * menu list comes from a fragment-scoped AccountsViewModel. Both are observed with the view
 * lifecycle, so updates stop when the view is destroyed. Signing out is gated on the current
 * pending-trips state before a confirmation sheet is shown.
 */
package com.mellefen.ui.accounts

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.mellefen.databinding.FragmentAccountsBinding
import com.mellefen.databinding.LayoutCustomDialogBinding
import com.mellefen.extension.bindThumbnailImage
import com.mellefen.extension.handleApiErrorV2
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.extension.showInfoBottomDialog
import com.mellefen.model.EMessageType
import com.mellefen.model.accounts.AccountMenu
import com.mellefen.model.user.DriverDetail
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.activity.MainViewModel
import com.mellefen.ui.home.MainCallback
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import com.mellefen.R

@AndroidEntryPoint
class AccountsFragment : Hilt_AccountsFragment() {

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding: FragmentAccountsBinding
    /**
     * Shared with the host activity, so driver details and pending trips loaded there are reused
     * here without another fetch.
     */
    private val viewModel: MainViewModel by activityViewModels()
    private val accountsViewModel: AccountsViewModel by viewModels()
    /**
     * Set only in onAttach, which runs before any view callback that reads it.
     */
    lateinit var mainCallback: MainCallback

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainCallback) {
            mainCallback = context
        } else {
            // Failing here stops the fragment from attaching to a host that could not handle
            // navigation requests.
            throw IllegalArgumentException("Parent Activity must be implement MainCallback")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentAccountsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnEditProfile.setOnClickListener {
            mainCallback.navigateTo(R.id.activity_edit_profile)
        }

        val adapter = AccountAdapter { accountMenu ->
            try {
                onClickOption(accountMenu)
            } catch (e: Exception) {
                // ignored
            }
        }
        binding.rvMenu.adapter = adapter
        // Only a Success replaces the list; Loading and Error states leave whatever the adapter
        // already shows.
        accountsViewModel.accountMenu.observe(viewLifecycleOwner) { state ->
            if (state is ResultState.Success) {
                adapter.submitList(state.data)
            }
        }

        binding.btnViewProfile.setOnSafeClickListener {
            // If the driver data or its id is null, the tap does nothing; otherwise the id is
            // passed as a string under the key driver_id.
            viewModel.driverData?.id?.let {
                mainCallback.navigateTo(R.id.activity_gamification, Bundle().apply {
                    putString("driver_id", it.toString())
                })
            }
        }

        viewModel.driverDetails.observe(viewLifecycleOwner) {
            when (it) {
                is ResultState.Error -> {
                    // API failures for driver details surface as a toast; a Loading state leaves
                    // the header unchanged.
                    handleApiErrorV2(it.exception, EMessageType.TOAST)
                }
                is ResultState.Loading -> {
                }
                is ResultState.Success -> {
                    try {
                        onBindUserDetails(it.data)
                    } catch (e: Exception) {
                        // ignored
                    }
                }
            }
        }
    }

    private fun onClickOption(accountMenu: AccountMenu) {
        // Menu items are matched by their resource id, so an item whose id is not listed here is
        // silently ignored.
        when (accountMenu.id) {
            R.id.menu_bank_account -> mainCallback.navigateTo(R.id.activity_bank_account)
            R.id.menu_refer_driver -> mainCallback.navigateTo(R.id.activity_refer_driver)
            R.id.menu_blownhorn_mitra -> mainCallback.navigateTo(R.id.activity_mitra_home)
            R.id.menu_my_documents -> mainCallback.navigateTo(R.id.activity_my_document)
            R.id.menu_notifications -> mainCallback.navigateTo(R.id.fragment_notifications)
            R.id.menu_leader_board -> mainCallback.navigateTo(R.id.activity_gamification)
            R.id.menu_help_support -> mainCallback.onCallSupport()
            R.id.menu_offline_pod -> mainCallback.navigateTo(R.id.activity_pod)
            R.id.menu_legal -> mainCallback.navigateTo(R.id.fragment_legal)
            R.id.menu_settings -> mainCallback.navigateTo(R.id.activity_setting)
            R.id.menu_sign_out -> {
                // Reads the latest cached value rather than observing, so the decision uses
                // whatever state the shared model holds at tap time.
                val pendingOrders = viewModel.pendingTrips.value
                // Success with trips shows a cannot-log-out sheet; Success with an empty list asks
                // for confirmation; Loading or Error does nothing; any other value, including no
                // value yet, also asks for confirmation.
                if (pendingOrders is ResultState.Success) {
                    if (pendingOrders.data.isNotEmpty()) {
                        requireContext().showInfoBottomDialog(
                            getString(R.string.caption_cannot_logout),
                            getString(R.string.err_cannot_logout)
                        )
                    } else {
                        createLogoutDialog(requireContext())
                    }
                } else if (pendingOrders !is ResultState.Loading && pendingOrders !is ResultState.Error) {
                    createLogoutDialog(requireContext())
                }
            }
        }
    }

    // Asks for confirmation before logging the driver out.
    private fun createLogoutDialog(context: Context) {
        val dialog = BottomSheetDialog(context)
        val dialogBinding = LayoutCustomDialogBinding.inflate(LayoutInflater.from(context)).apply {
            textTitle.setText(R.string.title_log_out)
            textBody.text = context.getString(R.string.msg_confirm_sign_out)
            btnPositive.setOnSafeClickListener {
                // The sheet is dismissed before logOut runs, so it is not left open over whatever
                // logging out triggers.
                dialog.dismiss()
                logOut()
            }
            btnNegative.setOnSafeClickListener {
                dialog.dismiss()
            }
        }
        dialog.setContentView(dialogBinding.root)
        dialog.show()
    }

    private fun onBindUserDetails(data: DriverDetail) {
        binding.textUserName.text = data.name
        // The avatar drawable serves both while loading and when the photo cannot be loaded.
        binding.imageView.bindThumbnailImage(
                data.photo, RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.ic_avatar)
                        .error(R.drawable.ic_avatar)
        )

        // Only the first vehicle is considered; an empty or null list shows the no-vehicle label.
        val vehicle = data.vehicles?.firstOrNull()
        // isActive is compared to true so that a null flag counts as inactive.
        binding.textVehicleInfo.text = if (vehicle != null && vehicle.isActive == true) {
            // For example, RC number KA01 with model Ace gives "KA01 - Ace"; an empty or null
            // model gives just "KA01".
            StringBuilder("${vehicle.rcNumber}").apply {
                vehicle.vehicleModel?.let {
                    if (it.isNotEmpty())
                        append(" - ${vehicle.vehicleModel}")
                }
            }.toString()
        } else {
            getString(R.string.label_no_vehicle)
        }

        // The listener captures this DriverDetail; a null qrEncodedValue makes the tap a no-op.
        binding.imgQR.setOnSafeClickListener {
            data.qrEncodedValue?.let { value ->
                mainCallback.navigateTo(
                    AccountsFragmentDirections.actionGlobalDialogDriverQr(
                        value
                    )
                )
            }
        }

    }

}

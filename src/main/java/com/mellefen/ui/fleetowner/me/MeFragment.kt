/*
 * Shows the fleet owner's profile screen: a menu list, an edit-profile button, and the name, phone
 * number and photo taken from the view model shared with the host activity. The host must
 * implement FoMainCallback, which onAttach checks before any view exists. Menu taps go through
 * onClickOption, which hands settings, bank account and support to that callback. Sign-out first
 * asks for confirmation in a bottom sheet.
 */
package com.mellefen.ui.fleetowner.me

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.mellefen.R
import com.mellefen.databinding.FragmentFoMeBinding
import com.mellefen.databinding.LayoutCustomDialogBinding
import com.mellefen.extension.DialogExtensionShowLogoutBottomDialogDialogBindingClosure1x2
import com.mellefen.extension.bindThumbnailImage
import com.mellefen.extension.handleApiErrorV2
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.model.accounts.AccountMenu
import com.mellefen.model.user.fleetowner.FleetOwnerDetail
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.accounts.AccountAdapter
import com.mellefen.ui.base.BaseFragment
import com.mellefen.ui.fleetowner.FoMainCallback
import com.mellefen.ui.fleetowner.FoMainViewModel
import com.mellefen.ui.user.edit.EditProfileActivity
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date

@AndroidEntryPoint
class MeFragment : Hilt_MeFragment() {

    private lateinit var binding: FragmentFoMeBinding
    /**
     * Assigned in onAttach from the host activity. Every menu action except sign-out goes through
     * it.
     */
    private lateinit var foMainCallback: FoMainCallback
    /**
     * Scoped to the activity, so foDetails comes from the host's view model instance, and this
     * fragment never triggers a load itself.
     */
    private val viewModel: FoMainViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host without the callback fails here, at attach, rather than later at a menu tap where
        // the lateinit access would throw.
        if (context is FoMainCallback) {
            foMainCallback = context
        } else {
            throw IllegalArgumentException("Parent Activity must be implemented FoMainCallback")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        binding = FragmentFoMeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnEditProfile.setOnClickListener {
            Log.d("AccFra", "onViewCreated: " + Date())
            startActivity(Intent(context, EditProfileActivity::class.java))
        }

        val adapter = AccountAdapter {
            try {
                onClickOption(it)
            } catch (e: Exception) {

            }
        }

        binding.rvMenu.let { rvMenu ->
            rvMenu.adapter = adapter
            // The menu items are built once per view, using the RecyclerView's context to resolve
            // resources.
            adapter.submitList(AccountMenu.prepareFleetOwnerMenu(rvMenu.context))
        }

        // Observed with viewLifecycleOwner so updates stop once the view is destroyed and binding
        // is not touched afterwards. Success rebinds the header, Error goes to handleApiErrorV2,
        // and any other state is ignored.
        viewModel.foDetails.observe(viewLifecycleOwner) {
            when (it) {
                is ResultState.Success -> {
                    onBindUserDetails(it.data)
                }

                is ResultState.Error -> handleApiErrorV2(it.exception)

                else -> {}
            }
        }
    }

    private fun onClickOption(accountMenu: AccountMenu) {
        // A menu id that matches none of these branches does nothing.
        when (accountMenu.id) {
            R.id.menu_settings -> {
                foMainCallback.navigateTo(R.id.activity_setting)
            }

            R.id.menu_bank_account -> {
                foMainCallback.navigateTo(R.id.activity_bank_account)
            }

            R.id.menu_help_support -> {
                foMainCallback.onClickSupport()
            }

            R.id.menu_sign_out -> {
                val context = requireContext()
                val dialog = BottomSheetDialog(context)
                val dialogBinding = LayoutCustomDialogBinding.inflate(LayoutInflater.from(context))
                dialogBinding.textTitle.setText(R.string.title_log_out)
                dialogBinding.textBody.setText(context.getString(R.string.msg_confirm_sign_out))

                // The sheet is dismissed before logOut runs, so it is not left on screen.
                dialogBinding.btnPositive.setOnSafeClickListener {
                    dialog.dismiss()
                    logOut()
                }
                dialogBinding.btnNegative.setOnSafeClickListener(
                    DialogExtensionShowLogoutBottomDialogDialogBindingClosure1x2(dialog)
                )
                // The inflated layout becomes the sheet's content before show, so the title, body
                // and both buttons appear when it opens.
                dialog.setContentView(dialogBinding.root)
                dialog.show()
            }
        }
    }

    private fun onBindUserDetails(fleetOwnerDetail: FleetOwnerDetail) {
        binding.textUserName.text = fleetOwnerDetail.name
        binding.textMobileNumber.text = fleetOwnerDetail.phoneNumber
        // The avatar drawable shows while the photo loads and also replaces it if loading fails.
        // centerCrop fills the image view.
        binding.imgUser.bindThumbnailImage(
            fleetOwnerDetail.photo,
            RequestOptions().centerCrop()
                .placeholder(R.drawable.ic_avatar)
                .error(R.drawable.ic_avatar)
        )
    }
}

/*
 * Shows a bottom-sheet dialog where the user picks the driver or the fleet owner role, for login
 * or for sign-up depending on the authType navigation argument. In login mode it asks the
 * activity-scoped LoginViewModel for saved credentials, then observes the driver and fleet owner
 * details. Each observer caches its value in a field and, in login mode, swaps the role icon for
 * the saved photo and phone number. The click handlers read those cached fields. With a saved
 * detail they go to PIN login, without one to the plain login screen, and outside login mode they
 * start SignUpActivity; a true flag means driver and false means fleet owner.
 */
package com.mellefen.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.mellefen.R
import com.mellefen.databinding.DialogRoleSelectorBinding
import com.mellefen.extension.bindThumbnailImage
import com.mellefen.extension.safeNavigate
import com.mellefen.model.user.DriverDetail
import com.mellefen.model.user.fleetowner.FleetOwnerDetail
import com.mellefen.ui.signup.SignUpActivity
import com.bumptech.glide.request.RequestOptions
import dagger.hilt.android.AndroidEntryPoint

/**
 * Class represents role selector screen which used by user to select his role from two options.
 * 1. Log in as Driver.
 * 2. Log in as Fleet Owner.
 *
 */

@AndroidEntryPoint
class RoleSelectorDialog : Hilt_RoleSelectorDialog() {

    companion object {
        const val TAG = "RoleSelectorDialog"
    }

    /**
     * Only the exact authType "login" selects login behaviour; any other value is handled as
     * sign-up.
     */
    private val args: RoleSelectorDialogArgs by navArgs()

    private lateinit var binding: DialogRoleSelectorBinding

    private lateinit var navController: NavController

    /**
     * Scoped to the host activity, so this dialog shares one instance with other fragments of that
     * activity.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()

    /**
     * Latest observed value; null sends a driver click to the plain login screen instead of PIN
     * login.
     */
    private var driverDetails: DriverDetail? = null

    private var foDetails: FleetOwnerDetail? = null

    override fun getTheme(): Int {
        return R.style.ThemeOverlay_App_BottomSheetDialog_Background
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogRoleSelectorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before the click listeners set below can fire, since both handlers
        // navigate through it.
        navController = findNavController()

        // If Auth type is login then the title shows the login selection text.
        val isLogin = args.authType == "login"
        if (isLogin) {
            binding.roleSelectDes.text = getString(R.string.select_login)
            // Credentials are fetched only in login mode; in sign-up mode the cached details are
            // never used by the click handlers.
            loginViewModel.fetchSavedCredentials()
        }

        // When "driver" detail available then,
        // display below info to user
        // 1. Driver Photo (Image view)
        // 2. Phone number of the driver (Text view description)
        loginViewModel.driverDetails.observe(viewLifecycleOwner) {
            driverDetails = it
            // The field is set before this null check, so a later null clears an earlier cached
            // driver.
            if (it == null) return@observe
            if (isLogin) {
                // A null or empty number leaves the layout's default description text unchanged.
                if (!it.phoneNumber.isNullOrEmpty()) {
                    binding.textDriverDesc.text = getString(R.string.label_login_history, it.phoneNumber)
                }
                // INVISIBLE rather than GONE keeps the icon's layout space while the photo view
                // takes its place.
                binding.imgDriverRole.visibility = View.INVISIBLE
                binding.imgDriver.visibility = View.VISIBLE

                // The avatar drawable shows while loading and also replaces a failed or missing
                // photo.
                binding.imgDriver.bindThumbnailImage(
                    it.photo,
                    RequestOptions().centerCrop()
                        .placeholder(R.drawable.ic_avatar)
                        .error(R.drawable.ic_avatar)
                )
            }
        }

        // When "FO" detail available then,
        // display below info to user
        // 1. FO Photo (Image view)
        // 2. Phone number of the FO (Text view description)
        loginViewModel.foDetails.observe(viewLifecycleOwner) {
            foDetails = it
            if (it == null) return@observe
            if (isLogin) {
                // Unlike the driver branch, this checks only emptiness, so the fleet owner phone
                // number is used without a null check.
                if (it.phoneNumber.isNotEmpty()) {
                    binding.textFoDesc.text = getString(R.string.label_login_history, it.phoneNumber)
                }
                binding.imgFoRole.visibility = View.INVISIBLE
                binding.imgFo.visibility = View.VISIBLE

                binding.imgFo.bindThumbnailImage(
                    it.photo,
                    RequestOptions().centerCrop()
                        .placeholder(R.drawable.ic_avatar)
                        .error(R.drawable.ic_avatar)
                )
            }
        }

        binding.cardDriverRole.setOnClickListener(::onClickDriver)
        binding.cardVendorRole.setOnClickListener(::onClickFleetOwner)
    }

    private fun onClickDriver(view: View) {
        if (args.authType == "login") {
            val driverDetail = driverDetails
            if (driverDetail != null) {
                // checkNotNull throws IllegalStateException if the saved driver has no phone
                // number. replace removes every occurrence of the ISD code string, not just a
                // leading one.
                val phoneNumber = checkNotNull(driverDetail.phoneNumber)
                    .replace(getString(R.string.isd_code), "")
                // The trailing true tells the PIN login screen that this is a driver.
                navController.safeNavigate(
                    RoleSelectorDialogDirections.actionDialogRoleSelectorToPinLogin(
                        phoneNumber, driverDetail.photo, true
                    )
                )
            } else {
                navController.safeNavigate(
                    RoleSelectorDialogDirections.actionDialogRoleSelectorToLogin(true)
                )
            }
        } else {
            // Sign-up path: the is_driver extra carries the chosen role to SignUpActivity.
            startActivity(
                Intent(view.context, SignUpActivity::class.java)
                    .putExtra("is_driver", true)
            )
        }
    }

    private fun onClickFleetOwner(view: View) {
        if (args.authType == "login") {
            val foDetail = foDetails
            if (foDetail != null) {
                // Strips the ISD code the same way as the driver path before passing the number
                // on.
                val phoneNumber = checkNotNull(foDetail.phoneNumber)
                    .replace(getString(R.string.isd_code), "")
                // The trailing false marks a fleet owner login.
                navController.safeNavigate(
                    RoleSelectorDialogDirections.actionDialogRoleSelectorToPinLogin(
                        phoneNumber, foDetail.photo, false
                    )
                )
            } else {
                navController.safeNavigate(
                    RoleSelectorDialogDirections.actionDialogRoleSelectorToLogin(false)
                )
            }
        } else {
            startActivity(
                Intent(view.context, SignUpActivity::class.java)
                    .putExtra("is_driver", false)
            )
        }
    }
}

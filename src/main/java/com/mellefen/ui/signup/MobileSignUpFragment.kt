/*
 * Runs the mobile sign-up form: it collects a phone number, city, supply source and, for
 * non-drivers, a vendor type, then sends them to the shared SignUpViewModel. Each input writes
 * into its own state flow, and a combined check of those flows enables the create button. Cities
 * and supply sources are fetched through the view model the first time they are needed and kept in
 * lists for later picks. Earlier input is restored from the view model's saved state, or else
 * pre-filled from a referred-driver intent extra. A successful sign-up goes to OTP or the other
 * verification screen, depending on the sendOtp flag.
 */
package com.mellefen.ui.signup

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.mellefen.R
import com.mellefen.databinding.FragmentMobileSignupBinding
import com.mellefen.extension.hideSoftInput
import com.mellefen.extension.openChromeBrowser
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.extension.setUpToolbar
import com.mellefen.extension.showAlertDialog
import com.mellefen.extension.showCallVerificationDialog
import com.mellefen.extension.showInfoBottomDialog
import com.mellefen.extension.showSnackBar
import com.mellefen.extension.showToast
import com.mellefen.extension.visibleIf
import com.mellefen.model.IdName
import com.mellefen.model.auth.SignUpRequest
import com.mellefen.model.user.ReferredDriver
import com.mellefen.model.user.SupplySource
import com.mellefen.mvvm.ResultState
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import java.util.regex.Pattern
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MobileSignUpFragment : Hilt_MobileSignUpFragment() {

    companion object {
        const val TAG = "SignUpFragment"
    }

    /**
     * Assigned in onCreateView and read by every later callback, so it must not be touched before
     * the view exists.
     */
    internal lateinit var binding: FragmentMobileSignupBinding
    private lateinit var signupUiCallback: SignUpUiCallback

    /**
     * Scoped to the host activity, so isDriver and savedStateHandle are the same instance that the
     * activity's other fragments see.
     */
    internal val viewModel: SignUpViewModel by activityViewModels()

    /**
     * Filled by the first successful fetch and reused after that, so a second open of either
     * picker makes no network call. An empty result leaves the list empty, which makes the next
     * open fetch again.
     */
    private val cities: MutableList<IdName> = ArrayList()
    private val supplySources: MutableList<SupplySource> = ArrayList()

    /**
     * Sources for the form-validity check. cityFlow starts as null, so the combined check is false
     * until a city is chosen.
     */
    private val mobNumberFlow = MutableStateFlow("")
    private val cityFlow = MutableStateFlow<IdName?>(null)
    private val supplySourceFlow = MutableStateFlow<SupplySource?>(null)
    internal val vendorTypeFlow = MutableStateFlow<String?>(null)

    /**
     * Set to true only by the call-verification dialog's callback before onClickCreate runs. On
     * success it picks OTP verification over the other verification screen.
     */
    private var sendOtp = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement SignUpUiCallback fails right away with
        // IllegalArgumentException, not later at navigation.
        signupUiCallback = when (context) {
            is SignUpUiCallback -> context
            else -> throw IllegalArgumentException("Parent activity must be implement SignUpUiCallback")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMobileSignupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val isDriver = viewModel.isDriver

        if (!isDriver)
            binding.imgUserAccount.setImageResource(R.drawable.ic_fo_avatar)

        // Reset on each new view, so a flag set before the view was recreated does not pick the
        // route for the next submission.
        sendOtp = false
        (requireActivity() as AppCompatActivity).setUpToolbar(binding.toolbar)

        binding.selectFoType.visibleIf(!viewModel.isDriver)

        // initView must run before handleSavedState: the TextWatcher has to be attached already,
        // so the restored phone text also reaches mobNumberFlow.
        initView()
        handleSavedState()
        initTermsOfService()

    }

    private fun initView() {

        with(binding) {

            with(tilInviteCode) {
                // The invite-code field is shown only for drivers; its end icon opens an
                // explanation sheet.
                visibleIf(viewModel.isDriver)
                setEndIconOnClickListener {
                    it.hideSoftInput
                    it.context.showInfoBottomDialog(
                        "Invite Code",
                        "Enter your Invitation code. Which is shared by fleet owner via SMS. \n\n" +
                                "By Entering the invite code, you are joining with the fleet owner. All your payouts will be received by fleet owner.",
                        null
                    )
                }
            }

            //Bind with mobNumberFlow
            tilMobNumber.editText!!.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    // Fires for programmatic setText calls as well as typing, so restored or
                    // pre-filled numbers count toward validity.
                    mobNumberFlow.value = text.toString()
                }

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable?) {}
            })

            val phoneNumberLength = resources.getInteger(R.integer.phone_number_length)
            // If the resource length were 10, then "98765" fails; a 10-digit number with a city
            // and a supply source passes for a driver. A non-driver also needs a non-empty vendor
            // type.
            val formIsValid = combine(mobNumberFlow, cityFlow, supplySourceFlow, vendorTypeFlow) { mobileNumber, city, supplySource, vendorType ->
                mobileNumber.length == phoneNumberLength && city != null && supplySource != null &&
                        (viewModel.isDriver || !vendorType.isNullOrEmpty())
            }

            viewLifecycleOwner.lifecycleScope.launch {
                // Collects only while the view is at least STARTED, and restarts when it returns.
                // Being tied to viewLifecycleOwner, it ends when the view is destroyed.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    formIsValid.collect { isValid ->
                        binding.btnCreate.isEnabled = isValid
                    }
                }
            }

            selectCity.editText?.setOnSafeClickListener {
                it.hideSoftInput
                selectCity()
            }

            selectFoType.editText?.setOnSafeClickListener {
                it.hideSoftInput
                popupVendorTypes()
            }

            selectSupplySource.editText?.setOnSafeClickListener {
                it.hideSoftInput
                selectSupplySource()
            }

            btnCreate.setOnSafeClickListener {
                activity?.showCallVerificationDialog {
                    sendOtp = true
                    onClickCreate(it)
                }
            }

        }

    }

    private fun handleSavedState() {

        // When nothing was saved under this key, this is a fresh form, and only the
        // referred-driver extra can fill it.
        val signUpRequest = viewModel.savedStateHandle.get<SignUpRequest>("SIGNUP_REQUEST")
        if (signUpRequest == null) {
            val intent = baseActivity.intent
            // API 33 added the typed getParcelableExtra. Older versions use the untyped call and a
            // safe cast, which gives null for any other type.
            val referred = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra("referred_driver", ReferredDriver::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>("referred_driver") as? ReferredDriver
            }
            referred?.let { referredDriver ->
                referredDriver.takeIf { it.cityId != null && !it.cityName.isNullOrEmpty() }?.let { referredDriver ->
                    cityFlow.value = IdName(id = referredDriver.cityId!!, name = referredDriver.cityName!!)
                    binding.selectCity.editText!!.setText(referredDriver.cityName)
                }
                binding.tilMobNumber.editText!!.setText(referredDriver.phoneNumber)
            }

            return
        }

        binding.tilMobNumber.editText!!.setText(signUpRequest.phoneNumber)

        signUpRequest.takeIf { it.city != null }?.let { request ->
            cityFlow.value = request.city
            binding.selectCity.editText!!.setText(request.city!!.name)
        }
        signUpRequest.takeIf { it.supplySource != null }?.let { request ->
            supplySourceFlow.value = request.supplySource
            binding.selectSupplySource.editText!!.setText(request.supplySource!!.name)
        }

        // The vendor type is restored only into its flow, so validity counts it without any field
        // text being set here.
        signUpRequest.takeIf { it.vendorType != null }?.let { request ->
            vendorTypeFlow.value = request.vendorType
        }

    }

    private fun initTermsOfService() {
        val textureParses = SpannableString(getString(R.string.terms))
        // Case-insensitive, so any casing of the phrase in the terms string is turned into a link.
        val pattern = Pattern.compile("(Terms & Service)", Pattern.CASE_INSENSITIVE)
        val matcher = pattern.matcher(textureParses)

        while (matcher.find()) {
            try {
                // Every match gets the same URL. onClick is overridden so the link opens through
                // openChromeBrowser instead of URLSpan's default handling.
                textureParses.setSpan(object : URLSpan(getString(R.string.privacy_policy_url)) {
                    override fun onClick(widget: View) {
                        requireActivity().openChromeBrowser(url)
                    }
                }, matcher.start(), matcher.end(), 0)
            } catch (e: Exception) {
                // A failed span is only logged; the text is still shown, without that link.
                Log.e("SignUp", "FindText failed " + e.message)

            }

        }

        with(binding.checkConditions) {
            setText(textureParses, TextView.BufferType.SPANNABLE)
            // Without LinkMovementMethod the spans would draw but would not respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun selectCity() {
        if (cities.isNotEmpty()) {
            showCityDialog(cities)
            return
        }

        viewModel.fetchCityList {

            // The result may arrive after the view is gone. Returning early keeps binding and
            // dialogs from being used on a destroyed view.
            if (view == null || context == null) return@fetchCityList

            when (it) {
                is ResultState.Loading -> showLoading()
                is ResultState.Success -> {
                    cities.clear()
                    // Null entries in the response are dropped, and a null list becomes empty.
                    cities.addAll(it.data.orEmpty().filterNotNull())
                    hideLoading()
                    showCityDialog(cities)
                }
                is ResultState.Error -> {
                    binding.root.showSnackBar(it.exception.errorMessage, anchorView = binding.layoutFooter)
                    hideLoading()
                }
                else -> {}
            }

        }

    }

    private fun showCityDialog(cities: List<IdName>) {
        val fm = baseActivity.supportFragmentManager
        // Any city dialog already showing is dismissed first, so repeated taps leave only one
        // open.
        with(fm.findFragmentByTag("city_dialog")) {
            if (this is DialogFragment) dismiss()
        }
        val fragment = CityDialogFragment.newInstance()
        fragment.addCities(cities)
        // A pick updates both the flow, which drives validity, and the visible field text.
        fragment.callback = { cityFlow.value = it;binding.selectCity.editText?.setText(it.name) }
        try {
            // Exceptions from show are swallowed, so a failed show leaves the current selection
            // unchanged.
            fragment.show(fm, "city_dialog")
        } catch (e: Exception) { }
    }

    private fun selectSupplySource() {
        if (supplySources.isNotEmpty()) {
            showSupplySourceDialog(supplySources)
            return
        }

        viewModel.fetchSupplySource {

            if (view == null || context == null) return@fetchSupplySource

            when (it) {
                is ResultState.Loading -> showLoading()
                is ResultState.Success -> {
                    hideLoading()
                    supplySources.clear()
                    // The list is cached before the dialog is shown, so the next tap reuses it
                    // without a fetch.
                    supplySources.addAll(it.data)
                    showSupplySourceDialog(it.data)
                }
                is ResultState.Error -> {
                    binding.root.showSnackBar(it.exception.errorMessage, anchorView = binding.layoutFooter)
                    hideLoading()
                }
                else -> {}
            }

        }

    }

    private fun showSupplySourceDialog(supplySources: List<SupplySource>) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.label_select_supply_source))
            .setItems(supplySources.map { it.name }.toTypedArray()) { _, position ->
                supplySourceFlow.value = supplySources[position]
                binding.selectSupplySource.editText?.setText(supplySources[position].name)
            }
            .create()
            .show()
    }

    /**
     * Checks run in order: city, then supply source, then the terms checkbox. The first failure
     * shows its message and stops, so only one error appears at a time. Phone length is not
     * checked again here.
     */
    internal fun onClickCreate(view: View) {

        view.hideSoftInput

        binding.selectCity.error = null
        binding.selectFoType.error = null

        val mobileNumber = binding.tilMobNumber.editText?.text.toString().trim()
        val inviteCode = binding.tilInviteCode.editText?.text.toString().trim()

        if (cityFlow.value == null) {
            binding.selectCity.error = "Select your city"
            return
        }

        if (supplySourceFlow.value == null) {
            binding.selectSupplySource.error = "Select supply source"
            return
        }

        if (!binding.checkConditions.isChecked) {
            binding.root.showSnackBar(
                getString(R.string.content_privacy_policy),
                anchorView = binding.layoutFooter
            )
            return
        }

        val countryCode = getString(R.string.country_code)
        val isdCode = getString(R.string.isd_code)
        val isDriver = viewModel.isDriver

        // sendOtp goes into the request as well as choosing the route after success.
        val signUpRequest = SignUpRequest(
            countryCode = countryCode,
            isdCode = isdCode,
            isDriver = isDriver,
            phoneNumber = mobileNumber,
            city = cityFlow.value,
            supplySource = supplySourceFlow.value,
            vendorType = vendorTypeFlow.value,
            fleetInviteCode = inviteCode,
            sendOtp = sendOtp
        )

        viewModel.signUp(signUpRequest) {

            // The fragment's own view is checked, because inside this lambda the name view would
            // mean the button parameter.
            if (this@MobileSignUpFragment.view == null || context == null) return@signUp

            when (it) {
                is ResultState.Loading -> showLoading(getString(R.string.msg_signing_up))
                is ResultState.Success -> {
                    hideLoading()
                    requireContext().showToast(message = "User has been created successfully")
                    // Example: confirming the call-verification dialog sets sendOtp to true, so
                    // success goes to OTP verification.
                    signupUiCallback.navigateTo(
                        if (sendOtp) MobileSignUpFragmentDirections.actionSignupToOtpVerification()
                        else MobileSignUpFragmentDirections.actionSignupToExoVerification()
                    )
                }
                is ResultState.Error -> {
                    requireContext().showAlertDialog(titleResId = R.string.title_error, message = it.exception.errorMessage)
                    hideLoading()
                }
                else -> {}
            }

        }

    }

    private fun popupVendorTypes() {

        val fragment = VendorTypeDialog.newInstance()
        // Only the chosen item's title is stored; the check in initView reads it through
        // vendorTypeFlow.
        fragment.callback = { vendorTypeFlow.value = it.title }
        try {
            val fm = baseActivity.supportFragmentManager
            // Pending transactions are run first, so this add is applied after any earlier queued
            // ones.
            fm.executePendingTransactions()
            fm.beginTransaction().also {
                it.add(fragment, "option_dialog")
                // Allowing state loss lets the commit go through even after the activity has saved
                // its state. Any exception in this block is swallowed, so no dialog appears.
                it.commitAllowingStateLoss()
            }
        } catch (e: Exception) { }

    }

}

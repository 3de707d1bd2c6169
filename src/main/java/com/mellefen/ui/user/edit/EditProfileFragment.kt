/*
 * Lets a driver review and edit their profile: personal details, current and permanent address,
 * languages, work preferences and duty timing. onViewCreated builds the interested-in chips from
 * WorkPreference.DRIVER_INTERESTED_IN, subscribes to the view model's driver details, state and
 * city lists, and wires the click handlers; onBindUserDetails fills the form once details arrive.
 * The state and city pickers share the states, cities, state and city fields, and picking a new
 * state resets the city. onClickSubmit validates fields in a fixed order, stops at the first
 * failure, and sends a ProfileUpdateRequest through viewModel.updateProfile.
 */
package com.mellefen.ui.user.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import com.mellefen.R
import com.mellefen.custom.DLDateValidator
import com.mellefen.databinding.FilterChipBinding
import com.mellefen.databinding.FragmentEditProfileBinding
import com.mellefen.extension.bindThumbnailImage
import com.mellefen.extension.handleApiErrorV2
import com.mellefen.extension.hideSoftInput
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.extension.setUpToolbar
import com.mellefen.extension.showToast
import com.mellefen.model.EMessageType
import com.mellefen.model.IdName
import com.mellefen.model.user.DriverDetail
import com.mellefen.model.user.WorkPreference
import com.mellefen.model.user.profile.ProfileUpdateRequest
import com.mellefen.mvvm.ResultState
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.chip.Chip
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@AndroidEntryPoint
class EditProfileFragment : Hilt_EditProfileFragment() {
    /**
     * Assigned in onCreateView; every other member reads it, so none of them may run before the
     * view exists.
     */
    lateinit var binding: FragmentEditProfileBinding
    private val viewModel by viewModels<EditProfileViewModel>()
    /**
     * Filled from viewModel.allStates; while it is empty, clicking the state field calls
     * fetchStates instead of opening the picker dialog.
     */
    val states = mutableListOf<IdName>()
    /**
     * Cleared whenever a new state is picked, so a city list from an earlier state is not offered
     * again; while empty, clicking the city field calls fetchCities.
     */
    val cities = mutableListOf<IdName>()
    /**
     * Set only in showAlertDialog; onBindUserDetails fills the state text but leaves this null, so
     * the city field opens only after a state is chosen in the dialog.
     */
    private var state: IdName? = null
    private var city: IdName? = null
    /**
     * Turns picker selections into text such as 1990-05-14. It uses UTC because MaterialDatePicker
     * reports the selected day as UTC midnight in milliseconds, and formatting that in a zone west
     * of UTC would show the previous day.
     */
    private val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentEditProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).setUpToolbar(binding.toolbar)

        // Populate choices in choice chip groups
        // 1. Interested in
        binding.chipGrpInterested.removeAllViews()
        // Uses the view's context so the inflated chips pick up the fragment's theme.
        val chipInflater = LayoutInflater.from(view.context)
        // Each map key becomes the chip's view id, and onClickSubmit looks checked ids up in the
        // same map to get the keys it sends, so keys must not clash within the group. For example,
        // key 3 gives a chip with id 3, and checking it sends that entry's key.
        WorkPreference.DRIVER_INTERESTED_IN.forEach { (k, v) ->
            val bnd = FilterChipBinding.inflate(chipInflater)
            bnd.root.id = k
            bnd.root.text = v.label
            binding.chipGrpInterested.addView(bnd.root)
        }

        // Success fills the form and Error shows an alert dialog with a retry handler; every other
        // state, such as loading, is ignored.
        viewModel.driverDetails.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResultState.Success -> {
                    onBindUserDetails(result.data)
                }
                is ResultState.Error -> {
                    handleApiErrorV2(result.exception, EMessageType.ALERT_DIALOG, retry = EditProfileFragmentOnViewCreatedClosure2x1(requireActivity()))
                }
                else -> {}

            }
        }

        // State
        viewModel.allStates.observe(viewLifecycleOwner) {
            // Setup adapter
            states.run {
                // Replaces the contents in place, so the state click handler, which reads this
                // same list, sees the new data.
                clear()
                addAll(it)
            }
            // Feeds the permanent-address state dropdown with the emitted list.
            val stateAdapter = EditProfileFragmentOnViewCreatedPermStateAdapterClosure3x1(it, requireContext())
            val editText = binding.tilPermState.editText as MaterialAutoCompleteTextView
            editText.apply {
                setAdapter(stateAdapter)
                // Writes the picked name back into the field; passing false to setText keeps the
                // change from filtering and reopening the dropdown.
                setOnItemClickListener { parent, _, position, _ ->
                    binding.tilPermState.hideSoftInput
                    setText((parent.getItemAtPosition(position) as? IdName)?.name, false)
                }
            }
        }

        // Cities
        viewModel.allCities.observe(viewLifecycleOwner) {
            // Setup adapter
            val cityAdapter = EditProfileFragmentOnViewCreatedPermCityAdapterClosure4x1(it, requireContext())
            val editText = binding.tilPermCity.editText as MaterialAutoCompleteTextView
            editText.apply {
                setAdapter(cityAdapter)
                setOnItemClickListener { parent, _, position, _ ->
                    binding.tilPermCity.hideSoftInput
                    setText((parent.getItemAtPosition(position) as? IdName)?.name, false)
                }
            }
        }

        // The date of birth is picked rather than typed: a click opens the date picker in
        // onClickDate.
        binding.tilDob.editText?.setOnClickListener(::onClickDate)
        binding.btnSubmit.setOnSafeClickListener {
            onClickSubmit()
        }

        // When checked, the permanent address matches the current one, so its group is hidden and
        // onClickSubmit reuses the current address without checking the permanent fields.
        binding.switchCurrentAddress.setOnCheckedChangeListener { _, isChecked ->
            binding.grpPermanentAddress.visibility = if (isChecked) View.GONE else View.VISIBLE
        }

        // The listener only fires on a change, so the initial switch state is applied here once;
        // onBindUserDetails later sets isChecked, which runs the listener.
        binding.grpPermanentAddress.visibility = if (binding.switchCurrentAddress.isChecked) View.GONE else View.VISIBLE

        binding.tilState.editText?.setOnSafeClickListener {
            it.hideSoftInput
            if (states.isEmpty()) {
                viewModel.fetchStates(EditProfileFragmentOnViewCreatedClosure8x1(this))
            } else {
                showAlertDialog("Select state", binding.tilState, states)
            }
        }

        binding.tilCity.editText?.setOnSafeClickListener {
            it.hideSoftInput
            // Local copy so the mutable property can be smart-cast to non-null and keeps its value
            // for the fetchCities call.
            val cState = state
            if (cState == null) {
                // Cities depend on the chosen state's id, so the click stops here with a prompt
                // while no state has been picked.
                baseActivity.showToast("Select State")
                return@setOnSafeClickListener
            }
            if (cities.isEmpty()) {
                viewModel.fetchCities(cState.id, EditProfileFragmentOnViewCreatedClosure9x1(this))
            } else {
                showAlertDialog("Select city", binding.tilCity, cities)
            }
        }

    }

    private fun onClickDate(view: View) {
        view.hideSoftInput
        // The validator is the picker's constraint and also supplies its initial selection through
        // timeInMillis.
        val dateValidator = DLDateValidator()
        val constraintBuilder = CalendarConstraints.Builder().setValidator(dateValidator)
        val datePicker = MaterialDatePicker.Builder.datePicker()
            .setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
            .setSelection(dateValidator.timeInMillis)
            .setCalendarConstraints(constraintBuilder.build())
            .build()
        datePicker.addOnPositiveButtonClickListener {
            // The listener gets the selection in milliseconds; for example, a selection of 0 is
            // written as 1970-01-01.
            val date = dateFormatter.format(Date(it))
            binding.tilDob.editText?.setText(String.format("%s", date))
        }
        // Shown on the activity's fragment manager, tagged with the picker's toString.
        datePicker.show(baseActivity.supportFragmentManager, datePicker.toString())
    }

    /**
     * Every layout gets the picked name as its text; its id then decides whether state or city is
     * also updated, and any other id changes neither.
     */
    fun showAlertDialog(title: String, textInputLayout: TextInputLayout, list: List<IdName>) {
        MaterialAlertDialogBuilder(baseActivity)
            .setTitle(title)
            .setItems(list.map { it.name }.toTypedArray()) { _, which ->
                val selectedItem = list[which]
                textInputLayout.editText?.setText(selectedItem.name)
                when (textInputLayout.id) {
                    R.id.til_state -> {
                        // A new state makes any earlier city invalid, so the city field, its text
                        // and the cached city list are all reset.
                        state = selectedItem
                        // Clear cities when selected new state
                        cities.clear()
                        city = null
                        binding.tilCity.editText?.setText(null)
                    }
                    R.id.til_city -> {
                        city = selectedItem
                    }
                }
            }
            .create()
            .show()
    }

    /**
     * Checks, in order, the father name, date of birth, current address, city, state and post
     * code, then the permanent fields when the switch is off, then languages, interests and duty
     * time. The first failure sets an error or shows a toast and returns without sending anything.
     * All errors are cleared first so a field that has been fixed loses its old message.
     */
    private fun onClickSubmit() {
        view.hideSoftInput
        binding.tilFatherName.error = null
        binding.tilDob.error = null
        binding.tilAddress.error = null
        binding.tilState.error = null
        binding.tilCity.error = null
        binding.tilPostCode.error = null

        // Get the inputted data
        val fatherName = binding.tilFatherName.editText?.text.toString().trimEnd()
        // Only trailing spaces are trimmed from text fields, so leading spaces stay in the value
        // that is sent.
        if (fatherName.isEmpty()) {
            binding.tilFatherName.error = "Please enter your father name"
            return
        }

        val dateOfBirth = binding.tilDob.editText?.text.toString().trimEnd()
        if (dateOfBirth.isEmpty()) {
            binding.tilDob.error =  "Select Date of birth"
            return
        }

        // Current
        val cAddress = binding.tilAddress.editText?.text.toString().trimEnd()
        if (cAddress.isEmpty()) {
            binding.tilAddress.error = getString(R.string.pls_fill_the_field)
            return
        }

        val cCity = binding.tilCity.editText?.text.toString().trimEnd()
        if (cCity.isEmpty()) {
            binding.tilCity.error = getString(R.string.pls_fill_the_field)
            return
        }

        val cState = binding.tilState.editText?.text.toString().trimEnd()
        if (cState.isEmpty()) {
            binding.tilState.error = getString(R.string.pls_fill_the_field)
            return
        }

        // Post codes are trimmed at both ends; for example, " 12345 " becomes "12345".
        val cPostCode = binding.tilPostCode.editText?.text.toString().trim()
        if (cPostCode.isEmpty()) {
            binding.tilPostCode.error = getString(R.string.pls_fill_the_field)
            return
        }

        val currentAddress = ProfileUpdateRequest.Address(
            line1 = cAddress,
            city = cCity,
            state = cState,
            postalCode = cPostCode
        )

        // Sent as-is; when true, the permanent address is the same Address object as the current
        // one.
        val isAddressSame = binding.switchCurrentAddress.isChecked
        val permAddress = if (isAddressSame) {
            currentAddress
        } else {
            // Permanent address
            binding.tilPermAddress.error = null
            // These errors are cleared only on this branch, because the hidden fields are not
            // validated when the addresses match.
            binding.tilPermState.error = null
            binding.tilPermCity.error = null
            binding.tilPermPostCode.error = null

            val pAddress = binding.tilPermAddress.editText?.text.toString().trimEnd()
            if (pAddress.isEmpty()) {
                binding.tilPermAddress.error = getString(R.string.pls_fill_the_field)
                return
            }

            val pCity = binding.tilPermCity.editText?.text.toString().trimEnd()
            if (pCity.isEmpty()) {
                binding.tilPermCity.error = getString(R.string.pls_fill_the_field)
                return
            }

            val pState = binding.tilPermState.editText?.text.toString().trimEnd()
            if (pState.isEmpty()) {
                binding.tilPermState.error = getString(R.string.pls_fill_the_field)
                return
            }

            val pPostCode = binding.tilPermPostCode.editText?.text.toString().trim()
            if (pPostCode.isEmpty()) {
                binding.tilPermPostCode.error = getString(R.string.pls_fill_the_field)
                return
            }
            ProfileUpdateRequest.Address(
                line1 = pAddress,
                city = pCity,
                state = pState,
                postalCode = pPostCode
            )
        }

        // The checked chips' visible labels are what get sent as the known languages.
        val languages = binding.chipGrpLanguage.checkedChipIds
            .map { id -> binding.chipGrpLanguage.findViewById<Chip>(id)!!.text.toString() }
        if (languages.isEmpty()) {
            requireContext().showToast("Please select at-least one language")
            return
        }

        val interestedIn = WorkPreference.DRIVER_INTERESTED_IN
        // Ids that are not keys in the map give an empty string and are filtered out, so only
        // chips built from DRIVER_INTERESTED_IN count.
        val workPreferences = binding.chipGrpInterested.checkedChipIds.map { id ->
                interestedIn[id]?.key ?: ""
            }.filter { it.isNotEmpty() }
        if (workPreferences.isEmpty()) {
            requireContext().showToast("Please select Interested in")
            return
        }

        // checkedChipId gives a single id and is View.NO_ID when no chip is checked.
        val dutyTimingsId = binding.chipGrpDutyTime.checkedChipId
        if (dutyTimingsId == View.NO_ID) {
            requireContext().showToast("Please select work timing")
            return
        }
        // The visible label of the checked chip is sent as the duty timing.
        val dutyTimings = binding.chipGrpDutyTime.findViewById<Chip>(dutyTimingsId)!!.text.toString()

        val payload = ProfileUpdateRequest(
            fatherName = fatherName,
            dateOfBirth = dateOfBirth,
            currentAddress = currentAddress,
            isAddressSame = isAddressSame,
            permanentAddress = permAddress,
            languagesKnown = languages,
            dutyTimings = dutyTimings,
            workingPreferences = workPreferences
        )

        // Loading shows a progress message, and both Error and Success hide it; only Success
        // closes the hosting activity.
        viewModel.updateProfile(payload) {
            when (it) {
                is ResultState.Loading -> {
                    showLoading("Updating Profile...")
                }
                is ResultState.Error -> {
                    handleApiErrorV2(it.exception, EMessageType.ALERT_DIALOG)
                    hideLoading()
                }
                is ResultState.Success -> {
                    hideLoading()
                    baseActivity.showToast("Profile Updated Successfully")
                    baseActivity.finish()
                }
            }
        }
    }

    /**
     * Posting defers binding to the root's message queue; since the runnable can run after the
     * view is destroyed, it checks view first.
     */
    private fun onBindUserDetails(details: DriverDetail) {
        binding.root.post {
            // Skip if the view has been destroyed in the meantime
            if (view == null) return@post

            binding.imgUser.bindThumbnailImage(
                thumbnailUrl = details.photo,
                requestOptions = RequestOptions().centerCrop()
                    .placeholder(R.drawable.ic_avatar) //Profile Image
                    .error(R.drawable.ic_avatar)
            )
            binding.textUserName.text = details.name
            // Joins the operating city and phone number; for example, X and Y become "X - Y".
            binding.textOperatingCity.text = String.format(
                "%s - %s",
                details.operatingCity,
                details.phoneNumber
            )

            binding.tilFatherName.editText!!.setText(details.fatherName)

            binding.tilDob.run {
                // The field is shown only when no date is on record, but it is filled either way.
                visibility = if (details.dateOfBirth.isNullOrEmpty()) View.VISIBLE else View.GONE
                editText!!.setText(details.dateOfBirth)
            }

            val currentAddressDetails = details.currentAddressDetails
            binding.tilAddress.editText?.setText(currentAddressDetails?.line1)
            binding.tilCity.editText?.setText(currentAddressDetails?.city)
            binding.tilState.editText?.setText(currentAddressDetails?.state)
            binding.tilPostCode.editText?.setText(currentAddressDetails?.postalCode)

            // Setting this runs the switch listener, so the permanent group's visibility follows
            // the stored flag.
            binding.switchCurrentAddress.isChecked = details.isAddressSame == true

            val permanentAddressDetails = details.permanentAddressDetails
            binding.tilPermAddress.editText?.setText(permanentAddressDetails?.line1)
            binding.tilPermCity.editText?.setText(permanentAddressDetails?.city)
            binding.tilPermState.editText?.setText(permanentAddressDetails?.state)
            binding.tilPermPostCode.editText?.setText(permanentAddressDetails?.postalCode)

            // A chip is checked only if its label matches one of the known languages, ignoring
            // case; for example, "english" checks a chip labelled "English".
            if (!details.languagesKnown.isNullOrEmpty()) {
                // Compare case-insensitively
                with(binding.chipGrpLanguage) {
                    for(i in 0 until this.childCount) {
                        val chip = getChildAt(i)
                        if (chip is Chip) {
                            val label = chip.text.toString()
                            chip.isChecked = details.languagesKnown?.any { it.equals(label, true) } == true
                        }
                    }
                }
            }

            // Stored preferences are matched against the chip labels, which are the map entries'
            // labels, while onClickSubmit sends the map's keys.
            if (details.workingPreferences.isNullOrEmpty().not()) {
                // Compare case-insensitively
                with(binding.chipGrpInterested) {
                    for(i in 0 until this.childCount) {
                        val chip = getChildAt(i)
                        if (chip is Chip) {
                            val label = chip.text.toString()
                            chip.isChecked = details.workingPreferences?.any { it.equals(label, true) } == true
                        }
                    }
                }
            }

            // Mark checked timing
            with(binding.chipGrpDutyTime) {
                // Null dutyTimings matches no label, so every chip is left unchecked.
                for(i in 0 until this.childCount) {
                    val chip = getChildAt(i)
                    if (chip is Chip) {
                        val label = chip.text.toString()
                        chip.isChecked = details.dutyTimings.equals(label, true)
                    }
                }
            }
        }

    }
}

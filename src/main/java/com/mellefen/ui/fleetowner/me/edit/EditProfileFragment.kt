/*
 * Shows and submits the user's profile-edit form. Chips are built from
 * `WorkPreference.VENDOR_WORK_PREFERENCES`, and `viewModel.fetchFoDetails()` is called last. Its
 * result comes back through `foDetails`, which fills the form in `onBindUserDetails`. The current
 * state and city are picked from dialogs that `showAlertDialog` builds from the cached `states`
 * and `cities` lists. The permanent state and city use autocomplete adapters fed by `allStates`
 * and `allCities`. `onClickSubmit` checks fields in a fixed order, stops at the first empty one
 * and builds a `ProfileUpdateRequest`; on success the activity is closed.
 */
package com.mellefen.ui.fleetowner.me.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.forEach
import androidx.fragment.app.viewModels
import com.mellefen.R
import com.mellefen.custom.DLDateValidator
import com.mellefen.databinding.FilterChipBinding
import com.mellefen.databinding.FragmentFoEditProfileBinding
import com.mellefen.extension.bindThumbnailImage
import com.mellefen.extension.disableCopyPaste
import com.mellefen.extension.getHideSoftInput
import com.mellefen.extension.handleApiErrorV2
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.extension.setUpToolbar
import com.mellefen.extension.showToast
import com.mellefen.model.EMessageType
import com.mellefen.model.IdName
import com.mellefen.model.user.WorkPreference
import com.mellefen.model.user.fleetowner.FleetOwnerDetail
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
     * Assigned in `onCreateView`, so any use before that throws.
     */
    internal lateinit var binding: FragmentFoEditProfileBinding

    private val viewModel: EditProfileViewModel by viewModels()
    /**
     * Cache for the state pickers, refilled from `allStates`. While it is empty, a tap on the
     * state field fetches instead of opening the dialog.
     */
    internal val states: MutableList<IdName> = mutableListOf()
    /**
     * Cached cities for the chosen state. Cleared when a new state is picked, so the next city tap
     * fetches again.
     */
    internal val cities: MutableList<IdName> = mutableListOf()

    /**
     * `MaterialDatePicker` reports its selection as UTC milliseconds at midnight, so formatting in
     * UTC keeps the chosen day. For example, selection 0 gives "1970-01-01", while a zone west of
     * UTC would give the previous day.
     */
    private val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    /**
     * Set only by picking from the state dialog. Text bound from a loaded profile does not set it,
     * so the city field stays locked until a state is picked.
     */
    private var state: IdName? = null
    private var city: IdName? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentFoEditProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).setUpToolbar(binding.toolbar)

        // Each chip's id is the map key, which lets `onClickSubmit` look a checked chip back up by
        // id.
        binding.chipGrpInterested.removeAllViews()
        val inflater = LayoutInflater.from(view.context)
        WorkPreference.VENDOR_WORK_PREFERENCES.forEach {
            val chip = FilterChipBinding.inflate(inflater).root
            chip.id = it.key
            chip.text = it.value.label
            binding.chipGrpInterested.addView(chip)
        }
        val dobEditText = binding.tilDob.editText!!
        dobEditText.disableCopyPaste()
        // Tapping the field opens the picker; with copy and paste disabled, text comes in only
        // through the picker.
        dobEditText.setOnClickListener(::onClickDate)
        binding.btnSubmit.setOnSafeClickListener { onClickSubmit() }

        // When checked, the permanent address is hidden and `onClickSubmit` reuses the current
        // address for it. The next line applies the switch's initial state, because the listener
        // fires only on later changes.
        binding.switchCurrentAddress.setOnCheckedChangeListener { _, isChecked ->
            binding.grpPermanentAddress.visibility = if (isChecked) View.GONE else View.VISIBLE
        }
        binding.grpPermanentAddress.visibility =
            if (binding.switchCurrentAddress.isChecked) View.GONE else View.VISIBLE

        // Success binds the profile; Error shows an alert dialog with a retry action; Loading
        // shows a progress message.
        viewModel.foDetails.observe(viewLifecycleOwner) {
            if (it is ResultState.Success) {
                hideLoading()
                onBindUserDetails(it.data)
            } else if (it is ResultState.Error) {
                hideLoading()
                handleApiErrorV2(
                    exception = it.exception,
                    messageType = EMessageType.ALERT_DIALOG,
                    retry = EditProfileFragmentOnViewCreatedClosure5x1(requireActivity())
                )
            } else if (it is ResultState.Loading) {
                showLoading("Fetching Profile...")
            }
        }

        // Refills `states`, so the current-state dialog also reuses this list. The list also feeds
        // the permanent-state autocomplete.
        viewModel.allStates.observe(viewLifecycleOwner) { list ->
            states.clear()
            states.addAll(list)
            val adapter = EditProfileFragmentOnViewCreatedPermStateAdapterClosure6x1(list, requireContext())
            val autoCompletesState =
                binding.tilPermState.editText as MaterialAutoCompleteTextView
            autoCompletesState.setAdapter(adapter)
            // Writes back only the picked item's name. Passing `false` stops the autocomplete from
            // filtering and reopening its dropdown.
            autoCompletesState.onItemClickListener =
                AdapterView.OnItemClickListener { parent, _, position, _ ->
                    binding.tilPermState.getHideSoftInput()
                    autoCompletesState.setText(
                        (parent.getItemAtPosition(position) as? IdName)?.name,
                        false
                    )
                }
        }

        // Unlike states, these cities are not stored in `cities`; they feed only the
        // permanent-city autocomplete.
        viewModel.allCities.observe(viewLifecycleOwner) { list ->
            val adapter = EditProfileFragmentOnViewCreatedPermCityAdapterClosure7x1(list, requireContext())
            val autoCompletesCity = binding.tilPermCity.editText as MaterialAutoCompleteTextView
            autoCompletesCity.setAdapter(adapter)

            autoCompletesCity.onItemClickListener =
                AdapterView.OnItemClickListener { parent, _, position, _ ->
                    binding.tilPermCity.getHideSoftInput()
                    autoCompletesCity.setText(
                        (parent.getItemAtPosition(position) as? IdName)?.name,
                        false
                    )
                }
        }

        binding.tilState.editText?.setOnSafeClickListener {
            it.getHideSoftInput()
            if (states.isEmpty()) {
                viewModel.fetchStates(EditProfileFragmentOnViewCreatedClosure8x1(this))
            } else {
                showAlertDialog("Select state", binding.tilState, states)
            }
        }

        binding.tilCity.editText?.setOnSafeClickListener {
            it.getHideSoftInput()
            // Local copy of the nullable property, so the null check smart-casts and `state.id`
            // can be read below.
            val state = state
            if (state == null) {
                baseActivity.showToast("Select State")
                return@setOnSafeClickListener
            }
            if (cities.isEmpty()) {
                viewModel.fetchCities(state.id, EditProfileFragmentOnViewCreatedClosure9x1(this))
            } else {
                showAlertDialog("Select city", binding.tilCity, cities)
            }
        }

        viewModel.fetchFoDetails()
    }

    /**
     * The validator decides which dates can be picked, and the picker opens at its `timeInMillis`.
     * A positive click writes the date as yyyy-MM-dd into the date-of-birth field.
     */
    private fun onClickDate(view: View) {
        view.getHideSoftInput()
        val validator = DLDateValidator()
        val constraintsBuilder =
            CalendarConstraints.Builder()
                .setValidator(validator)
        val datePicker = MaterialDatePicker.Builder.datePicker()
            .setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
            .setSelection(validator.timeInMillis)
            .setCalendarConstraints(constraintsBuilder.build())
            .build()
        datePicker.addOnPositiveButtonClickListener {
            val date = dateFormatter.format(Date(it))
            binding.tilDob.editText?.setText(String.format("%s", date))
        }
        datePicker.show(baseActivity.supportFragmentManager, datePicker.toString())
    }

    /**
     * Fills `textInputLayout` with the picked name. It also records the item in `city` or `state`,
     * chosen by the layout's id; any other id only gets its text set. Picking a state drops the
     * cached cities and the chosen city, so the city list is fetched again for the new state.
     */
    internal fun showAlertDialog(
        title: String,
        textInputLayout: TextInputLayout,
        list: List<IdName>
    ) {
        MaterialAlertDialogBuilder(baseActivity)
            .setTitle(title)
            .setItems(list.map { it.name }.toTypedArray()) { _, which ->
                val item = list[which]
                textInputLayout.editText?.setText(item.name)
                when (textInputLayout.id) {
                    R.id.til_city -> city = item
                    R.id.til_state -> {
                        state = item
                        cities.clear()
                        city = null
                        binding.tilCity.editText?.setText(null)
                    }
                }
            }.create().show()
    }

    /**
     * All visible errors are cleared first. Each field is then checked in screen order, and the
     * method returns at the first empty one, so only one error shows at a time. Blank input such
     * as "   " trims to empty and fails. Post codes are trimmed on both ends; other fields only at
     * the end.
     */
    private fun onClickSubmit() {
        view.getHideSoftInput()

        binding.tilFatherName.error = null
        binding.tilDob.error = null
        binding.tilAddress.error = null
        binding.tilState.error = null
        binding.tilCity.error = null
        binding.tilPostCode.error = null

        val fatherName = binding.tilFatherName.editText?.text.toString().trimEnd()
        if (fatherName.isEmpty()) {
            binding.tilFatherName.error = "Please enter your father name"
            return
        }
        val dob = binding.tilDob.editText?.text.toString().trimEnd()
        if (dob.isEmpty()) {
            binding.tilDob.error = "Select Date of birth"
            return
        }
        val line1 = binding.tilAddress.editText?.text.toString().trimEnd()
        if (line1.isEmpty()) {
            binding.tilAddress.error = getString(R.string.pls_fill_the_field)
            return
        }
        val city = binding.tilCity.editText?.text.toString().trimEnd()
        if (city.isEmpty()) {
            binding.tilCity.error = getString(R.string.pls_fill_the_field)
            return
        }
        val state = binding.tilState.editText?.text.toString().trimEnd()
        if (state.isEmpty()) {
            binding.tilState.error = getString(R.string.pls_fill_the_field)
            return
        }

        val pinCode = binding.tilPostCode.editText?.text.toString().trim()
        if (pinCode.isEmpty()) {
            binding.tilPostCode.error = getString(R.string.pls_fill_the_field)
            return
        }

        val address =
            ProfileUpdateRequest.Address(line1 = line1, city = city, state = state, postalCode = pinCode)
        // The permanent fields are checked only when the switch is off; otherwise the current
        // address is sent twice, with `isAddressSame` set to true.
        val permanentAddress =
            if (binding.switchCurrentAddress.isChecked) {
                address
            } else {
                binding.tilPermAddress.error = null
                binding.tilPermState.error = null
                binding.tilPermCity.error = null
                binding.tilPermPostCode.error = null

                val permLine1 = binding.tilPermAddress.editText?.text.toString().trimEnd()
                if (permLine1.isEmpty()) {
                    binding.tilPermAddress.error = getString(R.string.pls_fill_the_field)
                    return
                }
                val permCity = binding.tilPermCity.editText?.text.toString().trimEnd()
                if (permCity.isEmpty()) {
                    binding.tilPermCity.error = getString(R.string.pls_fill_the_field)
                    return
                }
                val permState = binding.tilPermState.editText?.text.toString().trimEnd()
                if (permState.isEmpty()) {
                    binding.tilPermState.error = getString(R.string.pls_fill_the_field)
                    return
                }

                val permPinCode = binding.tilPermPostCode.editText?.text.toString().trim()
                if (permPinCode.isEmpty()) {
                    binding.tilPermPostCode.error = getString(R.string.pls_fill_the_field)
                    return
                }
                ProfileUpdateRequest.Address(
                    line1 = permLine1,
                    city = permCity,
                    state = permState,
                    postalCode = permPinCode
                )
            }

        val workingPreference = WorkPreference.VENDOR_WORK_PREFERENCES
        val checkedChipIds = binding.chipGrpInterested.checkedChipIds
        // Each checked chip id is mapped back through the preference map. Ids with no entry, or
        // with an empty key, are dropped, so at least one valid preference is required.
        val checkedPreferences = checkedChipIds.map { id ->
            workingPreference[id]?.key.orEmpty()
        }.filter { it.isNotEmpty() }

        if (checkedPreferences.isEmpty()) {
            requireContext().showToast("Please select Work Preferences")
            return
        }

        viewModel.updateProfile(
            ProfileUpdateRequest(
                fatherName = fatherName,
                dateOfBirth = dob,
                currentAddress = address,
                isAddressSame = binding.switchCurrentAddress.isChecked,
                permanentAddress = permanentAddress,
                workingPreferences = checkedPreferences
            )
        ) {
            if (it is ResultState.Success) {
                hideLoading()
                baseActivity.showToast("Profile Updated Successfully")
                baseActivity.finish()
            } else if (it is ResultState.Error) {
                handleApiErrorV2(exception = it.exception, messageType = EMessageType.ALERT_DIALOG)
                hideLoading()
            } else if (it is ResultState.Loading) {
                showLoading("Updating Profile...")
            }
        }
    }

    /**
     * Fills every form field from the loaded profile. A missing address leaves its fields set to
     * null text.
     */
    private fun onBindUserDetails(detail: FleetOwnerDetail) {
        // Posted to run after the current layout pass. The null check skips binding if the
        // fragment's view has been destroyed before the runnable runs.
        binding.root.post {
            if (view == null) {
                return@post
            }
            binding.imgUser.bindThumbnailImage(
                detail.photo, RequestOptions().centerCrop()
                    .placeholder(R.drawable.ic_avatar).error(R.drawable.ic_avatar)
            )
            binding.textUserName.text = detail.name
            binding.textOperatingCity.text = detail.phoneNumber
            binding.tilFatherName.editText!!.setText(detail.fatherName)
            // The date of birth field is shown only while none is on file
            binding.tilDob.visibility =
                if (detail.dateOfBirth.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.tilDob.editText!!.setText(detail.dateOfBirth)

            val address = detail.currentAddress
            binding.tilAddress.editText?.setText(address?.line1)
            binding.tilCity.editText?.setText(address?.city)
            binding.tilState.editText?.setText(address?.state)
            binding.tilPostCode.editText?.setText(address?.postalCode)

            // bind permanent address
            binding.switchCurrentAddress.isChecked = detail.isAddressSame == true
            val permanentAddress = detail.permanentAddress
            binding.tilPermAddress.editText?.setText(permanentAddress?.line1)
            binding.tilPermCity.editText?.setText(permanentAddress?.city)
            binding.tilPermState.editText?.setText(permanentAddress?.state)
            binding.tilPermPostCode.editText?.setText(permanentAddress?.postalCode)

            val workingPreferences = detail.workingPreferences
            // Chips are matched on their label text, ignoring case. With no saved preferences, the
            // chips keep their current checked state.
            if (!workingPreferences.isNullOrEmpty()) {
                binding.chipGrpInterested.forEach {
                    if (it is Chip) {
                        val text = it.text.toString()
                        it.isChecked = workingPreferences.any { preference ->
                            preference.equals(text, true)
                        }
                    }
                }
            }
        }
    }
}

/*
 * Shows the user's bank account details. On view creation it asks the view model to fetch them,
 * then observes the result and either binds the account card or handles the error. On success the
 * masked number, status badge, status info text and the add/edit button are set from the status,
 * the fleet-owner flag and the edit permission. For a 400 error the JSON body decides between a
 * no-permission hint, the add button, or closing the activity. The bankAccountDetail field keeps
 * the last bound record, so the button can tell the add screen whether an account already exists.
 */
package com.mellefen.ui.bank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.mellefen.R
import com.mellefen.clevertap.CleverTapHelper
import com.mellefen.databinding.FragmentBankAccountBinding
import com.mellefen.exception.ApiServiceException
import com.mellefen.extension.getCompatColor
import com.mellefen.extension.handleApiErrorV2
import com.mellefen.extension.maskString
import com.mellefen.extension.safeNavigate
import com.mellefen.extension.setUpToolbar
import com.mellefen.model.EMessageType
import com.mellefen.model.bank.BankAccountDetail
import com.mellefen.mvvm.ResultState
import com.mellefen.utilities.convertToString
import com.google.android.material.color.MaterialColors
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class BankAccountFragment : Hilt_BankAccountFragment() {

    private lateinit var binding: FragmentBankAccountBinding
    /**
     * activityViewModels scopes the view model to the host activity, so its LiveData and fetched
     * state outlive this fragment's view and are shared with other fragments of that activity.
     */
    private val viewModel: BankAccountViewModel by activityViewModels()
    /**
     * Null until the first successful bind and reset to null on any error, so the button's
     * navigation flag reflects only data currently on screen.
     */
    private var bankAccountDetail: BankAccountDetail? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBankAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so coming back to this screen refetches instead of showing
        // stale details.
        viewModel.fetchBankAccountDetails()

        (requireActivity() as AppCompatActivity).setUpToolbar(binding.toolbar)

        CleverTapHelper.pushEvent(requireActivity().application, "bank_account_viewed")

        // The hint is filled only after updatePermissionMessage is called from the 400 error path.
        // SPANNABLE keeps any spans in the message.
        viewModel.hintPermission.observe(viewLifecycleOwner) { hintPermission ->
            binding.labelNoPermission.setText(
                hintPermission,
                TextView.BufferType.SPANNABLE
            )
        }

        binding.fabAddAccount.apply {
            setText(R.string.title_add_bank_account)
            icon = AppCompatResources.getDrawable(context, R.drawable.ic_outline_edit_24)
            setOnClickListener {
                // The argument is true only when an account has been bound, letting the next
                // screen choose between adding and editing.
                findNavController().safeNavigate(
                    BankAccountFragmentDirections
                        .actionFragmentBankAccountToAddAccount(
                            bankAccountDetail != null
                        )
                )
            }
        }

        binding.chipRefresh.setOnClickListener {
            viewModel.fetchBankAccountDetails()
        }

        // Loading and any other states fall to the empty else branch and leave the views as they
        // are.
        viewModel.bankAccountDetails.observe(viewLifecycleOwner) { bankAccountDetailsResult ->
            when (bankAccountDetailsResult) {
                is ResultState.Success -> {
                    bankAccountDetailsResult.data
                        .let(::onBindData)
                }
                is ResultState.Error -> {
                    bankAccountDetail = null
                    bankAccountDetailsResult.exception.let(::handleBankAccountError)
                }
                else -> {}
            }
        }
    }

    private fun handleBankAccountError(exception: ApiServiceException) {
        // Only a 400 is read as a structured answer about account access. Every other status goes
        // to the generic error sheet.
        if (exception.statusCode == 400) {
            val jsonObject = try {
                // A null body becomes an empty object, and unparsable text yields a null object.
                // Both end with hasFleetOwner null.
                JSONObject(exception.errorBody ?: "{}")
            } catch (e: Exception) {
                null
            }
            // takeIf returns null when a key is absent, so a missing flag is kept apart from an
            // explicit false.
            val hasFleetOwner = jsonObject?.takeIf { it.has("has_fleet_owner") }?.getBoolean("has_fleet_owner")
            val fleetOwnerName = jsonObject?.takeIf { it.has("fleet_owner_name") }?.getString("fleet_owner_name")

            binding.cvBankDetail.visibility = View.INVISIBLE
            binding.imgBankPh.visibility = View.VISIBLE

            // There are three outcomes. True shows the owner-specific hint and hides the button.
            // False offers adding an account. Null, from a missing key or unreadable body, closes
            // the activity.
            if(hasFleetOwner == true) {
                viewModel.updatePermissionMessage(fleetOwnerName)
                binding.fabAddAccount.visibility = View.GONE
                binding.labelNoPermission.visibility = View.VISIBLE
            } else if (hasFleetOwner == false) {
                binding.fabAddAccount.visibility = View.VISIBLE
                binding.labelNoPermission.visibility = View.GONE
            } else if (hasFleetOwner == null) {
                requireActivity().finish()
            }

        } else {
            // The activity is captured now, so the dialog callback does not need requireActivity
            // later, which throws once the fragment is detached.
            val activity = requireActivity()
            handleApiErrorV2(
                exception,
                EMessageType.BOTTOM_SHEET_DIALOG,
                retry = { activity.finish() }
            )
        }
    }

    /**
     * with() makes the detail's properties readable without a prefix. The qualified this is needed
     * because the parameter shadows the field of the same name.
     */
    private fun onBindData(bankAccountDetail: BankAccountDetail) = with(bankAccountDetail) {
        this@BankAccountFragment.bankAccountDetail = bankAccountDetail
        // A null flag counts as no fleet owner.
        val hasFleetOwner = hasFleetOwner == true
        binding.apply {
            textBankName.text = bankName
            textAccName.text = accountName
            val accountNumber = accountNumber
            // Mask all but the last four digits of longer account numbers
            textAccNum.text = if (!accountNumber.isNullOrEmpty() && accountNumber.length > 5) {
                accountNumber.maskString(0, accountNumber.length - 4)
            } else {
                accountNumber
            }
            textIfscCode.text = ifscCode
            cvBankDetail.visibility = View.VISIBLE

            // These are the default visibilities. The status branches below may override the
            // button's.
            labelNoPermission.visibility = if (hasFleetOwner) View.VISIBLE else View.GONE
            fabAddAccount.visibility = if (!hasFleetOwner) View.VISIBLE else View.GONE

            // Status matching ignores case, so "PENDING" and "Pending" take the same branch.
            val statusPending = status.equals("pending", true)

            // The refresh chip appears only while verification is pending, except for the
            // unknown-status branch, which forces it back on.
            chipRefresh.visibility = if (statusPending) View.VISIBLE else View.GONE
            when {
                statusPending -> {
                    textStatusInfo.apply {
                        visibility = View.VISIBLE
                        text = getString(R.string.msg_bank_acc_pending)
                        setTextColor(context.getCompatColor(R.color.subtitle_2_text_color))
                    }
                    val color = requireContext().getCompatColor(R.color.in_progress_color)

                    // While pending, the button is hidden whatever the fleet-owner flag is.
                    fabAddAccount.visibility = View.GONE

                    textStatus.apply {
                        this.text = getString(R.string.label_pending)
                        this.setTextColor(color)
                        this.setBackgroundTintColor(color)
                    }
                }
                // For a failure the button keeps the visibility from the default rule and is only
                // relabelled. The server's message is shown in the theme's error colour.
                status.equals("failed", true) ||
                        status.equals("failure", true) -> {
                    textStatusInfo.apply {
                        visibility = View.VISIBLE
                        text = message
                        setTextColor(MaterialColors.getColor(this, com.razorpay.R.attr.colorError))
                    }
                    val color = requireContext().getCompatColor(R.color.rejected_color)

                    fabAddAccount.setText(R.string.label_update_account)

                    textStatus.apply {
                        this.text = getString(R.string.label_rejected)
                        this.setTextColor(color)
                        this.setBackgroundTintColor(color)
                    }
                }
                status.equals("success", true) -> {
                    fabAddAccount.setText(R.string.label_change_account)
                    // The timestamp is parsed without a zone, so it is read in the device's
                    // default time zone. A null or unparsable value sends the message to the
                    // no-date text.
                    val date: Date? = lastUpdatedAt?.let {
                        try {
                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).parse(it)
                        } catch (e: Exception) {
                            null
                        }
                    }
                    val message = date?.let {
                        val currentDate = Calendar.getInstance().time
                        // toDays truncates, so 47 hours count as 1 day. If 1 day has passed, the
                        // remaining count is NON_EDITABLE_DAYS - 1. Once more days than the limit
                        // have passed, it is clamped to 0.
                        val diff = currentDate.time - it.time
                        val diffDays = TimeUnit.MILLISECONDS.toDays(diff)
                        getString(
                            R.string.msg_bank_acc_non_edit_with_date,
                            it.time.convertToString("dd MMM yyyy"),
                            BankAccountDetail.NON_EDITABLE_DAYS,
                            if (diffDays > BankAccountDetail.NON_EDITABLE_DAYS) 0L
                            else BankAccountDetail.NON_EDITABLE_DAYS - diffDays
                        )
                    } ?: getString(
                        R.string.msg_bank_acc_non_edit_without_date,
                        BankAccountDetail.NON_EDITABLE_DAYS
                    )
                    textStatusInfo.apply {
                        text = message
                        // The lock notice appears only when editing is not allowed. A null canEdit
                        // counts as not editable.
                        visibility = if (canEdit == true) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                        setTextColor(context.getCompatColor(R.color.subtitle_2_text_color))
                    }
                    // A verified account can be changed only when there is no fleet owner and
                    // editing is allowed. This overrides the default set earlier.
                    fabAddAccount.visibility =
                        if (!hasFleetOwner && canEdit == true) View.VISIBLE else View.GONE

                    val color = requireContext().getCompatColor(R.color.success_color)

                    textStatus.apply {
                        text = getString(R.string.label_verified)
                        this.setTextColor(color)
                        this.setBackgroundTintColor(color)
                    }
                }
                else -> {
                    // An unrecognised or null status hides the card and the button and leaves only
                    // the refresh chip, so the user can refetch.
                    textStatusInfo.apply {
                        visibility = View.VISIBLE
                        text = context.getString(R.string.label_status_not_found)
                        setTextColor(context.getCompatColor(R.color.subtitle_2_text_color))
                    }

                    cvBankDetail.visibility = View.GONE
                    fabAddAccount.visibility = View.GONE
                    chipRefresh.visibility = View.VISIBLE
                }
            }
        }
    }
}

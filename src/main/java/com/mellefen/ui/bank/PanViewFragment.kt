/*
 * Shows the user's PAN document state, or a no-permission notice, depending on the kind of user
 * loaded. The user-details observer runs first. On success, a fleet owner, or a driver with no
 * fleet owner, triggers a PAN document fetch and gets a document observer. That observer passes
 * each successful result to bindDocumentData. There it either navigates to the bank account screen
 * or fills the document layout.
 */
package com.mellefen.ui.bank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.mellefen.R
import com.mellefen.databinding.FragmentPanViewBinding
import com.mellefen.extension.getCompatColor
import com.mellefen.extension.getSpannableText
import com.mellefen.extension.handleApiErrorV2
import com.mellefen.extension.safeNavigate
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.model.EMessageType
import com.mellefen.model.user.UserDetail
import com.mellefen.model.user.verification.DocumentModel
import com.mellefen.mvvm.ResultState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PanViewFragment : Hilt_PanViewFragment() {

    private lateinit var binding: FragmentPanViewBinding
    /**
     * Scoped to the activity, so its LiveData may already hold a value from another fragment and
     * deliver it as soon as it is observed.
     */
    private val viewModel: BankAccountViewModel by activityViewModels()
    /**
     * Holds the latest successful user detail, set just before the type check that decides what
     * the screen shows.
     */
    private var userDetail: UserDetail? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentPanViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnBack.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        // Re-fetching user details makes the observer below run again on success, which fetches
        // the PAN document again.
        binding.btnRefresh.setOnSafeClickListener {
           viewModel.fetchUserDetails()
        }


        viewModel.userDetails.observe(viewLifecycleOwner) {
            when (it) {
                is ResultState.Error -> handleApiErrorV2(it.exception, EMessageType.BOTTOM_SHEET_DIALOG, retry = requireActivity()::finish)
                is ResultState.Loading -> {}
                is ResultState.Success -> {
                    this.userDetail = it.data

                    // Any user type other than Driver or FleetOwner leaves the screen without
                    // document content.
                    when(userDetail){
                        is UserDetail.Driver -> {
                            // An explicit cast is needed because userDetail is a mutable property,
                            // so the compiler cannot smart-cast it.
                            val driver = (userDetail as UserDetail.Driver).driver
                            val fleetOwner = driver.ownerData

                            // A driver attached to a fleet owner cannot view the PAN details
                            if (fleetOwner != null) {
                               val driverName = driver.name
                                // When the owner has no name, the lowercased fleet owner title
                                // fills that place in the message.
                                val fleetOwnerName = fleetOwner.name ?: getString(R.string.title_fleet_owner).lowercase()

                                val text = getString(R.string.label_no_permission_to_check, driverName, fleetOwnerName)

                                binding.labelNoPermission.isVisible = true

                                // The parenthesised driver name is passed along with the full text
                                // so the helper can build the spannable from both.
                                binding.labelNoPermission.setText(requireContext().getSpannableText(text, "($driverName)"), TextView.BufferType.SPANNABLE)
                            }else{
                                viewModel.fetchPanDocument()
                                initPanObserver()
                            }
                        }
                        is UserDetail.FleetOwner -> {
                            viewModel.fetchPanDocument()
                            initPanObserver()
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    private fun initPanObserver(){
        // Each successful user-details result calls this again, so earlier observers are removed
        // first to keep a single observer and avoid binding the same document more than once.
        viewModel.panDocument.removeObservers(viewLifecycleOwner)
        viewModel.panDocument.observe(viewLifecycleOwner){
            when (it) {
                is ResultState.Error -> handleApiErrorV2(it.exception, EMessageType.BOTTOM_SHEET_DIALOG,   retry =  requireActivity()::finish)
                is ResultState.Loading -> {

                }
                is ResultState.Success -> bindDocumentData(it.data)
            }
        }
    }

    private fun bindDocumentData(documentModel: DocumentModel) {
        val status = documentModel.status

        // Both checks ignore case; for example, status "ACTIVE" with stage "completed" navigates
        // away and binds nothing. Status "active" with any other stage matches neither branch
        // below, so only the title, hint and button listener are set.
        if (status.equals("active", ignoreCase = true) && documentModel.stage.equals("Completed", ignoreCase = true)) {
            findNavController().safeNavigate(PanViewFragmentDirections.actionFragmentPanViewToBankAccount())
            return
        }

        binding.layoutDocument.isVisible = true
        binding.toolbarTitle.text = documentModel.name

        val hintText = documentModel.instructionHeading

        binding.textHint.apply {
            // Hidden when the heading is null or empty.
            isVisible = !hintText.isNullOrEmpty()
            text = hintText
        }

        binding.btnPan.setOnClickListener {
            // The current document model is handed to the add-document screen.
            findNavController().safeNavigate(PanViewFragmentDirections.actionFragmentToAddPanDocument(documentModel))
        }

        when {
            // A null or empty status, or Rejected, inactive or Expired, all lead to the upload
            // state.
            status.isNullOrEmpty() || documentModel.status.equals("Rejected", ignoreCase = true)
                    || documentModel.status.equals("inactive", ignoreCase = true)
                    || documentModel.status.equals("Expired", ignoreCase = true) -> {
                binding.textStage.isVisible = false
                binding.btnPan.text = "Upload PAN"
                binding.btnPan.isVisible = true

                // Only a rejection shows the server's message, with a fallback string when it is
                // null. The other statuses in this branch show the get-started text.
                if (documentModel.status.equals("Rejected", ignoreCase = true)) {
                    binding.textStatus.apply {
                       val message = documentModel.rejectionMessage
                        text = message ?: context.getString(R.string.rejected)
                        setTextColor(requireContext().getCompatColor(R.color.rejected_color))
                    }
                }else{
                    binding.textStatus.apply {
                        text = context.getString(R.string.get_start)
                        setTextColor(requireContext().getCompatColor(R.color.subtitle_2_text_color))
                    }
                }
            }

            // The second argument is ignoreCase, so any casing of verification_pending matches.
            status.equals("verification_pending", true) -> {
                binding.textStage.apply {
                    text = documentModel.stage
                    // The stage label is hidden when the stage is null or empty.
                    isVisible = !documentModel.stage.isNullOrEmpty()
                }

                // A null flag counts as false, which hides the button.
                if (documentModel.isManualAttempt == true) {
                    binding.btnPan.text = "Update PAN number"
                    binding.btnPan.isVisible = true
                } else {
                    binding.btnPan.isVisible = false
                }

                binding.textStatus.apply {
                    isVisible = true
                    text = context.getString(R.string.verification_pending)
                    setTextColor(requireContext().getCompatColor(R.color.progress_color))
                }
            }
        }
    }
}

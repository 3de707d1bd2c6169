package com.mellefen.ui.signup.document

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.mellefen.databinding.FragmentObDocumentsBinding
import com.mellefen.extension.safeNavigate
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.extension.setUpToolbar
import com.mellefen.model.user.UserDetail
import com.mellefen.model.user.verification.DocumentModel
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.activity.DriverHomeActivity
import com.mellefen.ui.mydocument.MyDocumentViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class ObDocumentsFragment : Hilt_ObDocumentsFragment() {

    private lateinit var binding: FragmentObDocumentsBinding
    private var callback: DocumentCallback? = null
    private val activityViewModel: MyDocumentViewModel by activityViewModels()
    private var refreshCount = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        require(context is DocumentCallback) {
            "Parent Activity must be implemented Document Callback"
        }
        callback = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentObDocumentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(requireActivity() as AppCompatActivity) {
            with(binding.toolbar) {
                setUpToolbar(this, true, false)
                setNavigationOnClickListener(null)
            }
        }

        val documentAdapter = ObDocumentAdapter(requireContext(), ::onClickDocument)
        binding.rvDocuments.adapter = documentAdapter

        activityViewModel.obDocuments.observe(viewLifecycleOwner) {
            if (it is ResultState.Success) {
                val documents = it.data.documents ?: emptyList()

                documentAdapter.pendingDocumentIndex = documents.indexOfFirst {
                    it.isNewForm
                }

                val userDetails = activityViewModel.userDetails.value
                binding.layoutFooter.visibility =
                    if (userDetails is ResultState.Success && userDetails.data is UserDetail.Driver && documentAdapter.pendingDocumentIndex < 0) View.VISIBLE else View.GONE

                documentAdapter.submitList(documents)

                // Keep polling while a document awaits verification, at most twice
                if (documents.any { it.status.equals("verification_pending", ignoreCase = true) } && refreshCount < 2) {
                    refreshCount++
                    activityViewModel.startTimer()
                } else {
                    activityViewModel.cancelTimer()
                }
            }
        }

        activityViewModel.leftTime.observe(viewLifecycleOwner) {
            val seconds = it / 1000
            binding.timer.visibility = if (it > 0 && refreshCount <= 2) View.VISIBLE else View.GONE
            binding.timer.text =
                String.format(
                    Locale.getDefault(),
                    "Auto refresh in %02d:%02d",
                    seconds / 60,
                    seconds % 60
                )

            if (it == 0L) activityViewModel.fetchUserDetails()
        }

        binding.btnContinue.setOnSafeClickListener {
            val intent = Intent(context, DriverHomeActivity::class.java)
            startActivity(intent)
        }
    }

    private fun onClickDocument(documentModel: DocumentModel) {
        when {
            documentModel.code.equals(
                "Photo",
                ignoreCase = true
            ) && documentModel.isPendingForm -> {
                findNavController().safeNavigate(
                    ObDocumentsFragmentDirections.actionToFragmentPhoto(documentModel)
                )
            }

            documentModel.code.equals(
                "Aadhaar",
                ignoreCase = true
            ) || documentModel.code.equals(
                "PAN",
                ignoreCase = true
            ) || (documentModel.code.equals(
                "DL",
                ignoreCase = true
            ) && documentModel.isPendingForm) -> {
                findNavController().safeNavigate(
                    ObDocumentsFragmentDirections.actionToFragmentDocument(documentModel)
                )
            }

            documentModel.code.equals(
                "RC",
                ignoreCase = true
            ) && documentModel.isPendingForm -> {
                findNavController().safeNavigate(
                    ObDocumentsFragmentDirections.actionToFragmentRcDocument(documentModel)
                )
            }

            else -> {
                findNavController().safeNavigate(
                    ObDocumentsFragmentDirections.actionToFragmentUpOtherDoc(documentModel)
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        activityViewModel.cancelTimer()
    }
}

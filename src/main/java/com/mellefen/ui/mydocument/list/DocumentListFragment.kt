/*
 * Shows one tab of the user's documents, either driver or vehicle ones, chosen by the type string
 * passed to newInstance. The view model is shared at activity scope, so every instance observes
 * the same myDocuments result and submits only its own slice of the DocumentResponse to the
 * adapter. A tapped document opens either a viewer or one of several upload screens, depending on
 * whether it already holds files, its read flag and its code.
 */
package com.mellefen.ui.mydocument.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.mellefen.databinding.FragmentMyDocuemntListBinding
import com.mellefen.extension.handleApiErrorV2
import com.mellefen.extension.safeNavigate
import com.mellefen.model.EMessageType
import com.mellefen.model.documents.DocumentDetail
import com.mellefen.model.documents.DocumentResponse
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.mydocument.MyDocumentViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DocumentListFragment : Hilt_DocumentListFragment() {

    private lateinit var binding: FragmentMyDocuemntListBinding
    private lateinit var myDocumentAdapter: MyDocumentAdapter
    /**
     * Scoped to the host activity, so the driver and vehicle lists share one fetch and one result.
     */
    private val viewModel: MyDocumentViewModel by activityViewModels()
    /**
     * Set in onViewCreated from the arguments, and it must equal DRIVER_DOCUMENT or
     * VEHICLE_DOCUMENT for any list to be shown.
     */
    private lateinit var documentType: String

    companion object {
        const val DOCUMENT_TYPE = "document_type"

        const val DRIVER_DOCUMENT = "driver_document"

        const val VEHICLE_DOCUMENT = "vehicle_document"

        /**
         * The type travels in the arguments bundle rather than a constructor parameter, so it is
         * still there when the fragment is recreated.
         */
        fun newInstance(documentType: String): DocumentListFragment {
            val bundle = Bundle().apply {
                putString(DOCUMENT_TYPE, documentType)
            }
            return DocumentListFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyDocuemntListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to an empty string when the key is absent, and then neither branch in the
        // observer matches, so the list stays empty.
        documentType = requireArguments().getString(DOCUMENT_TYPE, "")
        myDocumentAdapter = MyDocumentAdapter(requireContext()){
            onClickDocument(it)
        }
        binding.recyclerView.adapter = myDocumentAdapter

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // binding is not touched after that.
        viewModel.myDocuments.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResultState.Loading -> {
                }
                is ResultState.Success -> {
                    when (documentType) {
                        DRIVER_DOCUMENT ->
                            myDocumentAdapter.submitList((result.data as DocumentResponse).driverDocuments)

                        VEHICLE_DOCUMENT ->
                            myDocumentAdapter.submitList((result.data as DocumentResponse).vehicleDocuments)

                    }
                }
                is ResultState.Error -> {
                    // Shows the error in a snack bar whose retry asks the shared view model to
                    // fetch again.
                    handleApiErrorV2(result.exception, EMessageType.SNACK_BAR, retry = { viewModel.fetchMyDocuments() })
                }
            }
        }
    }

    /**
     * Chooses the destination in order: a document that already has files opens the viewer, and
     * otherwise the read flag and then the code pick the screen.
     */
    private fun onClickDocument(documentDetail: DocumentDetail) {
        try {
            if (documentDetail.documents.isEmpty()) {
                // read (or unknown) documents open in the viewer, others open the matching upload screen
                if (documentDetail.isRead == null || documentDetail.isRead == true) {
                    findNavController().safeNavigate(
                        MyDocumentFragmentDirections.actionNavigateToViewDocument(documentDetail)
                    )
                } else {
                    // Any code not listed below falls through to the generic upload screen.
                    when {
                        // Codes are compared ignoring case, so "pan" or "Dl" also take this
                        // branch.
                        documentDetail.code.equals("Aadhaar", true) || documentDetail.code.equals("PAN", true) || documentDetail.code.equals("DL", true) ->
                            findNavController().safeNavigate(
                                MyDocumentFragmentDirections.actionNavigateToDocument(documentDetail.getToDocumentModel())
                            )
                        documentDetail.code.equals("Photo", true) ->
                            findNavController().safeNavigate(
                                MyDocumentFragmentDirections.actionNavigateToPhoto(documentDetail.getToDocumentModel())
                            )
                        documentDetail.code.equals("RC", true) ->
                            findNavController().safeNavigate(
                                MyDocumentFragmentDirections.actionNavigateToRcDocument(documentDetail.getToDocumentModel())
                            )

                        else ->
                            findNavController().safeNavigate(
                                MyDocumentFragmentDirections.actionNavigateToUploadOtherDocument(documentDetail.getToDocumentModel())
                            )
                    }
                }
            } else {
                findNavController().safeNavigate(
                    MyDocumentFragmentDirections.actionNavigateToViewDocument(documentDetail)
                )
            }
        } catch (e: Exception) {
            // An exception thrown while navigating is printed and swallowed, so a tap that cannot
            // navigate leaves the user on this list.
            e.printStackTrace()
        }

    }

}

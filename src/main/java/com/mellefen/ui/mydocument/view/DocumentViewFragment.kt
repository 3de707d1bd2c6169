package com.mellefen.ui.mydocument.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.mellefen.R
import com.mellefen.databinding.FragmentViewDocumentBinding
import com.mellefen.databinding.LayoutAttrRowItemBinding
import com.mellefen.extension.getAppCompatDrawable
import com.mellefen.extension.formatAadhaarNumber
import com.mellefen.extension.maskString
import com.mellefen.extension.safeNavigate
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.extension.setUpToolbar
import com.mellefen.model.documents.DocumentDetail
import com.mellefen.ui.base.BaseFragment
import java.util.Locale

class DocumentViewFragment : BaseFragment() {

    private lateinit var binding: FragmentViewDocumentBinding
    private val args: DocumentViewFragmentArgs by navArgs()
    private lateinit var documentDetail: DocumentDetail

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentViewDocumentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        documentDetail = args.documentDetail
        (requireActivity() as AppCompatActivity).setUpToolbar(binding.toolbar)
        binding.toolbar.title = args.documentDetail.name

        // show/hide FAB based on expiry or rejection
        val isExpired = args.documentDetail.documents.firstOrNull()?.let {
            it.docStatus.equals("Expired", ignoreCase = true)
        } ?: false

        val isRejected = args.documentDetail.documents.firstOrNull()?.let {
            it.docStatus.equals("Rejected", ignoreCase = true)
        } ?: false

        // set icon based on expiry or rejection; an unknown read state counts as read

        binding.fabAdd.apply {
            setImageDrawable(
                requireContext().getAppCompatDrawable(
                    if (isExpired || isRejected) R.drawable.ic_outline_edit_24
                    else R.drawable.ic_round_add_24
                )
            )
            if (args.documentDetail.isRead ?: true) {
                hide()
            } else {
                if (isExpired || isRejected)
                    show()
                else
                    hide()
            }
            setOnSafeClickListener {
                onClickAdd()
            }
        }
        binding.viewPager.adapter =
            ImageDocPageAdapter(fragment = this, documentDetail = args.documentDetail)
        binding.dotsIndicator.attachTo(binding.viewPager)


        val rows = mutableListOf<Pair<String, String>>()

        val document = args.documentDetail.documents.firstOrNull()
        document?.let {
            val number = if (args.documentDetail.code.equals("Aadhaar", ignoreCase = true)) {
                val numberLength = it.number?.length ?: 0
                if (numberLength > 5) {
                    it.number
                        ?.maskString(0, numberLength - 4)
                        ?.formatAadhaarNumber
                } else {
                    it.number
                }
            } else it.number

            if (!number.isNullOrEmpty()) rows.add(getString(R.string.hint_doc_number) to number)
            it.expiryDate?.let { date ->
                if (date.isNotEmpty()) {
                    rows.add(getString(R.string.label_date) to date)
                }
            }
            it.status?.let { status ->
                if (status.isNotEmpty()) {
                    rows.add(
                        getString(R.string.label_status) to status.replaceFirstChar { c -> if (c.isLowerCase()) c.titlecase(Locale.getDefault()) else c.toString() }
                    )
                }
            }
        }
        binding.cardDocument.visibility = if (rows.isEmpty()) View.GONE else View.VISIBLE

        bindDisplay(rows)
    }

    /**
     * @param stringPairs pair<field, value>
     */
    private fun bindDisplay(stringPairs: MutableList<Pair<String, String>>) {
        binding.layoutDocumentInfo.removeAllViews()
        val rowLayoutInflater = LayoutInflater.from(requireActivity())
        stringPairs.forEach { pair ->
            val w = LayoutAttrRowItemBinding.inflate(rowLayoutInflater, binding.layoutDocumentInfo, false).apply {
                textKey.text = pair.first
                textValue.text = pair.second
            }
            binding.layoutDocumentInfo.addView(w.root)
        }
    }

    private fun onClickAdd() {
        findNavController().safeNavigate(
            when (documentDetail.code) {
                "PAN", "DL", "Aadhaar" -> {
                    DocumentViewFragmentDirections
                        .actionNavigateToDocument(document = documentDetail.toDocumentModel)
                }

                "Photo" -> {
                    DocumentViewFragmentDirections
                        .actionNavigateToPhoto(document = documentDetail.toDocumentModel)
                }

                "RC" -> {
                    DocumentViewFragmentDirections
                        .actionNavigateToRcDocument(document = documentDetail.toDocumentModel)
                }

                else -> {
                    DocumentViewFragmentDirections
                        .actionNavigateToUploadOtherDocument(document = documentDetail.toDocumentModel)
                }
            }
        )
    }


    class ImageDocPageAdapter(
        fragment: Fragment,
        private val documentDetail: DocumentDetail
    ) : FragmentStateAdapter(fragment) {

        override fun getItemCount() = documentDetail.documentUrls?.size ?: 0

        override fun createFragment(position: Int): DocImageFragment {
            return DocImageFragment.newInstance(documentDetail.documentUrls!![position])
        }
    }
}

package com.mellefen.ui.signup.document

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mellefen.R
import com.mellefen.databinding.FragmentDocumentPageBinding
import com.mellefen.extension.bindImage
import com.mellefen.extension.bindImageAsset
import com.mellefen.extension.createFile
import com.mellefen.extension.getCameraOutputMediaFile
import com.mellefen.extension.getCropSettingForCard
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.extension.showToast
import com.mellefen.model.user.verification.DocumentModel
import java.io.IOException

class DocumentPageFragment : BaseDocumentFragment() {

    companion object {
        const val TAG = "DocumentPageFragment"
        const val DOCUMENT_PAGE = "document_page"
        const val DOCUMENT_MODEL = "document_model"
        const val KEY_DOC_IMAGE_URI = "doc_image_uri"

        /**
         * Use this factory method to create a new instance
         * of this fragment using the provided parameters.
         *
         * @param documentPage the page index of document.
         * @param documentModel the document to capture.
         * @return A new instance of fragment DocumentPageFragment.
         */
        fun newInstance(documentPage: Int, documentModel: DocumentModel): DocumentPageFragment {
            val args = Bundle()
            args.putInt(DOCUMENT_PAGE, documentPage)
            args.putParcelable(DOCUMENT_MODEL, documentModel)
            val fragment = DocumentPageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var pageIndex: Int = 0
    private lateinit var documentModel: DocumentModel
    private var isMandatoryDocument = false

    private lateinit var binding: FragmentDocumentPageBinding

    var imageUri: Uri? = null

    fun isSourceFrom(): Boolean = isSourceFromCamera()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentDocumentPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireArguments().apply {
            documentModel = (if (Build.VERSION.SDK_INT >= 33) {
                getParcelable(DOCUMENT_MODEL, DocumentModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable(DOCUMENT_MODEL) as? DocumentModel
            })!!
            pageIndex = getInt(DOCUMENT_PAGE, 0)
        }

        isMandatoryDocument = (documentModel.code.equals("Aadhaar", true)
                || documentModel.code.equals("DL", true)
                || documentModel.code.equals("PAN", true)
                || documentModel.code.equals("RC", true))

        binding.grpMediaButton.visibility =
                if (isMandatoryDocument) View.GONE
                else View.VISIBLE

        binding.labelPage.visibility = if (isMandatoryDocument) View.GONE
        else View.VISIBLE

        updatePlaceHolder()

        savedInstanceState?.apply {
            imageUri = if (Build.VERSION.SDK_INT >= 33) {
                getParcelable(KEY_DOC_IMAGE_URI, Uri::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable(KEY_DOC_IMAGE_URI) as? Uri
            }

            binding.imgDocumentView.bindImage(imageUri.toString())

            if (imageUri != null) {
                onImageLoaded()
            }
        }

        binding.btnCamera.setOnSafeClickListener {
            validatePermission(it)
        }

        binding.btnGallery.setOnSafeClickListener {
            validatePermission(it)
        }

        if (arguments?.getInt(DOCUMENT_PAGE) != 0) {
            binding.labelPage.setText(R.string.label_back_side)
        }

        binding.btnClose.setOnSafeClickListener {
            onClickCloseButton()
        }
    }

    fun onClickCamera(view: View) {
        validatePermission(view)
    }

    fun onClickGallery(view: View) {
        validatePermission(view)
    }

    private fun updatePlaceHolder() {
        if (documentModel.code.equals("Aadhaar", true)) {
            if (pageIndex == 0) {
                binding.imgDocumentView.bindImageAsset("file:///android_asset/aadhaar_placeholder_front.webp")
            } else {
                binding.imgDocumentView.bindImageAsset("file:///android_asset/aadhaar_placeholder_back.webp")
            }
        } else if (documentModel.code.equals("DL", true)) {
            binding.imgDocumentView.bindImageAsset("file:///android_asset/dl_placeholder.webp")
        } else if (documentModel.code.equals("RC", true)) {
            binding.imgDocumentView.bindImageAsset("file:///android_asset/rc_placeholder.webp")
        } else if (documentModel.code.equals("PAN", true)) {
            binding.imgDocumentView.bindImageAsset("file:///android_asset/pan_placeholder.webp")
        } else { //For other documents there is no placeholder image,
            // so the page label is shown instead
            binding.labelPage.visibility = View.VISIBLE
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        imageUri?.apply { outState.putParcelable(KEY_DOC_IMAGE_URI, this) }
    }

    private fun onImageLoaded() {
        binding.imgDocumentView.visibility = View.VISIBLE
        binding.btnClose.visibility = View.VISIBLE
        binding.grpMediaButton.visibility = View.GONE
    }

    fun onClickCloseButton() {
        imageUri = null
        binding.imgDocumentView.setImageDrawable(null)
        binding.btnClose.visibility = View.GONE

        binding.grpMediaButton.visibility =
                if (isMandatoryDocument) View.GONE
                else View.VISIBLE

        updatePlaceHolder()
    }

    override fun onPermissionGranted(lastClickedView: View?) {
        with(lastClickedView) {
            if (this?.id in arrayOf(R.id.btnGallery)) {
                openGallery()
            } else { //Any other button captures with the document camera
                getBaseActivity().getCameraOutputMediaFile(documentModel.code + "_" + pageIndex)
                        ?.apply {
                            val bundle = Bundle().apply {
                                putString("_title", documentModel.name)
                                putString("_sub_title", documentModel.instructionHeading)
                            }
                            openDocumentCamera(this, bundle)
                        }
            }
        }
    }

    override fun onImagePathResult(uri: Uri) {
        try {
            val file = getBaseActivity().createFile(
                    directory = "Documents",
                    fileName = "${documentModel.code}_$pageIndex"
            )

            requireActivity().getCropSettingForCard(
                    documentModel.code,
                    uri,
                    Uri.fromFile(file)
            )?.let {
                openCropPhoto(uCrop = it)
            }
        } catch (e: IOException) {
            getBaseActivity().showToast(getString(R.string.directory_not_found))
        }
    }

    override fun onCropResult(uri: Uri) {
        imageUri = uri
        binding.imgDocumentView.bindImage(imageUri.toString())
        onImageLoaded()
    }

}

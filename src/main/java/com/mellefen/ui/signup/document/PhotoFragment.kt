package com.mellefen.ui.signup.document

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navArgs
import com.mellefen.R
import com.mellefen.databinding.FragmentPhotoBinding
import com.mellefen.extension.bindImage
import com.mellefen.extension.createFile
import com.mellefen.extension.getCameraOutputMediaFile
import com.mellefen.extension.getCropSettingForPhoto
import com.mellefen.extension.handleApiErrorV2
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.extension.setUpToolbar
import com.mellefen.extension.showAlertDialog
import com.mellefen.extension.showToast
import com.mellefen.model.EMessageType
import com.mellefen.model.user.verification.DocumentModel
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.mydocument.MyDocumentViewModel
import com.mellefen.ui.signup.BulletPointAdapter
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class PhotoFragment : Hilt_PhotoFragment() {

    private val args: PhotoFragmentArgs by navArgs()
    private val viewModel: MyDocumentViewModel by activityViewModels()

    private lateinit var binding: FragmentPhotoBinding
    private lateinit var callback: DocumentCallback
    private lateinit var documentModel: DocumentModel
    private lateinit var photoUriKey: String

    private var photoImageUri: Uri? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DocumentCallback) {
            callback = context
        } else throw IllegalArgumentException("Parent Activity must be implemented Document Callback")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        documentModel = args.document
        photoUriKey = "Photo_".plus(documentModel.code)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPhotoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBindDocument(args.document)
        initSavedState()

        viewModel.documentUploadResponse.observe(viewLifecycleOwner) { resultState ->
            when (resultState) {
                is ResultState.Success -> {
                    viewModel.documentUploadResponse.value = null
                    hideLoading()
                    callback.syncUserDetails()
                    getBaseActivity().onBackPressedDispatcher.onBackPressed()
                }
                is ResultState.Error -> {
                    viewModel.documentUploadResponse.value = null
                    hideLoading()
                    handleApiErrorV2(resultState.exception, EMessageType.BOTTOM_SHEET_DIALOG)
                }
                is ResultState.Loading -> getBaseActivity().showProgressDialog(R.string.uploading)
            }
        }
    }

    //restore uri when process dead
    private fun initSavedState() {
        viewModel.savedStateHandle.getLiveData<Uri>(key = photoUriKey).observe(viewLifecycleOwner) { uri ->
            this.photoImageUri = uri
            binding.imgAvatar.bindImage(this.photoImageUri.toString())
            binding.btnUpload.visibility = View.VISIBLE
        }
    }

    private fun onBindDocument(document: DocumentModel) {
        documentModel = document
        (requireActivity() as AppCompatActivity).setUpToolbar(binding.toolbar, true, false)

        val bulletPointPoints = documentModel.instructions.takeUnless { it.isNullOrEmpty() } ?: resources.getStringArray(R.array.photo_doc_instructions).toList()
        val bulletAdapter = BulletPointAdapter(bulletPointPoints)
        binding.rvPoints.adapter = bulletAdapter

        binding.btnCamera.setOnSafeClickListener {
            validatePermission(it)
        }

        binding.btnGallery.setOnSafeClickListener {
            validatePermission(it)
        }

        binding.btnUpload.setOnSafeClickListener {
            photoImageUri?.let { uri ->
                uploadProfile(uri)
            } ?: getBaseActivity().showToast("Capture Photo")
        }
    }

    override fun onPermissionGranted(lastClickedView: View?) {
        if (lastClickedView?.id == R.id.btnGallery) {
            openGallery()
        } else {
            val outputMediaFile = getBaseActivity().getCameraOutputMediaFile("profile_pic")
            if (outputMediaFile != null) {
                val bundle = Bundle()
                bundle.putString("_title", getString(R.string.take_your_selfie))
                bundle.putString("_sub_title", getString(R.string.selfie_subtitle))
                openPhotoCamera(outputMediaFile, bundle)
            }
        }
    }

    override fun onImagePathResult(uri: Uri) {
        try {
            val file = getBaseActivity().createFile("Documents", "Selfie")
            val cropSetting = getCropSettingForPhoto(requireContext(), uri, Uri.fromFile(file))
            if (cropSetting != null) openCropPhoto(cropSetting)
        } catch (e: IOException) {
            val message = getString(R.string.directory_not_found)
            getBaseActivity().showToast(message)
        }
    }

    override fun onCropResult(uri: Uri) {
        viewModel.saveImageUri(photoUriKey, uri)
    }

    private fun uploadProfile(photoImageUri: Uri) {
        lifecycleScope.launch {
            val isSelfieVerify = withContext(Dispatchers.IO) {
                verifyFace(photoImageUri)
            }
            if (isSelfieVerify) {
                viewModel.uploadVerifiedDocument(documentModel, listOf(photoImageUri), isCameraSource = isSourceFromCamera())
            } else {
                getBaseActivity().showAlertDialog(message = "No face found. Please capture again as per instruction")
            }
        }
    }
}

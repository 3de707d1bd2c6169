/*
 * Looks up a fleet owner by mobile number and lets the user send them a request. Searches and
 * requests both run through the view model, whose two LiveData streams this fragment observes as
 * Loading, Error or Success. After an Error or Success, each stream is reset to null, so the
 * result is handled once. A search result fills a detail card that takes the place of the
 * instruction list. A successful request syncs user details through the host activity, returns
 * RESULT_OK to the previous screen and closes this one.
 */
package com.mellefen.ui.user.request

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.mellefen.R
import com.mellefen.custom.BulletPointAdapter
import com.mellefen.databinding.FragmentRequestFoBinding
import com.mellefen.extension.bindThumbnailImage
import com.mellefen.extension.hideSoftInput
import com.mellefen.extension.setUpToolbar
import com.mellefen.extension.showInfoBottomDialog
import com.mellefen.extension.showSnackBar
import com.mellefen.extension.showSoftInput
import com.mellefen.model.user.fleetowner.FleetOwnerDetail
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.signup.document.DocumentCallback
import com.bumptech.glide.request.RequestOptions
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FORequestFragment : Hilt_FORequestFragment() {

    private lateinit var binding: FragmentRequestFoBinding

    /**
     * Scoped to this fragment, so in-flight search and request state survives configuration
     * changes.
     */
    private val viewModel: FORequestViewModel by viewModels()

    private lateinit var documentCallback: DocumentCallback

    /**
     * Fails fast when the host lacks DocumentCallback, so the lateinit field is always set before
     * a successful request uses it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        //Add a interface implementation to listen user required operation
        if (context is DocumentCallback) {
            documentCallback = context
        } else {
            throw IllegalArgumentException("Parent Activity must be implemented Document Callback")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRequestFoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).setUpToolbar(binding.toolbar)

        //Set FO request instructions
        binding.rvPoints.adapter = BulletPointAdapter(
            resources.getStringArray(R.array.request_fo_instructions).toList()
        )

        binding.tilSearch.isStartIconVisible = false
        // A search starts from either the end icon or the keyboard's search action.
        binding.tilSearch.setEndIconOnClickListener { onClickSearch(it) }
        binding.tilSearch.editText!!.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onClickSearch(textView)
                // Returning true consumes only the search action; other editor actions keep their
                // default handling.
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        viewModel.searchFoResponse.observe(viewLifecycleOwner) {
            when (it) {
                is ResultState.Error -> {
                    // Resetting to null stops a re-created view from replaying this error, because
                    // LiveData redelivers its last value and null matches no branch.
                    viewModel.searchFoResponse.value = null
                    // Hides any card left from an earlier search so a failed lookup never shows
                    // stale details.
                    binding.cardFoDetails.visibility = View.GONE
                    binding.rvPoints.visibility = View.VISIBLE
                    hideLoading()
                    baseActivity.showInfoBottomDialog(
                        getString(R.string.title_error),
                        it.exception.errorMessage
                    )
                }
                is ResultState.Loading -> {
                    baseActivity.showLoading(R.string.msg_searching)
                }
                is ResultState.Success -> {
                    viewModel.searchFoResponse.value = null
                    hideLoading()
                    // Clears the field so the next number can be typed straight away.
                    binding.tilSearch.editText?.text = null
                    bindDetails(it.data)
                }
            }
        }

        viewModel.sendRequestResponse.observe(viewLifecycleOwner) {
            when (it) {
                is ResultState.Error -> {
                    viewModel.sendRequestResponse.value = null
                    hideLoading()
                    binding.root.showSnackBar(it.exception.errorMessage)
                }
                is ResultState.Loading -> {
                    baseActivity.showProgressDialog(R.string.msg_inviting)
                }
                is ResultState.Success -> {
                    viewModel.sendRequestResponse.value = null
                    hideLoading()
                    // Syncs user details first, then stores RESULT_OK under "fragment_result" on
                    // the previous back stack entry before popping. The previous destination reads
                    // it when it resumes, and with no previous entry nothing is stored.
                    documentCallback.syncUserDetails()
                    val navController = findNavController()
                    navController.previousBackStackEntry?.savedStateHandle?.set(
                        "fragment_result",
                        Activity.RESULT_OK
                    )
                    navController.popBackStack()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Focuses the search field and raises the keyboard each time the screen resumes.
        binding.tilSearch.editText?.showSoftInput
    }

    private fun onClickSearch(view: View) {
        view.hideSoftInput
        // Only trailing whitespace is trimmed. An entry of the right length followed by spaces
        // passes, but a leading space adds to the length and fails the check.
        val mobileNumber = binding.tilSearch.editText!!.text.toString().trimEnd()
        if (mobileNumber.isEmpty() ||
            mobileNumber.length != resources.getInteger(R.integer.phone_number_length)
        ) {
            binding.root.showSnackBar("Enter valid mobile number")
            return
        }
        // Only numbers whose length matches the phone_number_length resource reach the view model.
        viewModel.searchFleetOwner(mobileNumber)
    }

    /**
     * Listeners are rebound on every result, so Request always uses the latest fleet owner's id,
     * and Cancel brings back the instruction list.
     */
    private fun bindDetails(detail: FleetOwnerDetail) {
        binding.also {
            it.textUserName.text = detail.name
            it.textMobileNumber.text = detail.phoneNumber
            it.btnRequest.setOnClickListener {
                viewModel.sendRequest(detail.id)
            }
            it.btnCancel.setOnClickListener {
                binding.cardFoDetails.visibility = View.GONE
                binding.rvPoints.visibility = View.VISIBLE
            }
            it.imgUser.bindThumbnailImage(
                detail.photo,
                RequestOptions().centerCrop()
                    .placeholder(R.drawable.ic_avatar)
                    .error(R.drawable.ic_avatar)
            )
            binding.cardFoDetails.visibility = View.VISIBLE
            binding.rvPoints.visibility = View.GONE
        }
    }
}

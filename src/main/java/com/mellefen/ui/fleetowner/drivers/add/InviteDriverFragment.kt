/*
 * Lets the user look up a driver by mobile number and, when none is found, invite one by name. A
 * search from the end icon or the keyboard's search action checks the number's length and asks the
 * view model to search. The view model's results arrive as ResultState values through LiveData. A
 * 404 opens an invite card filled in with the number, and its button sends the invitation through
 * the view model. On success, a result goes to the previous back stack entry and the screen pops.
 */
package com.mellefen.ui.fleetowner.drivers.add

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
import com.mellefen.databinding.FragmentInviteDriverBinding
import com.mellefen.extension.hideSoftInput
import com.mellefen.extension.setUpToolbar
import com.mellefen.extension.showAlertDialog
import com.mellefen.extension.showInfoBottomDialog
import com.mellefen.extension.showSnackBar
import com.mellefen.extension.showSoftInput
import com.mellefen.mvvm.ResultState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InviteDriverFragment : Hilt_InviteDriverFragment() {
    /**
     * Assigned in onCreateView and read by every later callback, so none of them may run before
     * the view is inflated.
     */
    private lateinit var binding: FragmentInviteDriverBinding

    private val viewModel: InviteDriverViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInviteDriverBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity).setUpToolbar(binding.toolbar)

        binding.rvPoints.adapter =
            BulletPointAdapter(
                resources.getStringArray(R.array.invite_driver_instructions).toList()
            )

        binding.tilSearch.isStartIconVisible = false
        // The end icon and the IME search action both go through onClickSearch, so both apply the
        // same check.
        binding.tilSearch.setEndIconOnClickListener(this::onClickSearch)
        binding.tilSearch.editText!!.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onClickSearch(v)
                true
            } else false
        }

        viewModel.searchDriverResponse.observe(
            viewLifecycleOwner,
        ) {
            if (it is ResultState.Error) {
                // The value is cleared before handling, so an observer attached again after the
                // view is rebuilt sees null and shows nothing twice.
                viewModel.searchDriverResponse.value = null
                hideLoading()
                val exception = it.exception
                // A 404 means no driver with this number exists yet, so offer to invite one
                if (exception.statusCode == 404) {
                    // The number is read again from the search field with only its end trimmed, as
                    // onClickSearch does, so it matches what was searched unless edited since.
                    val enteredNumber = binding.tilSearch.editText!!.text.toString().trimEnd()
                    bindInvite(enteredNumber)
                } else baseActivity.showInfoBottomDialog(
                    getString(R.string.title_error),
                    exception.errorMessage
                )
            } else if (it is ResultState.Loading) {
                showLoading(getString(R.string.msg_searching))
            } else if (it is ResultState.Success) {
                viewModel.searchDriverResponse.value = null
                hideLoading()
                binding.root.showSnackBar("Driver has already registered in mellefen")
                binding.tilSearch.editText?.setText(null)
            }
        }

        viewModel.sendInvitationResponse.observe(viewLifecycleOwner,) {
            if (it is ResultState.Error) {
                viewModel.sendInvitationResponse.value = null
                hideLoading()
                baseActivity.showAlertDialog(R.string.title_error, it.exception.errorMessage)
            } else if (it is ResultState.Loading) {
                showLoading(getString(R.string.msg_inviting))
            } else if (it is ResultState.Success) {
                viewModel.sendInvitationResponse.value = null
                hideLoading()
                val navController = findNavController()
                // If there is a previous entry, the screen beneath can read -1 under
                // "fragment_result" after the pop; if there is none, the write is skipped and the
                // pop still runs.
                navController.previousBackStackEntry?.savedStateHandle?.set(
                    "fragment_result",
                    -1
                )
                navController.popBackStack()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.tilSearch.editText?.showSoftInput
    }

    private fun onClickSearch(v: View) {
        v.hideSoftInput
        val mobileNo = binding.tilSearch.editText!!.text.toString().trimEnd()
        // Only trailing whitespace is dropped, so with a configured length of 10, "9876543210  "
        // passes while " 9876543210" has 11 characters and fails.
        if (mobileNo.isEmpty() || mobileNo.length != resources.getInteger(R.integer.phone_number_length))
            binding.root.showSnackBar("Enter valid mobile number")
        else
            viewModel.searchDriverByNumber(mobileNo)
    }

    private fun bindInvite(mobNumber: String) {
        binding.tilMobNumber.editText!!.setText(mobNumber)

        // The listeners are replaced on each call, so Invite always sends the number passed here,
        // not any later edit to tilMobNumber.
        binding.btnInvite.setOnClickListener { sendInvite(mobNumber) }
        binding.btnInviteCancel.setOnClickListener { baseActivity.onBackPressedDispatcher.onBackPressed() }

        binding.cardInviteDriver.visibility = View.VISIBLE
        // The instruction list is hidden so the invite card takes its place.
        binding.rvPoints.visibility = View.GONE
    }

    private fun sendInvite(mobNumber: String) {
        // This clears an error left by an earlier attempt before the field is checked again.
        binding.tilInviteName.error = null

        // The trim drops spaces and control characters at both ends, so a name made only of those
        // counts as empty.
        val enteredName = binding.tilInviteName.editText?.text.toString().trim { it <= ' ' }

        if (enteredName.isEmpty()) {
            binding.tilInviteName.error = getString(R.string.fill_the_form)
            return
        }
        viewModel.sendInvitation(enteredName, mobNumber)
    }
}

/*
 * Lets the user pick one or more customers from a list loaded through the activity-scoped
 * PackageScanViewModel, with a search field that filters the list as it changes and an end icon
 * that either clears the text or starts speech recognition. onCreate registers the voice launcher,
 * onViewCreated wires the list, search field and observer, and the Next button saves the checked
 * customers and opens the package list. When loading succeeds and the hosting PackageScanActivity
 * holds a customer name found in a loaded client name, that client is saved and the screen moves
 * on with no user input; otherwise the name goes into the search field. The activity's name is
 * cleared after each success, so it is used once.
 */
package com.mellefen.ui.scan

import android.app.Activity.RESULT_OK
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import com.mellefen.R
import com.mellefen.databinding.FragmentCustomerMultiSelectionBinding
import com.mellefen.extension.hideSoftInput
import com.mellefen.extension.safeNavigate
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.extension.showToast
import com.mellefen.mvvm.ResultState
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CustomerSelectionFragment : Hilt_CustomerSelectionFragment() {
    private lateinit var binding: FragmentCustomerMultiSelectionBinding
    lateinit var customerAdapter: CustomerAdapter
    private var snackbar: Snackbar? = null
    private lateinit var voiceResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Shared with the activity, so the loaded customers and the saved selection outlive this
     * fragment and are seen by the package list screen.
     */
    private val scanViewModel: PackageScanViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launcher is registered here because registration has to happen before the fragment
        // starts. The result is written into the search field, which fires the TextWatcher below
        // and filters the list.
        voiceResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val result = it.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                // With no recognition results this is null, and setting null empties the search
                // field.
                val spokenText = result?.firstOrNull()
                binding.tilSearch.editText?.setText(spokenText)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FragmentCustomerMultiSelectionBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        customerAdapter = CustomerAdapter()
        binding.rvCustomer.addItemDecoration(
            DividerItemDecoration(binding.rvCustomer.context, DividerItemDecoration.VERTICAL))
        binding.rvCustomer.adapter = customerAdapter

        // If no app can handle speech recognition, the launch throws ActivityNotFoundException,
        // which is only printed, so the tap has no visible effect.
        val voiceClickListener: (View) -> Unit = {
            try {
                val voiceSearchIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                voiceSearchIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                voiceResultLauncher.launch(voiceSearchIntent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }

        val clearClickListener: (View) -> Unit = {
            binding.tilSearch.editText?.setText(null)
        }

        binding.tilSearch.apply {
            // Sets the icon from the text present now; later edits are handled by the watcher. For
            // example, empty text gives the voice listener and a deactivated icon.
            val isCrossEnable = !editText?.text.isNullOrEmpty()

            if (isCrossEnable) {
                setEndIconOnClickListener(clearClickListener)
            } else {
                setEndIconOnClickListener(voiceClickListener)
            }

            setEndIconActivated(isCrossEnable)
        }

        binding.tilSearch.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?,
                                           start: Int,
                                           count: Int,
                                           after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Typing "a" switches the icon to clear. Deleting back to empty switches it back
                // to voice.
                val isCrossEnable = !s.isNullOrEmpty()
                binding.tilSearch.setEndIconActivated(isCrossEnable)
                if (isCrossEnable) {
                    binding.tilSearch.setEndIconOnClickListener(clearClickListener)
                } else {
                    binding.tilSearch.setEndIconOnClickListener(voiceClickListener)
                }

                // The filter gets the text on every change, including empty text.
                customerAdapter.filter.filter(s)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Customers are fetched only when none are held yet. Coming back to this screen reuses the
        // loaded list, and the observer receives the last state again.
        if (!scanViewModel.customerDataExist) {
            scanViewModel.fetchCustomers()
        }
        scanViewModel.customers.observe(viewLifecycleOwner) { resultState ->
            if (resultState is ResultState.Success) {
                val scanActivity = requireActivity() as PackageScanActivity
                val customerName = scanActivity.customerName
                // A customer whose name contains the one handed over by the activity is selected directly
                val singleCustomer =
                    if (resultState.data.isNotEmpty() && !customerName.isNullOrEmpty()) {
                        resultState.data.find {
                            it.clientName?.contains(customerName, true) == true
                        }
                    } else {
                        null
                    }
                hideLoading()
                customerAdapter.addItems(resultState.data)
                if (singleCustomer != null) {
                    scanViewModel.saveSelectedCustomers(listOf(singleCustomer))
                    findNavController().safeNavigate(CustomerSelectionFragmentDirections
                        .actionFromCustomerSelectionToPackageList())
                    singleCustomer.isChecked = true
                } else {
                    // If the name matched no client, it becomes the search text. On a repeated
                    // Success the name is already null, so the search field is emptied and nothing
                    // navigates again.
                    binding.tilSearch.editText!!.setText(customerName)
                }
                scanActivity.customerName = null
            } else if (resultState is ResultState.Error) {
                // A new indefinite snackbar is made for each error. Its retry action calls
                // fetchCustomers again.
                snackbar = Snackbar.make(binding.root,
                    resultState.exception.errorMessage,
                    Snackbar.LENGTH_INDEFINITE)
                snackbar!!.setAction(R.string.retry) {
                    scanViewModel.fetchCustomers()
                }
                snackbar!!.show()
                hideLoading()
            } else if (resultState is ResultState.Loading) {
                showLoading()
            }
        }

        binding.btnNext.setOnSafeClickListener {
            it.hideSoftInput

            // Only the customers the adapter reports as checked are saved. With none checked, a
            // toast is shown and the screen stays.
            val onClientClicked = customerAdapter.getCheckedList()

            if (onClientClicked.isNotEmpty()) {
                scanViewModel.saveSelectedCustomers(onClientClicked)
                findNavController().navigate(CustomerSelectionFragmentDirections
                    .actionFromCustomerSelectionToPackageList())
            } else {
                requireContext().showToast("Select customer")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the launcher registered in onCreate when the fragment is destroyed.
        voiceResultLauncher.unregister()
    }
}

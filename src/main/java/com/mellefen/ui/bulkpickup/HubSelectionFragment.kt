/*
 * Lets the user pick a hub for bulk pickup and then moves on to order scanning. A hub can be found
 * by typing a query into a paged list or by scanning a barcode, and either way it is saved through
 * saveHubDetail before navigating. Typed text becomes a StateFlow that is debounced and fed to
 * initSearch, which pipes the view model's paging data into hubAdapter. The view model is shared
 * with the activity, and so is hubName on BulkPickupActivity, which is read once and then cleared.
 * The scan launcher is registered in onCreate and unregistered in onDestroy.
 */
package com.mellefen.ui.bulkpickup

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import com.mellefen.R
import com.mellefen.databinding.FragmentHubSelectionBinding
import com.mellefen.exception.ApiServiceException
import com.mellefen.extension.getCompatColor
import com.mellefen.extension.handleApiErrorV2
import com.mellefen.extension.hideSoftInput
import com.mellefen.extension.safeNavigate
import com.mellefen.extension.setUpToolbar
import com.mellefen.extension.showResumeDeleteDialog
import com.mellefen.extension.showSnackBar
import com.mellefen.extension.showToast
import com.mellefen.model.EMessageType
import com.mellefen.model.order.HubDetail
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.barcode.MLBarcodeActivity
import dagger.hilt.android.AndroidEntryPoint
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HubSelectionFragment : Hilt_HubSelectionFragment() {

    /**
     * Assigned in onCreateView; every listener and observer below reaches views through it, so
     * none of them may run before the view exists.
     */
    lateinit var binding: FragmentHubSelectionBinding
    private lateinit var hubAdapter: HubPagingAdapter
    private lateinit var searchHubResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Holds the collection that feeds the adapter, so a new search can cancel the previous one and
     * only one query's pages are ever submitted.
     */
    private var searchJob: Job? = null
    /**
     * Scoped to the activity, so search and saved-hub state outlive this fragment's view and are
     * shared with other fragments of the same activity.
     */
    private val viewModel: BulkPickUpViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered against the activity's registry, with the matching unregister in onDestroy.
        // Results other than RESULT_OK, such as a cancelled scan, are ignored.
        searchHubResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            requireActivity().activityResultRegistry,
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                // A successful result without an Intent is reported as an invalid barcode, while a
                // missing or empty scan_code extra is silently dropped.
                if (data == null) {
                    requireContext().showToast("Invalid barcode")
                    return@registerForActivityResult
                }
                val scanCode = data.getStringExtra("scan_code")
                if (!scanCode.isNullOrEmpty()) {
                    searchHubByQr(scanCode)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root itself.
        binding = FragmentHubSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).setUpToolbar(binding.toolbar)

        initAdapter()
        binding.tilSearch.setEndIconOnClickListener {
            searchHubResultLauncher.launch(Intent(it.context, MLBarcodeActivity::class.java))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The flow starts at "". It then waits for one second of no typing, drops empty text
            // so clearing the field starts no search, and skips unchanged values. For example,
            // typing "ab" and then "abc" within a second gives a single search for "abc". The !!
            // throws if the layout has no EditText.
            binding.tilSearch.editText!!.textChangeStateFlow()
                .debounce(1000L)
                .filter { it.isNotEmpty() }
                .distinctUntilChanged()
                .flowOn(Dispatchers.Default)
                .collect { initSearch(it) }
        }
        // Scroll back to the top once a refreshed list has finished loading
        viewLifecycleOwner.lifecycleScope.launch {
            // Keying on refresh lets each finished refresh scroll to the top once, instead of on
            // every append or prepend state change.
            hubAdapter.loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .filter { it.refresh is LoadState.NotLoading }
                .collect { binding.rvCustomer.scrollToPosition(0) }
        }

        // If the list is still empty, start the search with the hub name handed over by the activity
        if (hubAdapter.itemCount == 0) {
            (requireActivity() as BulkPickupActivity).run {
                // setText also reaches the text flow, so a non-empty hubName is searched directly
                // here and again after the debounce. Clearing hubName means a later recreation
                // with an empty list sets empty text and searches with a null query.
                binding.tilSearch.editText!!.setText(hubName)
                initSearch(hubName)
                hubName = null
            }
        }
        // The fetch runs on every view creation. The observer is bound to the view lifecycle, so
        // it stops when the view is destroyed.
        viewModel.fetchHubDetails()
        viewModel.hubDetails.observe(viewLifecycleOwner) {
            when (it) {
                is ResultState.Error -> {
                    hideLoading()
                }

                is ResultState.Loading -> showLoading()
                is ResultState.Success -> {
                    hideLoading()
                    val hubDetails = it.data
                    // The resume-or-delete prompt appears only when saved packages remain for the
                    // last hub.
                    if (hubDetails.orderDetails.isNotEmpty()) {
                        val spannable = SpannableStringBuilder()
                        spannable.append("Do you want to continue with last scanned packages - ")
                        val styler = StyleSpan(Typeface.BOLD)
                        // end marks where the hub name will start. In the first setSpan, the start
                        // argument is read before the append in the end argument runs. With a
                        // prefix of length n and the name "North", both spans cover n to n+5, so
                        // only the name is coloured and bold.
                        val end = spannable.length
                        val color = requireContext().getCompatColor(R.color.app_text_color)
                        spannable.setSpan(
                            ForegroundColorSpan(color),
                            spannable.length,
                            spannable.append(hubDetails.hubDetail.name).length,
                            SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannable.setSpan(
                            styler,
                            end,
                            spannable.length,
                            SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        // Continuing jumps straight to order scanning with the saved hub's name.
                        // Declining hands off to deleteHubData.
                        requireContext().showResumeDeleteDialog(
                            message = SpannedString(spannable),
                            positiveClick = {
                                findNavController().safeNavigate(
                                    HubSelectionFragmentDirections.actionNavigationCustomerToOrderScan(
                                        hubDetails.hubDetail.name
                                    )
                                )
                            },
                            negativeClick = viewModel::deleteHubData
                        )
                    }
                }
            }
        }
    }

    /**
     * Runs in the fragment's lifecycleScope, not the view's. collectLatest hands each PagingData
     * to submitData and abandons the previous one when a newer one arrives.
     */
    private fun initSearch(searchText: String? = null) {
        searchJob?.cancel()
        searchJob = lifecycleScope.launch {
            viewModel.searchHubs(queryString = searchText).collectLatest(hubAdapter::submitData)
        }
    }

    /**
     * Every call adds another listener that is never removed, and the flow holds only the latest
     * text.
     */
    private fun EditText.textChangeStateFlow(): StateFlow<String> {
        val state = MutableStateFlow("")
        addTextChangedListener(onTextChanged = { text, _, _, _ ->
            state.value = text.toString()
        })
        return state
    }

    private fun initAdapter() {
        // A tap on a hub goes through the same save-then-navigate path as a scanned hub.
        hubAdapter = HubPagingAdapter {
            binding.rvCustomer.hideSoftInput
            saveHubDetail(it)
        }
        binding.rvCustomer.adapter = hubAdapter.withLoadStateHeaderAndFooter(
            header = LoadStateAdapter { hubAdapter.retry() },
            footer = LoadStateAdapter { hubAdapter.retry() },
        )
        // The list is visible whenever the source refresh is not loading, including an empty
        // result or an error. The loading layout and its animation show only while the source
        // refresh is loading.
        hubAdapter.addLoadStateListener { state ->
            binding.rvCustomer.visibility =
                if (state.source.refresh is LoadState.NotLoading) View.VISIBLE else View.GONE
            if (state.source.refresh is LoadState.Loading) {
                binding.progressBar.playAnimation()
                binding.layoutLoading.visibility = View.VISIBLE
            } else {
                binding.progressBar.pauseAnimation()
                binding.layoutLoading.visibility = View.GONE
            }
            // A 403 from a refresh is handed to handleApiErrorV2, and the early return skips the
            // toast for that event.
            val refresh = state.refresh
            if (refresh is LoadState.Error) {
                with(refresh.error) {
                    if (this is ApiServiceException) {
                        if (statusCode == HttpURLConnection.HTTP_FORBIDDEN) {
                            handleApiErrorV2(this)
                            return@addLoadStateListener
                        }
                    }
                }
            }
            // Source append and prepend errors are checked before the combined states, and the
            // first match wins. Refresh errors other than 403 get no toast here.
            val errorState = when {
                state.source.append is LoadState.Error -> state.source.append as LoadState.Error
                state.source.prepend is LoadState.Error -> state.source.prepend as LoadState.Error
                state.append is LoadState.Error -> state.append as LoadState.Error
                state.prepend is LoadState.Error -> state.prepend as LoadState.Error
                else -> null
            }
            // The toast shows the throwable's string form, not a mapped user message.
            errorState?.let { requireContext().showToast("\uD83D\uDE28 oops ${it.error}") }
        }
    }

    private fun saveHubDetail(hubDetail: HubDetail) {
        // The callback can be called several times, with Loading before Error or Success, and on
        // Success it navigates with the saved hub's name.
        viewModel.saveSelectedHub(hubDetail) {
            when (it) {
                is ResultState.Error -> {
                    binding.root.showSnackBar(it.exception.errorMessage)
                    hideLoading()
                }
                is ResultState.Loading -> showLoading()
                is ResultState.Success -> {
                    hideLoading()
                    findNavController().safeNavigate(HubSelectionFragmentDirections.actionNavigationCustomerToOrderScan(
                        hubDetail.name
                    ))
                }
            }
        }
    }

    private fun searchHubByQr(qrCode: String) {
        viewModel.searchHubByQr(qrCode) {
            // The result can arrive after the view or activity is gone, and the calls below need
            // both.
            if (view == null || activity == null) return@searchHubByQr
            when (it) {
                is ResultState.Error -> {
                    // The retry repeats the same QR lookup, including its own error handling.
                    handleApiErrorV2(
                        exception = it.exception,
                        messageType = EMessageType.SNACK_BAR,
                        retry = { searchHubByQr(qrCode) }
                    )
                    hideLoading()
                }
                is ResultState.Loading -> showLoading(getString(R.string.msg_searching))
                is ResultState.Success -> {
                    hideLoading()
                    // A found hub is saved and navigated to exactly as if it had been tapped in
                    // the list.
                    saveHubDetail(it.data)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the launcher registered in onCreate.
        searchHubResultLauncher.unregister()
    }
}

/*
 * Shows a full-screen hub picker dialog that pages search results from HubViewModel into a
 * HubPagingAdapter and sends the picked hub back to the screen below it. onViewCreated runs
 * initAdapter first, because the search and load-state collection both use the lateinit
 * hubAdapter. initSearch is the single entry point for loading: it replaces any running search
 * with a new one. Tapping a hub stores it in the previous back-stack entry's saved state under
 * HUB_RESULT and then pops this dialog. A load-state listener switches between the list and the
 * loading overlay, passes 403 refresh errors to the activity, and shows a toast for append or
 * prepend errors.
 */
package com.mellefen.ui.bulkpickup

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import com.mellefen.R
import com.mellefen.databinding.DialogHubSelectionBinding
import com.mellefen.exception.ApiServiceException
import com.mellefen.extension.handleApiError
import com.mellefen.extension.hideSoftInput
import com.mellefen.extension.setUpToolbar
import com.mellefen.extension.showToast
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HubDialogFragment : Hilt_HubDialogFragment() {

    private val viewModel: HubViewModel by viewModels()
    /**
     * Assigned only in initAdapter; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var hubAdapter: HubPagingAdapter
    /**
     * Holds the current search collection so that the next initSearch can cancel it.
     */
    private var searchJob: Job? = null

    lateinit var binding: DialogHubSelectionBinding

    companion object {
        /**
         * Key the caller must read from its own savedStateHandle to get the selected hub.
         */
        const val HUB_RESULT = "hub_result"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val fullScreenDialog =
            AppCompatDialog(requireContext(), R.style.AppCompatDialog_FullScreen)
        with(fullScreenDialog) {
            // With these two calls, neither an outside touch nor the back button dismisses the
            // dialog.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            window?.apply {
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                // requestFeature must come before the content view is set, and DialogFragment sets
                // the content view only after onCreateDialog returns.
                requestFeature(Window.FEATURE_NO_TITLE)
            }
        }

        return fullScreenDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment attaches the returned root itself.
        binding = DialogHubSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).setUpToolbar(binding.toolbar)
        initAdapter()

        val tilSearch = binding.tilSearch
        lifecycleScope.launch {
            repeatOnLifecycle(
                Lifecycle.State.RESUMED,
                HubDialogFragmentOnViewCreatedClosure1x1(this@HubDialogFragment, tilSearch)
            )
        }

        lifecycleScope.launch {
            HubDialogFragmentOnViewCreatedInvokeSuspendInlinedFilterClosure2x1(
                hubAdapter.loadStateFlow
                    .distinctUntilChangedBy(HubDialogFragmentOnViewCreatedClosure2x1)
            ).collect(HubDialogFragmentOnViewCreatedClosure2x3(this@HubDialogFragment))
        }

        // The adapter was just rebuilt in initAdapter and has no data yet, so this starts the
        // first search with a null keyword.
        if (hubAdapter.itemCount == 0) {
            initSearch()
        }
    }


    internal fun EditText.textChangeStateFlow(): StateFlow<String> {
        // The flow is handed to the listener object, so collectors see text changes only through
        // that listener.
        return MutableStateFlow("").also {
            addTextChangedListener(
                HubDialogFragmentTextChangeStateFlowInlinedAddTextChangedListenerDefaultClosure(it)
            )
        }
    }

    internal fun initSearch(keyword: String? = null) {
        // Cancelling first keeps an older search from sending pages into the adapter after a newer
        // one starts.
        searchJob?.cancel()
        searchJob = lifecycleScope.launch {
            // collectLatest drops the previous PagingData submission when a new one arrives.
            viewModel.searchHubs(keyword).collectLatest(hubAdapter::submitData)
        }
    }

    private fun initAdapter() {
        hubAdapter = HubPagingAdapter { hub ->
            binding.rvCustomer.hideSoftInput
            try {
                val navController = findNavController()
                // If there is no previous entry, the hub is not stored, but the dialog still pops.
                val savedStateHandle = navController.previousBackStackEntry?.savedStateHandle
                savedStateHandle?.set(HUB_RESULT, hub)
                navController.popBackStack()
            } catch (e: Exception) {
            }
        }

        // Both the header and the footer retry the failed load through the same adapter.
        binding.rvCustomer.adapter = hubAdapter.withLoadStateHeaderAndFooter(
            header = LoadStateAdapter { hubAdapter.retry() },
            footer = LoadStateAdapter { hubAdapter.retry() }
        )

        hubAdapter.addLoadStateListener { loadState ->

            binding.rvCustomer.isVisible = loadState.source.refresh is LoadState.NotLoading


            if (loadState.source.refresh is LoadState.Loading) {
                binding.progressBar.playAnimation()
                binding.layoutLoading.isVisible = true
            } else {
                binding.progressBar.pauseAnimation()
                binding.layoutLoading.isVisible = false
            }


            // This check reads the combined refresh state, while the visibility checks above read
            // source.refresh.
            if (loadState.refresh is LoadState.Error) {
                val state = loadState.refresh as LoadState.Error
                val error = (state).error
                if (error is ApiServiceException && error.statusCode == 403) {
                    requireActivity().handleApiError(error)
                    // Returning here means a 403 never also produces a toast.
                    return@addLoadStateListener
                }
            }

            // The first match wins: source append, then source prepend, then combined append, then
            // combined prepend. Refresh errors other than 403 get no toast.
            val error = when {
                loadState.source.append is LoadState.Error -> loadState.source.append as LoadState.Error
                loadState.source.prepend is LoadState.Error -> loadState.source.prepend as LoadState.Error
                loadState.append is LoadState.Error -> loadState.append as LoadState.Error
                loadState.prepend is LoadState.Error -> loadState.prepend as LoadState.Error
                else -> null
            }
            error?.let {
                requireContext().showToast("\uD83D\uDE28 oops ${it.error}")
            }
        }
    }
}

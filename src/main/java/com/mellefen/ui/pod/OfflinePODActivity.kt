/*
 * Lists proof-of-delivery records kept for offline upload and keeps each row's upload status
 * current. On creation it starts FileUploadService if it is not already running, wires
 * pull-to-refresh to the view model's fetch, and feeds podList results into OfflinePODAdapter.
 * While the screen is resumed, a local broadcast receiver writes per-record upload-state updates
 * straight onto the adapter's current items. The adapter is created in onCreate, before onResume
 * registers the receiver, so the receiver never reaches an uninitialised adapter.
 */
package com.mellefen.ui.pod

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.mellefen.databinding.ActivityOfflinePodBinding
import com.mellefen.extension.isServiceRunning
import com.mellefen.extension.setUpToolbar
import com.mellefen.extension.showSnackBar
import com.mellefen.model.trips.orders.PODModel
import com.mellefen.mvvm.ResultState
import com.mellefen.service.FileUploadService
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OfflinePODActivity : Hilt_OfflinePODActivity() {

    private lateinit var binding: ActivityOfflinePodBinding

    private lateinit var offlineAdapter: OfflinePODAdapter

    private val viewModel: OfflinePODViewModel by viewModels()

    /**
     * Finds the row whose id equals the broadcast's _id extra, sets uploadStatus on that same item
     * object and redraws only that position; the list is not resubmitted to the adapter.
     */
    private val podReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "net.mellefen.driverapp.POD_UPLOAD_STATE" -> {
                    val bundle = intent.extras ?: return
                    val id = bundle.getString("_id")
                    // The class-typed getParcelable is used from API 33 on, and older releases use
                    // the untyped call with a safe cast; a missing or wrongly typed status ends
                    // handling without a change.
                    val status = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getParcelable("upload_status",
                            PODModel.UploadStatus::class.java)
                    } else {
                        bundle.getParcelable<Parcelable>("upload_status") as? PODModel.UploadStatus
                    } ?: return

                    val list = offlineAdapter.currentList
                    val index = list.indexOfFirst { it.id == id }
                    // An id that matches no current row, including a missing id, is ignored.
                    if (index >= 0) {
                        list[index].uploadStatus = status
                        offlineAdapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOfflinePodBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpToolbar(binding.toolbar)

        // The check stops a second start while the upload service is already running, and the
        // service is started with an empty Bundle.
        if (!isServiceRunning(FileUploadService::class.java)) {
            FileUploadService.startService(application, Bundle())
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.fetchPODList()
        }
        offlineAdapter = OfflinePODAdapter()
        binding.rvPod.adapter = offlineAdapter
        // The refresh spinner shows only while the result is Loading. For Success, the empty-state
        // check runs in the submitList commit callback because the diff is applied asynchronously,
        // and itemCount reflects the new list only then.
        viewModel.podList.observe(this) { result ->
            binding.swipeRefreshLayout.isRefreshing = result is ResultState.Loading
            when {
                result is ResultState.Error -> {
                    binding.root.showSnackBar(result.exception.errorMessage, Snackbar.LENGTH_SHORT)
                    validateEmptyState()
                }
                result is ResultState.Success -> {
                    offlineAdapter.submitList(result.data) {
                        validateEmptyState()
                    }
                }
            }
        }

    }

    private fun validateEmptyState() {
        binding.textEmptyState.isVisible = offlineAdapter.itemCount == 0
    }

    override fun onResume() {
        super.onResume()
        val intentFilter = IntentFilter()
        intentFilter.addAction("net.mellefen.driverapp.POD_UPLOAD_STATE")
        // The receiver is registered here and removed in onPause, so upload updates sent while the
        // screen is not resumed are not applied to rows.
        LocalBroadcastManager.getInstance(applicationContext)
            .registerReceiver(podReceiver, intentFilter)
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(podReceiver)
    }
}

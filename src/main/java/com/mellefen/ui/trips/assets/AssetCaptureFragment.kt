/*
 * Lets the user attach and detach scanned reference numbers on the assets of one trip stop, then
 * submit them. Trip details come from the activity-scoped TripViewModel, and the matching stop
 * must be resolved before the views, asset loading and scan-result listener are set up, because
 * all three read stopDetail. Assets are loaded through AssetCaptureViewModel and shown in
 * AssetInfoAdapter. The scanner hands its value back through the "scan_result" key of this entry's
 * saved state. A successful submit writes the stop id to the previous back stack entry and pops.
 */
package com.mellefen.ui.trips.assets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.mellefen.R
import com.mellefen.databinding.FragmentAssetCaptureBinding
import com.mellefen.extension.handleApiErrorV2
import com.mellefen.extension.safeNavigate
import com.mellefen.extension.setUpToolbar
import com.mellefen.extension.showToast
import com.mellefen.model.trips.Assets
import com.mellefen.model.trips.stops.StopDetail
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.trips.TripViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AssetCaptureFragment : Hilt_AssetCaptureFragment() {

    companion object {
        /**
         * Key under which the stop id is written to the previous back stack entry once the asset
         * update succeeds, so the calling screen can observe it.
         */
        const val ASSET_CAPTURE_RESULT = "asset_capture_result"
    }

    /**
     * Activity-scoped, so the trip details loaded by other trip screens are reused here rather
     * than fetched again.
     */
    private val viewModel by activityViewModels<TripViewModel>()
    private val assetViewModel by viewModels<AssetCaptureViewModel>()

    private lateinit var binding: FragmentAssetCaptureBinding

    val navArgs: AssetCaptureFragmentArgs by navArgs()

    /**
     * Asset whose scan action opened the scanner, matched by name when the scan result comes back.
     */
    private var selectedAsset: Assets? = null

    private lateinit var assetInfoAdapter: AssetInfoAdapter
    private var assets: List<Assets> = mutableListOf()
    /**
     * Assigned only inside the trip-details Success branch, before the init calls that read it;
     * touching it earlier throws.
     */
    private lateinit var stopDetail: StopDetail

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAssetCaptureBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity).setUpToolbar(binding.toolbar)

        viewModel.tripDetails.observe(viewLifecycleOwner) {
            if (it is ResultState.Error) {
                findNavController().popBackStack()
            } else if (it is ResultState.Success) {
                val stop = it.data.findStopById(navArgs.stopId)
                // The safe call means a stop that is not found also lands here, so both a missing
                // stop and a stop without an order model close the screen.
                if (stop?.orderModel == null) {
                    findNavController().popBackStack()
                } else {
                    stopDetail = stop

                    initView()
                    initAssets()
                    initSavedState()
                }
            }
        }
    }

    private fun initView() {
        assetInfoAdapter =
            AssetInfoAdapter({ _, _, assets ->
                selectedAsset = assets
                findNavController().safeNavigate(
                    AssetCaptureFragmentDirections.actionFragmentAssetCaptureToCodeScan(
                        R.string.title_scan_asset, false
                    )
                )
            }, { _, assets, refNum, pos ->
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.confirm_action)
                    .setMessage(R.string.do_you_want_clear_assets)
                    .setPositiveButton(R.string.label_remove) { _, _ ->
                        assets.refNums?.remove(refNum)
                        // Arguments are swapped relative to the scan path: if refNum is still a
                        // pending addition it is dropped from addRefNums; otherwise it is recorded
                        // in removeRefNums.
                        manageAssets(assets.removeRefNums, assets.addRefNums, refNum)
                        assetInfoAdapter.notifyItemChanged(assetInfoAdapter.list.indexOf(assets))
                    }
                    .setNegativeButton(R.string.cancel, null)
                    .create()
                    .show()
            })
        binding.rvAssets.adapter = assetInfoAdapter
        binding.btnContinue.setOnClickListener { onClickContinue() }
    }

    private fun initSavedState() {
        val currentBackStackEntry = findNavController().currentBackStackEntry
        val savedStateHandle = currentBackStackEntry?.savedStateHandle
        // The handle keeps its last value and redelivers it to new observers, which is why the key
        // is removed after each use.
        savedStateHandle?.getLiveData<String>("scan_result")?.observe(viewLifecycleOwner) {
            // A null or empty value is ignored and left in place; only a real scan is consumed.
            if (!it.isNullOrEmpty()) {
                val list = assetInfoAdapter.list
                val count = list.size
                var i = 0
                while (i < count) {
                    val asset = list[i]
                    val selectedName = selectedAsset?.name
                    // Attach the scanned reference to the asset that opened the scanner
                    if (selectedName != null && selectedName == asset.name) {
                        asset.refNums?.add(it)
                        manageAssets(asset.addRefNums, asset.removeRefNums, it)
                        assetInfoAdapter.notifyItemChanged(i)
                        break
                    }
                    i++
                }
                // Clearing the key stops the same scan from being attached a second time when the
                // observer is registered again.
                savedStateHandle.remove<String>("scan_result")
            }
        }
    }

    private fun initAssets() {
        val assets = assetViewModel.assets.value
        // Fetches unless a non-empty Success is already held, so coming back from the scanner
        // keeps the loaded list; a Success with an empty list fetches again.
        val canRequestAssets =
            assets !is ResultState.Success || assets.data.isNullOrEmpty()
        if (canRequestAssets) {
            val tripId = stopDetail.stopModel.tripId
            assetViewModel.fetchAssets(tripId, stopDetail.stopModel.id)
        }

        assetViewModel.assets.observe(viewLifecycleOwner) {
            if (it is ResultState.Success) {
                hideLoading()
                val assets = it.data
                if (assets.isEmpty()) {
                    // With no assets to show, the empty list is submitted at once, and the
                    // assetResultState observer then closes the screen.
                    assetViewModel.updateAsset(stopDetail, assets)
                } else {
                    this.assets = assets
                    assetInfoAdapter.addItems(assets)
                }
            } else if (it is ResultState.Error) {
                hideLoading()
                // Only a 400 switches to the locally stored assets; any other error shows its
                // message and leaves.
                if (it.exception.statusCode == 400) { // fallback to the db assets
                    assetViewModel.updateDBAsset(stopDetail)
                } else {
                    requireActivity().showToast(it.exception.errorMessage)
                    findNavController().popBackStack()
                }
            } else if (it is ResultState.Loading) {
                showLoading()
            }
        }

        assetViewModel.assetResultState.observe(viewLifecycleOwner) {
            if (it is ResultState.Success) {
                hideLoading()
                findNavController().let { controller ->
                    controller.previousBackStackEntry?.savedStateHandle?.set(
                        ASSET_CAPTURE_RESULT,
                        stopDetail.stopModel.id
                    )
                    controller.popBackStack()
                }
            } else if (it is ResultState.Error) {
                hideLoading()
                handleApiErrorV2(it.exception)
                findNavController().popBackStack()
            } else if (it is ResultState.Loading) {
                baseActivity.showProgressDialog(R.string.msg_processing)
            }
        }
    }

    /**
     * Keeps the pending add and remove lists from both holding the same value: the opposite change
     * is cancelled if present, otherwise the value is recorded. Example: scanning "A1" adds it to
     * addRefNums, and removing "A1" afterwards takes it back out instead of adding it to
     * removeRefNums.
     */
    private fun manageAssets(addList: MutableList<String>, removeList: MutableList<String>, value: String) {
        if (removeList.contains(value)) {
            removeList.remove(value)
        } else {
            addList.add(value)
        }
    }

    private fun onClickContinue() {
        // Submits the adapter's current items, whose refNums and pending add and remove lists were
        // changed in place by scans and removals.
        assetViewModel.updateAsset(stopDetail, assetInfoAdapter.list)
    }
}

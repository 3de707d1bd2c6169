/*
 * Uploads odometer proof from a Uri for the current trip: it signals Loading, picks the upload
 * field from the odometer type, then reports the repository result, or an Error when no trip is
 * loaded.
 */
package com.mellefen.ui.trips

import android.net.Uri

import com.mellefen.exception.ApiServiceException
import com.mellefen.mvvm.ResultState

import kotlinx.coroutines.CoroutineScope

import okhttp3.ResponseBody

internal class TripViewModelUploadProofClosure(
    private val callback: (ResultState<ResponseBody>) -> Unit,
    private val odoType: String?,
    private val viewModel: TripViewModel,
    private val selectedUri: Uri
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        callback.invoke(ResultState.Loading())
        // Upload field name depends on which odometer reading is being proven
        val key: String? = when {
            odoType == "meter_reading_start" -> {
                "start_meter_reading_proof"
            }
            odoType == "meter_reading_end" -> {
                "end_meter_reading_proof"
            }
            else -> {
                // Any other odoType, including null, still uploads, with a null key.
                null
            }
        }
        // Because Loading was already sent, a missing trip ends with an Error callback; its code 0
        // is built here, not returned by a server.
        val tripData = viewModel.tripData ?: return callback(ResultState.Error(ApiServiceException(0, "Trip details not found")))
        viewModel.dataRepository.uploadProof(tripData.tripModel.id, selectedUri, key)
            .let {
                callback(it)
            }
    }
}

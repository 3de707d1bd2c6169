/*
 * Saves proof-of-delivery entries through the fragment's view model, then updates the stop status.
 * A failure shows its message as a toast.
 */
package com.mellefen.ui.trips

import com.mellefen.extension.showToast
import kotlin.coroutines.cancellation.CancellationException

internal class TripFragmentPodSaver(
    private val tripFragment: TripFragment,
    private val podList: List<String>
) {

    suspend fun save() = try {
        with(tripFragment) {
            viewModel.savePOD(podList)
            updateStopStatus()
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        with(tripFragment) {
            // Uses the nullable context, so no toast appears when the fragment has no context.
            context?.showToast(e.message ?: "Signature Error")
        }
    }
}

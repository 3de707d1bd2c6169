/*
 * Saves a signature URI through the fragment's view model, then revalidates the button parameters.
 * Any exception shows its message, or "Signature Error", as a toast.
 */
package com.mellefen.ui.trips

import com.mellefen.extension.showToast
import kotlin.coroutines.cancellation.CancellationException

internal class TripFragmentSignatureSaver(
    private val tripFragment: TripFragment,
    private val signUri: String
) {

    suspend fun save() = try {
        with(tripFragment) {
            viewModel.saveSignature(signUri)
            // This is skipped when saveSignature throws.
            validateButtonParameter()
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        with(tripFragment) {
            requireContext().showToast(e.message ?: "Signature Error")
        }
    }
}

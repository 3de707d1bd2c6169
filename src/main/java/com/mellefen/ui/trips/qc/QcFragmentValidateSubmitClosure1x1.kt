/*
 * Handles each state of the QC submit request. Loading shows a progress dialog. An error calls
 * hideLoading and shows the exception in a bottom sheet. Success calls hideLoading and pops back,
 * sending a result through the previous entry's SavedStateHandle. A passed QC sends the order
 * number. A failed QC first records the order and button field on the view model, then sends the
 * button field.
 */
package com.mellefen.ui.trips.qc

import androidx.navigation.fragment.findNavController
import com.mellefen.R
import com.mellefen.extension.handleApiErrorV2
import com.mellefen.model.EMessageType
import com.mellefen.mvvm.ResultState
import kotlin.jvm.internal.Lambda
import okhttp3.ResponseBody

internal class QcFragmentValidateSubmitClosure1x1(
  private val fragment: QcFragment,
  private val isQcPassed: Boolean,
  private val orderNumber: String,
): Lambda<Unit>(1), Function1<ResultState<ResponseBody>, Unit> {
  override fun invoke(result: ResultState<ResponseBody>) {
    when (result) {
      is ResultState.Error -> {
        fragment.hideLoading()
        fragment.handleApiErrorV2(result.exception, EMessageType.BOTTOM_SHEET_DIALOG)
      }

      is ResultState.Loading -> {
        fragment.baseActivity.showProgressDialog(R.string.msg_processing)
      }

      is ResultState.Success -> {
        fragment.hideLoading()
        if (isQcPassed) {
          with(fragment.findNavController()) {
            // The safe calls mean that with no previous entry no result is sent, but popBackStack
            // still runs.
            previousBackStackEntry?.savedStateHandle?.set(
              "scan_pick_rto_result",
              mutableListOf(orderNumber)
            )
            popBackStack()
          }
        } else {
          with(fragment) {
            viewModel.selectedButtonField = args.buttonField
            viewModel.scannedOrderList.apply {
              // Clearing before adding leaves exactly one scanned order: the one just submitted.
              clear()
              add(orderNumber)
            }
          }
          with(fragment.findNavController()) {
            previousBackStackEntry?.savedStateHandle?.set(
              "pick_rto_failed_result",
              fragment.args.buttonField
            )
            popBackStack()
          }
        }
      }
    }
  }
}

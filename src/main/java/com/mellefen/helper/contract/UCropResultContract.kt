package com.mellefen.helper.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.activity.result.contract.ActivityResultContract

import com.mellefen.exception.ApiServiceException
import com.mellefen.mvvm.ResultState
import com.mellefen.mvvm.ResultState.Error
import com.mellefen.mvvm.ResultState.Success
import com.mellefen.ui.crop.CropActivity
import com.yalantis.ucrop.UCrop

/**
 * Launches CropActivity from a UCrop request and maps its result to a ResultState holding the
 * cropped Uri.
 */
class UCropResultContract : ActivityResultContract<UCrop, ResultState<Uri>>() {

    override fun createIntent(context: Context, input: UCrop): Intent {
        // Keeps the extras of UCrop's intent but retargets the intent at CropActivity.
        return input.getIntent(context).setClass(context, CropActivity::class.java)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ResultState<Uri> {
        // Codes other than RESULT_OK and UCrop.RESULT_ERROR, a cancel among them, become a
        // "Cancelled" Error.
        return when (resultCode) {
            Activity.RESULT_OK -> try {
                // A null intent or a null output Uri both throw here and are caught as the same
                // Error.
                UCrop.getOutput(intent!!)?.let { result ->
                    Success(result)
                } ?: throw Exception("Cannot crop image")
            } catch (e: Exception) {
                Error(ApiServiceException(404, "Cannot crop image"))
            }

            UCrop.RESULT_ERROR -> try {
                // This branch always throws and catches, so it always yields Error with the crop
                // error's message or a fallback text.
                val cropError = UCrop.getError(intent!!)
                if (cropError != null) {
                    throw Exception(cropError.message ?: "Error")
                }
                throw Exception("Unexpected Error")
            } catch (e: Exception) {
                Error(ApiServiceException(404, e.message ?: "Unexpected Error"))
            }

            else ->
                Error(ApiServiceException(404, "Cancelled"))
        }
    }

    override fun getSynchronousResult(context: Context, input: UCrop)
    : SynchronousResult<ResultState<Uri>>? {
        // Null means there is never a result without launching the activity.
        return null
    }
}

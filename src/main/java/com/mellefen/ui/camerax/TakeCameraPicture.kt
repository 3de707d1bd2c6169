/*
 * Copies the caller's Bundle into the launch intent and turns the activity's result code into a
 * ResultState. Only RESULT_OK becomes Success(true). Every other code becomes an Error wrapping an
 * ApiServiceException whose status code depends on the branch.
 */
package com.mellefen.ui.camerax

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import com.mellefen.exception.ApiServiceException
import com.mellefen.mvvm.ResultState

/**
 * Opens [CameraActivity] with the given extras and maps its result to a [ResultState]
 */
class TakeCameraPicture : ActivityResultContract<Bundle, ResultState<Boolean>>() {

    override fun createIntent(context: Context, input: Bundle): Intent {
        val intent = Intent(context, CameraActivity::class.java)
            .putExtras(input)
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ResultState<Boolean> {
        return when (resultCode) {
            Activity.RESULT_OK -> ResultState.Success(true)
            // A cancel with a non-empty "error" extra yields status 403 with that message. A
            // missing intent, missing extra or empty string yields 500 with a generic retry
            // message.
            Activity.RESULT_CANCELED -> intent?.extras?.getString("error", null).let {
                if (it.isNullOrEmpty()) ResultState.Error(
                    ApiServiceException(
                        statusCode = 500,
                        "Something went wrong. Try again"
                    )
                ) else ResultState.Error(ApiServiceException(statusCode = 403, it))
            }
            else -> {
                // Any other result code, such as a custom one set by the activity, maps to 404
                // "Cancelled".
                ResultState.Error(
                    ApiServiceException(
                        statusCode = 404,
                        "Cancelled"
                    )
                )
            }
        }
    }

    override fun getSynchronousResult(
        context: Context,
        input: Bundle
    ): SynchronousResult<ResultState<Boolean>>? {
        // Returning null means the activity is always launched and never answered synchronously.
        return null
    }
}

/*
 * Uploads the chosen photo as the profile picture, reporting Loading to the callback first and
 * then the ResultState the repository returns for that Uri.
 */
package com.mellefen.ui.fleetowner

import android.net.Uri

import com.mellefen.model.user.UploadPicResponse
import com.mellefen.mvvm.ResultState

import kotlinx.coroutines.CoroutineScope

internal class FoMainViewModelUploadPhotoClosure(
    private val callback: (ResultState<UploadPicResponse>) -> Unit,
    private val model: FoMainViewModel,
    private val photoUri: Uri
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback(ResultState.Loading())
        callback(model.repository.uploadProfilePic(photoUri))
    }
}

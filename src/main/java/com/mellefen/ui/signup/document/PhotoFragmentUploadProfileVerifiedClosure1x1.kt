/*
 * A suspend function object that ignores the coroutine scope it receives and returns the Boolean
 * from verifyPhoto, which it calls on the fragment's baseActivity with the stored image Uri.
 */
package com.mellefen.ui.signup.document

import android.net.Uri

import com.mellefen.extension.verifyPhoto

import kotlinx.coroutines.CoroutineScope

// Verifies the picked photo through the hosting activity.
internal class PhotoFragmentUploadProfileVerifiedClosure1x1(
    private val photoFragment: PhotoFragment,
    private val photoImageUri: Uri
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean =
        photoFragment.baseActivity.verifyPhoto(photoImageUri)
}

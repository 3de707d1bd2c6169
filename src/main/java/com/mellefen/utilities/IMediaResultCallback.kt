/*
 * Declares callbacks that deliver image and crop result URIs and report whether a permission was
 * granted or denied.
 */
package com.mellefen.utilities

import android.net.Uri
import android.view.View

interface IMediaResultCallback {
    fun onImagePathResult(uri: Uri)
    fun onCropResult(uri: Uri)
    fun onPermissionGranted(lastClickedView: View?)
    fun onPermissionDenied(): Boolean
}

/*
 * Defines the host contract for camera fragments: output file and Uri, capture mode, default lens,
 * and reporting of saved images or errors, in addition to navigation.
 */
package com.mellefen.ui.camerax

import android.net.Uri
import androidx.camera.core.ImageCaptureException
import com.mellefen.ui.home.NavigationCallback
import java.io.File

interface CameraCallback : NavigationCallback {
    fun getPhotoFile(): File
    fun getCaptureUri(): Uri
    fun onImageSaved()
    fun onError(exc: ImageCaptureException)
    fun onCameraError(err: String)
    fun getPhotoMode(): Int
    fun getDefaultLensFacing(): Int
}

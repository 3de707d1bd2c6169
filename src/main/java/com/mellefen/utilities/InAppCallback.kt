/*
 * Declares callbacks for in-app updates: when an update is or is not available with its type, the
 * update flow's activity result, and the install state with its download progress.
 */
package com.mellefen.utilities

import androidx.activity.result.ActivityResult
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.InstallState

interface InAppCallback {
    /**
     * The empty default body lets implementers skip this callback.
     */
    fun onAppUpdateAvailable(updateInfo: AppUpdateInfo, appUpdateType: Int) {}
    fun onAppUpdateNotAvailable()
    fun onAppUpdateResult(result: ActivityResult)
    fun onAppDownloadState(state: InstallState, downloading: Boolean, downloadProgress: Int)
}

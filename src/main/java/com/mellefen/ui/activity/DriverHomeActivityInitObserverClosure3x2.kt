/*
 * Shows the gamification info dialog on the activity and passes it a callback that calls
 * openChromeBrowser with the privacy_policy_url string resource.
 */
package com.mellefen.ui.activity

import com.mellefen.R
import com.mellefen.extension.openChromeBrowser
import com.mellefen.extension.showGamificationInfoDialog

internal class DriverHomeActivityInitObserverClosure3x2(
    private val activity: DriverHomeActivity,
) : () -> Unit {
    override fun invoke() {
        activity.showGamificationInfoDialog {
            activity.openChromeBrowser(activity.getString(R.string.privacy_policy_url))
        }
    }
}

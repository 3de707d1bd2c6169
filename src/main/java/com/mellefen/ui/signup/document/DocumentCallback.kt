/*
 * Host callback that adds user-detail syncing and a support call to navigation.
 */
package com.mellefen.ui.signup.document

import com.mellefen.ui.home.NavigationCallback

interface DocumentCallback : NavigationCallback {
    fun syncUserDetails()
    fun onCallSupport()
}

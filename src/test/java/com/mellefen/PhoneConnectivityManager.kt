package com.mellefen

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowConnectivityManager

/**
 * The host's ConnectivityManager as a phone's: a default-network callback registered while the phone is online hears
 * onAvailable and onCapabilitiesChanged for that network at once. Robolectric's tells only the callbacks registered
 * before the network's capabilities were set (AppStart.online). Named in robolectric.properties.
 */
@Implements(ConnectivityManager::class)
class PhoneConnectivityManager : ShadowConnectivityManager() {

    @Implementation
    override fun registerDefaultNetworkCallback(callback: ConnectivityManager.NetworkCallback, handler: Handler?) {
        super.registerDefaultNetworkCallback(callback, handler)
        val network = getActiveNetwork() ?: return
        val caps = getNetworkCapabilities(network)?.takeIf { it.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) } ?: return
        (handler ?: Handler(Looper.getMainLooper())).post {
            callback.onAvailable(network)
            callback.onCapabilitiesChanged(network, caps)
        }
    }
}

package com.mellefen.helper.location

/*
interface to check location enabled or disabled
*/
interface LocationObserverCallback {
    fun onLocationEnabled()
    fun onLocationDisabled(): Boolean
}

package com.mellefen.dao

internal object DataRepositorySyncMqttPublishedClosure : (Boolean) -> Unit {

    override fun invoke(isSuccess: Boolean) {
        // The publish result is ignored.
    }
}

package com.mellefen.service.location

import android.util.Log
import com.mellefen.model.trips.OfflineLocation
import kotlin.jvm.internal.Ref

/**
 * A job responsible for publishing offline location data to the MQTT server.
 * If locations are successfully published, they are removed from offline storage,
 * the socket attempt count is reset, and the MQTT status is updated after a failed socket attempt.
 *
 * @param offlineLocations List of offline locations to be published to the server.
 * @param isTryFailed Indicates whether a socket connection attempt failed.
 * @param mqttConnected A mutable reference to track the connection status of MQTT.
 */
internal suspend fun LocationServiceController.syncLocationToMqttJob(
    offlineLocations : List<OfflineLocation>,
    isTryFailed: Boolean,
    mqttConnected: Ref.BooleanRef
){
    // Publish the offline locations; the callback records the MQTT connection state
    val isSendUpdateToMQTT =  mqttClient.syncMqtt(offlineLocations, publishedCallback(mqttConnected))

    // If the MQTT payload was published, delete local DB record and reset socket attempts to zero
    if (isSendUpdateToMQTT){
        Log.i("LocationService", "syncLocationToMQTT published")
        dataRepository.deleteSuspendOfflineLocations()
        tripPreference.socketAttemptCount = 0

        // Update MQTT status if a socket connection attempt had failed
        if (isTryFailed) updateMQTTStatus(false)
    }
}

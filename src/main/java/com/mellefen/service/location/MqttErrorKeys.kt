/*
 * Writes one set of crash-report keys onto the caller's builder, taking driver and trip details
 * from the controller and the connection flag, pending count and exception from the caller.
 */
package com.mellefen.service.location

import com.google.firebase.crashlytics.KeyValueBuilder
import org.eclipse.paho.client.mqttv3.MqttException

// Gathers crash-report keys describing the MQTT connection state,
// the pending offline-location count and the underlying broker exception.
internal fun setMqttErrorKeys(controller: LocationServiceController, mqttConnected: Boolean, pendingLocations: Int, mqttException: MqttException, keyValueBuilder: KeyValueBuilder){
    // A missing driver is written as 0L, so the key always holds a Long.
    keyValueBuilder.key("DriverID", controller.driverDetail?.id ?: 0L)
    // A null trip number becomes the text "null" rather than leaving the key out.
    keyValueBuilder.key("TripID", controller.tripDetail?.tripModel?.tripNumber.toString())
    keyValueBuilder.key("isConnected", mqttConnected)
    keyValueBuilder.key("PendingLocations",pendingLocations)
    // A reason code of 0 takes the message from the wrapped cause; any other code uses the
    // exception's own message.
    if (mqttException.reasonCode == 0){
        keyValueBuilder.key("Message",mqttException.cause?.message.toString())
    }else{
        keyValueBuilder.key("Message",mqttException.message.toString())
    }
    keyValueBuilder.key("Status Code",mqttException.reasonCode)
}

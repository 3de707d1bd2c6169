// Stand-in for the Paho Android service (info.mqtt.android.service), which no registry serves:
// the members that network/MQTTClient calls, handed on to the served Paho MQTT client.
package info.mqtt.android.service

import android.content.Context
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence

class MqttAndroidClient(context: Context, serverURI: String, clientId: String) {

    /**
     * The context is ignored: calls go straight to Paho's MqttAsyncClient, whereas the Android
     * library's client runs the connection in an Android service.
     */
    private val client = MqttAsyncClient(serverURI, clientId, MemoryPersistence())

    val isConnected: Boolean
        get() = client.isConnected

    fun setCallback(callback: MqttCallbackExtended) = client.setCallback(callback)

    fun connect(options: MqttConnectOptions, userContext: Any?, callback: IMqttActionListener): IMqttToken =
        client.connect(options, userContext, callback)

    fun connect(options: MqttConnectOptions): IMqttToken = client.connect(options)

    fun subscribe(topic: String, qos: Int, userContext: Any?, callback: IMqttActionListener): IMqttToken =
        client.subscribe(topic, qos, userContext, callback)

    fun publish(topic: String, message: MqttMessage): IMqttDeliveryToken = client.publish(topic, message)

    fun unsubscribe(topic: String, userContext: Any?, callback: IMqttActionListener): IMqttToken =
        client.unsubscribe(topic, userContext, callback)

    fun disconnect(userContext: Any?, callback: IMqttActionListener): IMqttToken = client.disconnect(userContext, callback)
}

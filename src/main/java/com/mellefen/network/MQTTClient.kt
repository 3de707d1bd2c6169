/*
 * Keeps one MqttAndroidClient per process for a driver. It subscribes to a per-driver message
 * topic, passes incoming notifications on to a local broadcast or the booking request service, and
 * publishes stored locations to grouped location topics. getInstance builds the instance lazily
 * under a lock, and disconnect clears it, so the next getInstance creates a new client. Connect,
 * subscribe, unsubscribe and disconnect run asynchronously; their listeners update subscribed and
 * start the next step, so unSubscribeTopic leads into disconnect. The latest token from these
 * calls is kept in iMqttToken, which connectMqtt checks before it starts another connect.
 */
package com.mellefen.network

import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.mellefen.R
import com.mellefen.application.MyApplication
import com.mellefen.model.trips.OfflineLocation
import com.mellefen.preferences.SessionManager
import com.mellefen.service.BookingRequestService
import info.mqtt.android.service.MqttAndroidClient
import info.mqtt.android.service.QoS
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.json.JSONException
import org.json.JSONObject

/**
 * The constructor is private, so instances come only from getInstance in the companion.
 */
class MQTTClient private constructor(private val application: MyApplication) {

    private val sessionManager: SessionManager
    private val mqttAndroidClient: MqttAndroidClient
    private val driverId: Long
    /**
     * Starts at the default and is then replaced by the session value in updateSubscribeTopic;
     * publishMessage divides by it, so it must be positive.
     */
    private var locationTopicMaxGroup: Int
    private var subscriptionTopic: String
    /**
     * Assigned in init through updateSubscribeTopic, before any publish can read it.
     */
    private lateinit var publishTopic: String
    /**
     * Written from listener callbacks; connect and connectComplete read it so they only subscribe
     * again while it is false.
     */
    var subscribed = false
    /**
     * Both accessors are synchronized on this instance; this flag is separate from the syncMqtt
     * function.
     */
    var syncMqtt = false
        @Synchronized get
        @Synchronized set

    /**
     * Holds the token of the most recent connect, subscribe, publish, unsubscribe or disconnect;
     * only the setter is synchronized.
     */
    var iMqttToken: IMqttToken? = null
        @Synchronized set

    init {
        sessionManager = SessionManager.getInstance(application)
        // A USER_ID set in the companion before the first getInstance takes precedence over the
        // stored session user id; it is read only once, here.
        driverId = USER_ID ?: sessionManager.userId
        locationTopicMaxGroup = DEFAULT_LOCATION_MAX_GROUP
        subscriptionTopic = "message/driver/${driverId}"
        // Runs before the client id is built, so the id below carries the session group count
        // rather than the default.
        updateSubscribeTopic()
        val clientId = "driver-$locationTopicMaxGroup-${sessionManager.userId}"
        mqttAndroidClient = MqttAndroidClient(
            application,
            application.getString(R.string.mqtt_url),
            clientId
        )
        // The library calls these callbacks from its own threads.
        mqttAndroidClient.setCallback(object : MqttCallbackExtended {
            override fun connectionLost(throwable: Throwable?) {
                Log.e(TAG, "Mqtt Connection Lost", throwable)
                // Clearing the flag lets connectComplete subscribe again after an automatic
                // reconnect.
                subscribed = false
            }

            override fun messageArrived(topic: String?, message: MqttMessage?) {
                Log.d(TAG, "Mqtt Message Arrived -> [$topic] -> $message")
                // The payload is parsed as JSON, and only the value under mellefen_notification is
                // forwarded, as a string, to newTripAlert.
                val jsonData = JSONObject(message.toString())
                if (jsonData.has("mellefen_notification")) {
                    newTripAlert(jsonData["mellefen_notification"].toString())
                }
            }

            override fun deliveryComplete(iMqttDeliveryToken: IMqttDeliveryToken?) {
                Log.d(TAG, "Mqtt Delivery Completed")
            }

            override fun connectComplete(reconnect: Boolean, s: String?) {
                Log.d(TAG, "Mqtt Connect Completed - Reconnect[$reconnect]")
                // After the first connect, the subscription is made in connect's onSuccess; this
                // branch covers only automatic reconnects.
                if (reconnect) {
                    if (!subscribed) {
                        subscribeToTopic()
                    }
                }
            }
        })
    }

    val mqttTokenCompleted: Boolean
        get() {
            // With no token yet, this counts as completed, so the first connectMqtt call can start
            // a connection.
            return iMqttToken?.isComplete ?: true
        }

    val mqttConnected: Boolean
        get() {
            // Any exception from isConnected is reported as not connected.
            return try {
                mqttAndroidClient.isConnected
            } catch (e: Exception) {
                false
            }
        }

    fun updateSubscribeTopic() {
        locationTopicMaxGroup = sessionManager.locationTopicMaxGroup
        // For example, driver 45 with 20 groups gives 45 % 20 + 1 = 6, so the topic is
        // location/driver/6/45; group numbers run from 1 to the group count.
        val groupNumber: Long = driverId % locationTopicMaxGroup + 1
        publishTopic = "location/driver/${groupNumber}/${driverId}"
    }

    /**
     * Returns at once. The subscription follows in onSuccess. A null result means connect threw.
     */
    fun connect(): IMqttToken? {
        var token: IMqttToken? = null
        try {
            token = mqttAndroidClient.connect(
                MQTT_CONNECT_OPTIONS,
                null,
                object : IMqttActionListener {
                    override fun onSuccess(iMqttToken: IMqttToken?) {
                        if (!subscribed) {
                            subscribeToTopic()
                        }
                    }

                    override fun onFailure(iMqttToken: IMqttToken?, ex: Throwable?) {
                        Log.e(
                            TAG,
                            "Mqtt Connect Failure -> ${iMqttToken?.isComplete.toString()}",
                            ex
                        )
                        subscribed = false
                    }
                }
            )
            iMqttToken = token
        } catch (ex: Exception) {
            Log.e(TAG, "Error While connecting MqttClient: ${ex.localizedMessage}")
            subscribed = false
        }
        return token
    }

    /**
     * Blocking connect used by syncMqtt. It returns false only while an earlier token is still
     * incomplete. Otherwise it returns true once the wait ends, and syncMqtt checks mqttConnected
     * again before each publish.
     */
    private fun connectMqtt(): Boolean {
        if (!mqttConnected) {
            // A previous connect attempt is still pending
            if (!mqttTokenCompleted) return false
            iMqttToken = mqttAndroidClient.connect(
                MQTT_CONNECT_OPTIONS
            )
            // Blocks the calling thread for up to 60000 ms.
            iMqttToken!!.waitForCompletion(60 * 1000)
        }
        return true
    }

    fun syncMqtt(offlineLocations: List<OfflineLocation>, callback: (Boolean) -> Unit): Boolean {
        // An empty list returns false without calling the callback.
        if (offlineLocations.size <= 0) return false
        val isMqttConnected = connectMqtt()
        // The callback gets the connect result before any publishing starts.
        callback(isMqttConnected)
        if (isMqttConnected) {
            // Waypoints are grouped by driver id, and each group becomes one message whose payload
            // is the list's toString; for example, two locations for driver 7 and one for driver 9
            // give two publishes.
            val groupLocations = offlineLocations.groupBy({ it.driverId }, { it.wayPoint })
            var published = false
            var skipped = false
            for ((key, value) in groupLocations) {
                if (!mqttConnected) {
                    Log.e("LocationService", "MQTT connected false")
                    published = false
                    skipped = true
                    continue
                }
                Log.d("LocationService", "publishMessages -> $key => $value")
                publishMessage(
                    key,
                    value.toString().toByteArray()
                )
                published = true
            }
            // True only when at least one group was published and no group was skipped for a lost
            // connection.
            return published && !skipped
        } else {
            Log.e("LocationService", "MQTT not connected")
        }
        return false
    }

    /**
     * Subscribes to the driver's message topic with at-least-once QoS, and onSuccess marks the
     * client as subscribed.
     */
    fun subscribeToTopic(): IMqttToken? {
        var token: IMqttToken? = null
        try {
            token = mqttAndroidClient.subscribe(
                subscriptionTopic,
                QoS.AtLeastOnce.value,
                null,
                object : IMqttActionListener {
                    override fun onSuccess(iMqttToken: IMqttToken?) {
                        Log.d(
                            TAG,
                            "Mqtt Subscribe Success -> ${iMqttToken?.isComplete.toString()}"
                        )
                        subscribed = true
                    }

                    override fun onFailure(iMqttToken: IMqttToken?, ex: Throwable?) {
                        Log.e(
                            TAG,
                            "Mqtt Subscribe Error -> ${iMqttToken?.isComplete.toString()}",
                            ex
                        )
                        subscribed = false
                    }
                })
            iMqttToken = token
        } catch (ex: Exception) {
            Log.e(TAG, "subscribeToTopic", ex)
            subscribed = false
        }
        return token
    }


    private fun publishMessage(savedDriverId: Long, message: ByteArray) {
        // A positive driver id gets its own grouped topic, built with the same formula as
        // updateSubscribeTopic and the current group count; otherwise the current driver's
        // publishTopic is used.
        val topic = if (savedDriverId > 0) {
            val groupNumber: Long = savedDriverId % locationTopicMaxGroup + 1
            "location/driver/$groupNumber/$savedDriverId"
        } else {
            publishTopic
        }
        Log.d("LocationService", "publishTopic -> $topic")
        val mqttMessage = MqttMessage(message)
        // Exactly-once QoS, and the wait below lasts up to 100000 ms per message, so the groups
        // are published one after another.
        mqttMessage.qos = QoS.ExactlyOnce.value
        val token = mqttAndroidClient.publish(topic, mqttMessage)
        iMqttToken = token
        token.waitForCompletion(100000)
    }


    /**
     * Unsubscribe is followed by disconnect. After a successful unsubscribe, disconnect and
     * disconnectCallback run only while the client still reports connected. On failure or
     * exception they run in every case.
     */
    fun unSubscribeTopic(disconnectCallback: () -> Unit): IMqttToken? {
        var token: IMqttToken? = null
        try {
            token = mqttAndroidClient.unsubscribe(
                subscriptionTopic,
                null,
                object : IMqttActionListener {
                    override fun onSuccess(iMqttToken: IMqttToken?) {
                        subscribed = false
                        if (mqttConnected) {
                            // Call Disconnect After UnSubscribe
                            disconnect(disconnectCallback)
                        }
                    }

                    override fun onFailure(iMqttToken: IMqttToken?, ex: Throwable?) {
                        Log.e(
                            TAG,
                            "UnSubscribe Failure -> ${iMqttToken?.isComplete.toString()}",
                            ex
                        )
                        subscribed = false
                        disconnect(disconnectCallback)
                    }
                })
            iMqttToken = token

        } catch (ex: Exception) {
            subscribed = false
            disconnect(disconnectCallback)
        }
        return token
    }

    /**
     * On success, failure or a thrown exception alike, the singleton is cleared and
     * destroyCallback runs.
     */
    fun disconnect(
        destroyCallback: () -> Unit
    ): IMqttToken? {
        Log.i(TAG, "Mqtt Disconnect")
        var token: IMqttToken? = null
        try {
            token = mqttAndroidClient.disconnect(
                null,
                object : IMqttActionListener {
                    override fun onSuccess(asyncActionToken: IMqttToken?) {
                        destroyInstance()
                        destroyCallback()
                    }

                    override fun onFailure(asyncActionToken: IMqttToken?, ex: Throwable?) {
                        Log.e(
                            TAG,
                            "Disconnect Failure -> ${asyncActionToken?.isComplete.toString()}",
                            ex
                        )
                        destroyInstance()
                        destroyCallback()
                    }
                }
            )
            iMqttToken = token
        } catch (ex: Exception) {
            destroyInstance()
            destroyCallback()
        }
        return token
    }

    /**
     * If the JSON cannot be parsed, action stays null and nothing is sent. new_trip sends a local
     * broadcast, booking passes the whole JSON to BookingRequestService tagged "MQTT", and any
     * other action is ignored.
     */
    fun newTripAlert(jsonData: String) {
        var action: String? = null
        try {
            val json = JSONObject(jsonData)
            action = json.getString("action")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        if (action == "new_trip") {
            LocalBroadcastManager.getInstance(application)
                .sendBroadcast(Intent("net.mellefen.driverapp.new_trip"))

        } else if (action == "booking") {
            BookingRequestService.dispatchBookingRequest(
                application,
                jsonData,
                "MQTT"
            )
        }
    }

    // Paho MqttException reason codes
    fun isKnownError(reasonCode: Int): Boolean {
        return (reasonCode == 32110 ||
                reasonCode == 32109 ||
                reasonCode == 32100 ||
                reasonCode == 32102 ||
                reasonCode == 32000 ||
                reasonCode == 32202)
    }

    /**
     * Accepts a subset of the codes that isKnownError accepts.
     */
    fun isKnownReasonCode(reasonCode: Int): Boolean {
        return (reasonCode == 32110 ||
                reasonCode == 32100 ||
                reasonCode == 32109)
    }

    companion object {

        const val TAG = "MQTTClient"
        const val DEFAULT_LOCATION_MAX_GROUP = 20

        @Volatile
        private var INSTANCE: MQTTClient? = null

        var USER_ID: Long? = null


        /**
         * Options shared by every connect. Automatic reconnect is what makes connectComplete fire
         * with reconnect true; the keep-alive interval is 120 and the connection timeout is 60,
         * both in seconds.
         */
        private val MQTT_CONNECT_OPTIONS = MqttConnectOptions().apply {
            isAutomaticReconnect = true
            keepAliveInterval = 120
            connectionTimeout = 60
        }

        @JvmStatic
        fun getInstance(myApplication: MyApplication) = INSTANCE ?: synchronized(this) {
            INSTANCE ?: MQTTClient(myApplication).also { INSTANCE = it }
        }

        @JvmStatic
        fun destroyInstance() {
            // Only clears the reference, so the next getInstance constructs a new client with
            // fresh topics.
            INSTANCE = null
        }
    }
}

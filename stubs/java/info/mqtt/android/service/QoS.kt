// Stand-in for the Paho Android service's QoS levels (info.mqtt.android.service), which no registry serves.
package info.mqtt.android.service

enum class QoS(val value: Int) {
    AtLeastOnce(1),
    ExactlyOnce(2)
}

package com.mellefen.service.location

import kotlin.jvm.internal.Ref

// Records the publish callback's connected state into the given ref.
internal fun publishedCallback(mqttConnected: Ref.BooleanRef): (Boolean) -> Unit {
    return { connected -> mqttConnected.element = connected }
}

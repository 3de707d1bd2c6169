@file:JvmName("CameraActivityKt")

package com.mellefen.ui.camerax

private const val IMMERSIVE_FLAG_TIMEOUT = 500L

// Used to handle physical key/button press (not touch)
const val KEY_EVENT_ACTION = "key_event_action"
const val KEY_EVENT_EXTRA = "key_event_extra"

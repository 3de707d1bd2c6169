/*
 * Coroutine exception handler for the location service: an uncaught coroutine failure goes to
 * Crashlytics as a custom key and a recorded exception, then the service stops itself.
 */
package com.mellefen.service.location

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.crashlytics.setCustomKeys
import com.google.firebase.ktx.Firebase
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Coroutine exception handler that reports the failure to Crashlytics and stops the service.
 */
class LocationServiceSpecialInlinedCoroutineExceptionHandlerClosure(
	key: CoroutineExceptionHandler.Key,
	private val service: LocationService
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
	override fun handleException(context: CoroutineContext, exception: Throwable) {

		Firebase.crashlytics.setCustomKeys {
			// When the exception has no message, the key value is built from the coroutine context
			// instead.
			key("CoroutineException", exception.message ?: "Coroutine Exception $context")
		}
		Firebase.crashlytics.recordException(exception)

		service.stopSelf()
	}
}

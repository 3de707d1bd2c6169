/*
 * Picks the CreationExtras for creating a view model. An optional caller producer takes
 * precedence, and the activity's default extras are the fallback.
 */
package com.mellefen.ui.login

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class OTPLoginActivitySpecialInlinedViewModelsDefaultClosure3(private val extrasProducer: Function0<CreationExtras?>?, private val activity: ComponentActivity) :
        Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val producer = extrasProducer

        val extras: CreationExtras
        if (producer != null) {
            val produced = producer.invoke()
            // A producer that returns null also falls back to the defaults, so this never returns
            // null.
            extras = if (produced != null) produced else activity.defaultViewModelCreationExtras
        } else {
            extras = activity.defaultViewModelCreationExtras
        }

        return extras
    }
}

/*
 * No-argument callback that always calls the wrapped option callback with false.
 */
package com.mellefen.ui.trips

internal class TripFragmentValidateStopInfoClosure2(private val optionCallback: (Boolean) -> Unit) : Function0<Unit> {

    override fun invoke() {
        optionCallback.invoke(false)
    }

}

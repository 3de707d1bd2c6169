/*
 * Calls PinAppWidgetService through its binder as a bound client would, writing the transaction
 * parcel by hand in AIDL's layout. It checks that a caller from this test process is refused: the
 * call returns false with no exception, and the callback binder is never called. Binding with any
 * other action yields no binder.
 */
package com.google.assistant.appactions.widgets.pinappwidget

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Binder
import android.os.Bundle
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Assistant binds PinAppWidgetService to pin the app's widget; only Google-signed callers may do so.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PinAppWidgetServiceTest {

    /**
     * Written first in the parcel; the service checks this token before reading arguments.
     */
    private val descriptor = "com.google.assistant.appactions.widgets.pinappwidget.IPinAppWidgetProxy"

    @Test
    fun aCallerThatIsNotGoogleSignedCannotPinAWidget() {
        val service = Robolectric.buildService(PinAppWidgetService::class.java).create().get()
        val binder = service.onBind(Intent("com.google.android.assistant.appactions.widgets.PIN_APP_WIDGET"))!!
        val callbacks = mutableListOf<Boolean>()
        val callback = object : Binder() {
            // Checks the callback token, then records the boolean argument; an empty list at the
            // end means the service never called back.
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                data.enforceInterface("com.google.assistant.appactions.widgets.pinappwidget.IPinAppWidgetCallback")
                callbacks.add(data.readInt() != 0)
                return true
            }
        }

        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        data.writeInterfaceToken(descriptor)
        // As in AIDL parcels, 1 marks the following parcelable as non-null: first the widget
        // provider, then the extras bundle.
        data.writeInt(1)
        ComponentName("com.mellefen", "com.mellefen.assistants.TripAppWidgetProvider").writeToParcel(data, 0)
        data.writeInt(1)
        Bundle().apply { putString("widget", "trip") }.writeToParcel(data, 0)
        data.writeStrongBinder(callback)
        // Rewinds so the service reads from the start of what was written.
        data.setDataPosition(0)
        // Code 2 is FIRST_CALL_TRANSACTION + 1, the interface's second method.
        binder.transact(2, data, reply, 0)

        reply.setDataPosition(0)
        // Throws if the service wrote an exception, so the next line sees a normal return carrying
        // false.
        reply.readException()
        assertFalse(reply.readInt() != 0)
        assertEquals(emptyList<Boolean>(), callbacks)
    }

    @Test
    fun onlyThePinActionBindsTheService() {
        val service = Robolectric.buildService(PinAppWidgetService::class.java).create().get()
        assertNull(service.onBind(Intent("some.other.ACTION")))
    }
}

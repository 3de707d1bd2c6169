/*
 * Exercises the ePOS SDK's collect flow against an EposStubServer that is registered for each test
 * as BaseApi's "TEST" environment, which each call selects by passing "TEST". Robolectric does not
 * start activities, so each test takes the intent the previous screen started and builds that
 * activity from it. Results are fed back by hand: the host starts CFCollectPayActivity with
 * request code 9910, the chooser starts CFQRActivity, and the QR result goes back to the chooser.
 * The server's pay and order status stand for the customer paying or the order being cancelled.
 */
package com.cashfree.epos_sdk

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.cashfree.epos_sdk.data.remote.api.BaseApi
import com.cashfree.epos_sdk.ui.CFCollectPayActivity
import com.cashfree.epos_sdk.ui.CFQRActivity
import com.mellefen.stubs.cashfree.EposStubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity.IntentForResult
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

// The trip's UPI payment: CFPOSService.collectPayment opens the SDK's chooser, the QR screen
// shows the order's UPI QR and polls the ePOS API until the customer has paid.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CFPOSServiceTest {

    private lateinit var server: EposStubServer

    @Before
    fun startServer() {
        server = EposStubServer.start(0)
        BaseApi.setBaseUrl("TEST", server.baseUrl)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /**
     * Builds a fresh map per call, so a test may remove a key without touching the others.
     */
    private fun params() = mutableMapOf(
        "appId" to "APP-1",
        "orderId" to "ORD-77",
        "orderAmount" to "250.0",
        "customerName" to "Asha",
        "agentAlias" to "mellefen",
        "customerPhone" to "9876543210",
        "customerEmail" to "asha@example.com",
        "notifyUrl" to "http://localhost/notify",
        "orderCurrency" to "INR",
    )

    /** Runs the main looper (Volley replies, the 2.5 s polls) until [done] holds. */
    private fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            // Each pass moves the looper clock 500 ms, so five passes let one 2.5 s poll fire. The
            // real-time deadline and the sleep give Volley's threads time to deliver replies.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(20)
        }
    }

    private fun host(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun qrChosenAtTheChooserEndsWithSuccessOnceTheCustomerHasPaid() {
        val host = host()
        CFPOSService.getCFPOSServiceInstance().collectPayment(host, params(), "seller-jwt", "TEST")
        val toSdk = shadowOf(host).nextStartedActivityForResult
        // nextStartedActivityForResult takes the intent off the shadow's queue, so it is read once
        // and kept.
        assertEquals(9910, toSdk.requestCode)

        val chooser = Robolectric.buildActivity(CFCollectPayActivity::class.java, toSdk.intent).setup().get()
        chooser.findViewById<View>(R.id.qr)!!.performClick()
        // The QR screen starts only after the order created by this click is answered by the
        // server, hence the wait below.
        chooser.findViewById<View>(R.id.createOrderBtn)!!.performClick()
        var toQr: IntentForResult? = null
        // The also block keeps the intent the moment one appears, since a second read of the queue
        // gives null.
        waitFor("the QR screen") { shadowOf(chooser).nextStartedActivityForResult?.also { toQr = it } != null }

        val qrScreen = Robolectric.buildActivity(CFQRActivity::class.java, toQr!!.intent).setup().get()
        assertNotNull(qrScreen.findViewById<ImageView>(R.id.qr)!!.drawable)
        val eposOrderId = toQr!!.intent.getStringExtra("eposOrderId")!!
        // A second of real time spans several passes of 500 ms looper time each, so status checks
        // have already met an unpaid order.
        val pollUntil = System.currentTimeMillis() + 1000
        waitFor("a few status checks") { System.currentTimeMillis() > pollUntil }
        assertFalse("not paid yet", qrScreen.isFinishing)

        // pay returns null on success; the next poll then sees the paid order and the screen
        // finishes.
        assertNull(server.pay(eposOrderId))
        waitFor("the payment result") { qrScreen.isFinishing }
        val result = shadowOf(qrScreen).resultIntent
        assertEquals("SUCCESS", result.getStringExtra("txStatus"))
        assertEquals("ORD-77", result.getStringExtra("orderId"))
        // The amount comes back as "250.00" though "250.0" was sent.
        assertEquals("250.00", result.getStringExtra("orderAmount"))

        // what TripActivity.onActivityResult(9910) then reads
        shadowOf(chooser).receiveResult(toQr!!.intent, Activity.RESULT_OK, result)
        // Once given the QR result, the chooser finishes with RESULT_OK and passes on its
        // txStatus.
        assertTrue(chooser.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).resultCode)
        assertEquals("SUCCESS", shadowOf(chooser).resultIntent.getStringExtra("txStatus"))
    }

    @Test
    fun cancellingOnTheQrScreenCancelsTheOrder() {
        val host = host()
        // Unlike collectPayment, this call reaches the QR screen with no click on the chooser.
        CFPOSService.getCFPOSServiceInstance().collectQRPayment(host, params(), "seller-jwt", "TEST")
        val chooser = Robolectric.buildActivity(
            CFCollectPayActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent
        ).setup().get()
        var toQr: IntentForResult? = null
        waitFor("the QR screen") { shadowOf(chooser).nextStartedActivityForResult?.also { toQr = it } != null }
        val qrScreen = Robolectric.buildActivity(CFQRActivity::class.java, toQr!!.intent).setup().get()

        qrScreen.findViewById<View>(R.id.cancel_btn)!!.performClick()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Cancelling asks for confirmation, and idle() runs what the positive button posts.
        shadowOf(Looper.getMainLooper()).idle()

        // The CANCELLED result is set at once, while the cancellation at the server is a network
        // call waited for below.
        assertEquals("CANCELLED", shadowOf(qrScreen).resultIntent.getStringExtra("txStatus"))
        val order = server.getOrder(toQr!!.intent.getStringExtra("eposOrderId"))
        waitFor("the cancellation at the server") { order.status == EposStubServer.Status.CANCELLED }
        // Paying a cancelled order is refused with "Order cancelled".
        assertEquals("Order cancelled", server.pay(order.eposOrderId))
    }

    @Test
    fun aMissingParameterFailsAtOnce() {
        val host = host()
        val params = params().apply { remove("customerEmail") }
        CFPOSService.getCFPOSServiceInstance().collectPayment(host, params, "seller-jwt", "TEST")

        // Validation fails before any activity starts: the SDK sets the FAILED result on the host,
        // with txMsg naming the missing key.
        assertNull(shadowOf(host).nextStartedActivity)
        assertEquals("FAILED", shadowOf(host).resultIntent.getStringExtra("txStatus"))
        assertEquals("customerEmail not provided", shadowOf(host).resultIntent.getStringExtra("txMsg"))
    }

    @Test
    fun anEmptyTokenFailsAtOnce() {
        val host = host()
        CFPOSService.getCFPOSServiceInstance().collectPayment(host, params(), "", "TEST")

        assertNull(shadowOf(host).nextStartedActivity)
        assertEquals("FAILED", shadowOf(host).resultIntent.getStringExtra("txStatus"))
        assertEquals("Please provide a valid token", shadowOf(host).resultIntent.getStringExtra("txMsg"))
    }
}

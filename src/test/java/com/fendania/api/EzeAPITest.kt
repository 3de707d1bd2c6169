/*
 * Checks the EzeAPI calls the shipment payment makes, each run through call(). call() plays out
 * the activity chain by hand: the host starts EzeAPIActivity, which either finishes at once or
 * starts EzeServiceActivity. In the second case the service's result is fed back before
 * EzeAPIActivity's own result is read. With a payment app installed by JobTestSupport, initialize,
 * upiTransaction and getTransaction succeed; without one, initialize fails with a readable error.
 */
package com.fendania.api

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.mellefen.obronex.isTransactionAuthorized
import com.mellefen.obronex.validateAuthorizedTransaction
import com.mellefen.ui.login.JobTestSupport
import com.obronex.service.EzeServiceActivity
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The shipment payment (ShipmentPaymentFragment, mode "Obronex") initializes the Obronex API, then
// collects the order amount by UPI in the Obronex payment app and checks the returned transaction.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EzeAPITest {

    private lateinit var host: Activity

    @Before
    fun setUp() {
        host = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /**
     * resultCode and response come from EzeAPIActivity, with response parsed from its "response"
     * extra. serviceAnswer is the payment app's raw result, or null when no payment app was
     * started.
     */
    private class Answer(val resultCode: Int, val response: JSONObject, val serviceAnswer: Intent?)

    /** Runs one EzeAPI call to its end: EzeAPIActivity, then the payment app if it gets that far. */
    private fun call(start: (Activity) -> Unit): Answer {
        start(host)
        val toApi = shadowOf(host).nextStartedActivityForResult
        val api = Robolectric.buildActivity(EzeAPIActivity::class.java, toApi.intent).setup().get()
        var serviceAnswer: Intent? = null
        /**
         * An EzeAPIActivity already finishing after setup has answered without the payment app, as
         * when that app is missing.
         */
        if (!api.isFinishing) {
            val toService = shadowOf(api).nextStartedActivityForResult
            // The service activity gets a copy of the started intent, and the original goes to
            // receiveResult.
            val service = Robolectric.buildActivity(EzeServiceActivity::class.java, Intent(toService.intent)).setup().get()
            serviceAnswer = shadowOf(service).resultIntent
            shadowOf(api).receiveResult(toService.intent, shadowOf(service).resultCode, serviceAnswer)
        }
        /**
         * Every call, on either path, must leave EzeAPIActivity finished, or it has no result to
         * read.
         */
        assertTrue(api.isFinishing)
        val result = shadowOf(api).resultIntent
        return Answer(shadowOf(api).resultCode, JSONObject(result.getStringExtra("response")!!), serviceAnswer)
    }

    private fun initializeRequest() = JSONObject()
        .put("demoAppKey", "demo-app-key")
        .put("prodAppKey", "prod-app-key")
        .put("merchantName", "Example Merchant")
        .put("userName", "driver01")
        .put("currencyCode", "INR")
        .put("appMode", "DEMO")
        .put("captureSignature", "true")
        .put("prepareDevice", "false")

    @Test
    fun upiPaymentIsAuthorizedForTheOrderAmountAndReference() {
        // Installed before initialize; without it the call takes the failing path of the last
        // test.
        JobTestSupport.installPaymentApp(host)
        val initialized = call { EzeAPI.initialize(it, 10001, initializeRequest()) }
        assertEquals(Activity.RESULT_OK, initialized.resultCode)
        assertEquals("success", initialized.response.getString("status"))

        val payRequest = JSONObject()
            .put("amount", 250.5)
            .put("options", JSONObject()
                .put("references", JSONObject()
                    .put("reference1", "SHP1001")
                    .put("additionalReferences", JSONArray().put("SHP1001")))
                .put("customer", JSONObject().put("mobileNo", "9876543210")))
        val paid = call { EzeAPI.upiTransaction(it, 10016, payRequest) }

        // The payment app's own answer must already count as authorized, apart from the JSON
        // checked below.
        assertTrue(EzeAPIUtils.isTransactionAuthorized(paid.serviceAnswer))
        assertEquals(Activity.RESULT_OK, paid.resultCode)
        assertEquals("success", paid.response.getString("status"))
        val result = paid.response.getJSONObject("result")
        val txn = result.getJSONObject("txn")
        txn.validateAuthorizedTransaction() // what the fragment checks before recording the payment
        assertTrue(txn.isTransactionAuthorized())
        assertTrue(EzeAPIUtils.getTxnId(txn).isNotEmpty())
        // Compared with zero tolerance, so 250.5 must come back exactly.
        assertEquals(250.5, EzeAPIUtils.getTxnAmount(txn), 0.0)
        assertEquals("SHP1001", result.getJSONObject("references").getString("reference1"))
        assertEquals("9876543210", result.getJSONObject("customer").getString("mobileNo"))

        // the status check finds the payment by the order number
        val statusRequest = JSONObject().put("options", JSONObject()
            .put("references", JSONObject().put("additionalReferences", JSONArray().put("SHP1001"))))
        // The lookup uses only additionalReferences "SHP1001" and must find exactly one
        // transaction, with the payment's txnId.
        val found = call { EzeAPI.getTransaction(it, 10019, statusRequest) }.response.getJSONObject("result").getJSONArray("data")
        assertEquals(1, found.length())
        assertEquals(EzeAPIUtils.getTxnId(txn), EzeAPIUtils.getTxnId(found.getJSONObject(0).getJSONObject("txn")))
    }

    @Test
    fun withoutThePaymentAppTheCallFailsWithAReadableError() {
        val answer = call { EzeAPI.initialize(it, 10001, initializeRequest()) }

        // With no payment app, the result is RESULT_CANCELED and a fail response whose message
        // names the package looked for.
        assertEquals(Activity.RESULT_CANCELED, answer.resultCode)
        assertEquals("fail", answer.response.getString("status"))
        val error = answer.response.getJSONObject("error")
        assertEquals("SERVICE_APP_NOT_FOUND", error.getString("code"))
        assertTrue(error.getString("message").contains("com.obronex.service.demo"))
    }
}

/*
 * Drives the verification SDK end to end against a VerificationServer set up for each test. Each
 * test builds an ExoverifyApp and calls verify, then plays the phone's part by sending the system
 * broadcast that an SMS or an incoming call would produce. It reads the outcome from an Events
 * listener. The test thread polls that listener's fields while idling the main looper, where the
 * SDK's callbacks arrive after its HTTP calls. setUp must run before any verify, since it points
 * the global Constants.baseUrl at the server; tearDown restores the saved value.
 */
package com.belnonor.verification

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.Signature
import android.os.Looper
import android.provider.Telephony
import android.telephony.TelephonyManager
import com.belnonor.verification.constant.Constants
import com.belnonor.verification.creds.Credentials
import com.mellefen.stubs.verification.VerificationServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.time.Duration

// Phone-number verification (com.belnonor.verification) against the stand-in verification service.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VerificationTest {

    private val phone = "+919876543210"
    private lateinit var app: Application
    private lateinit var server: VerificationServer
    private lateinit var savedBaseUrl: String

    /**
     * Keeps the last detail of each kind. A field still null means that callback never came, which
     * the tests use both to wait and to assert a path was not taken: a failed start leaves started
     * null.
     */
    private class Events : VerificationListener {
        var started: VerificationDetail? = null
        var success: VerificationDetail? = null
        var failed: VerificationDetail? = null
        override fun onVerificationStarted(verificationDetail: VerificationDetail) { started = verificationDetail }
        override fun onVerificationSuccess(verificationDetail: VerificationDetail) { success = verificationDetail }
        override fun onVerificationFailed(verificationDetail: VerificationDetail) { failed = verificationDetail }
    }

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        server = VerificationServer(0)
        // Both apps share account and secret but differ in id. "notp_app" is registered with this
        // package name for flash calls, and "sms_app" with none. startSms and startFlashCall use
        // the matching id; only the secret passed to startSms varies.
        server.registerApp("AC123", "notp_app", "s3cret", app.packageName)
        server.registerApp("AC123", "sms_app", "s3cret", null)
        server.start()
        savedBaseUrl = Constants.baseUrl
        Constants.baseUrl = server.url()
    }

    @After
    fun tearDown() {
        Constants.baseUrl = savedBaseUrl
        server.stop()
    }

    @Test
    fun smsOtpIsReadFromTheSmsAndConfirmed() {
        val events = startSms(secret = "s3cret")
        waitFor { events.started != null }

        // The server's own SMS text is delivered unchanged, so the OTP parser must find the code
        // in that wording.
        val sms = server.lastSmsTo(phone)
        deliverSms(sms)
        waitFor { events.success != null || events.failed != null }

        assertNull(events.failed)
        assertEquals(VerificationType.SMSOTP, events.success!!.verificationType)
        assertEquals(VerificationStatus.SUCCESS, events.success!!.verificationStatus)
        // The same verification id on start and on success ties the confirmation to the session
        // that was started.
        assertEquals(events.started!!.verificationId, events.success!!.verificationId)
    }

    @Test
    fun aWrongOtpIsRejected() {
        val events = startSms(secret = "s3cret")
        waitFor { events.started != null }

        // Takes the first run of six digits in the server's SMS as the code that was sent.
        val otp = Regex("\\d{6}").find(server.lastSmsTo(phone))!!.value
        // Only the last digit changes, by adding one modulo 10, so the result always differs:
        // "123459" becomes "123450".
        val wrong = otp.dropLast(1) + ((otp.last() - '0' + 1) % 10)
        // The wrong code stands as a separate word, so the \b\d{6}\b parser picks it up.
        deliverSms("Your Mellefen verification code is $wrong")
        waitFor { events.failed != null }

        assertNull(events.success)
        assertEquals(VerificationStatus.FAILED, events.failed!!.verificationStatus)
        assertEquals(1211, events.failed!!.verificationError.errorCode)
    }

    @Test
    fun wrongCredentialsFailTheStart() {
        // Any secret other than the registered "s3cret" fails the start itself.
        // onVerificationFailed arrives with code 805 and no prior onVerificationStarted.
        val events = startSms(secret = "not-the-secret")
        waitFor { events.failed != null }

        assertNull(events.started)
        assertEquals(805, events.failed!!.verificationError.errorCode)
    }

    @Test
    fun flashCallIsCaughtAndConfirmed() {
        val events = startFlashCall()
        waitFor { events.started != null }

        ring(server.lastCallTo(phone))
        waitFor { events.success != null || events.failed != null }

        assertNull(events.failed)
        assertEquals(VerificationType.NOTP, events.success!!.verificationType)
        assertEquals(VerificationStatus.SUCCESS, events.success!!.verificationStatus)
    }

    @Test
    fun anotherCallerDoesNotVerifyAndTheVerificationTimesOut() {
        val events = startFlashCall()
        waitFor { events.started != null }

        val caller = server.lastCallTo(phone)
        // The same last-digit change as in aWrongOtpIsRejected, so the ringing number differs from
        // the server's caller in one digit.
        val other = caller.dropLast(1) + ((caller.last() - '0' + 1) % 10)
        ring(other)
        // idle() runs the broadcast and what it posts without moving the looper clock, so the
        // timeout cannot have fired yet. Both fields still null shows the other caller was ignored
        // rather than rejected.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(events.success)
        assertNull(events.failed)

        // Moving the looper clock 16 s passes the 15 given to setTimeout in startFlashCall, so the
        // pending timeout fires with code 802.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))
        assertNull(events.success)
        assertNotNull(events.failed)
        assertEquals(802, events.failed!!.verificationError.errorCode)
    }

    private fun startSms(secret: String): Events {
        shadowOf(app).grantPermissions(Manifest.permission.RECEIVE_SMS)
        val events = Events()
        val verificationApp = ExoverifyApp.BuildVerificationApp()
            .setVerificationType(VerificationType.SMSOTP)
            .setId("sms_app")
            .setCredentials(Credentials.appCredential("AC123", secret))
            .setContext(app)
            .setAppSettings(SmsOtpAppSettings.Builder().enableOtpAutoRead(true).build())
            .build()
        verificationApp.verify(
            phone,
            VerificationParams.Builder()
                .setVerificationListener(events)
                .setOtpParser { message -> Regex("\\b\\d{6}\\b").find(message)?.value }
                .setReplacementVar(listOf("Mellefen"))
                .setTimerListener { }
                .build(),
        )
        return events
    }

    private fun startFlashCall(): Events {
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ANSWER_PHONE_CALLS,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.INTERNET,
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.READ_PHONE_STATE,
        )
        // an installed app is signed; the flash-call requests carry its signature and a fingerprint
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures =
            arrayOf(Signature(byteArrayOf(0x30, 0x01, 0x02, 0x03)))
        val events = Events()
        val verificationApp = ExoverifyApp.BuildVerificationApp()
            .setVerificationType(VerificationType.NOTP)
            .setId("notp_app")
            .setCredentials(Credentials.appCredential("AC123", "s3cret"))
            .setContext(app)
            .build()
        verificationApp.verify(
            phone,
            VerificationParams.Builder()
                .setVerificationListener(events)
                .setTimerListener { }
                .setTimeout(15)
                .build(),
        )
        return events
    }

    /** The phone rings: the system's phone-state broadcast with the caller id. */
    private fun ring(caller: String) {
        app.sendBroadcast(
            Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, caller),
        )
    }

    /** An SMS arrives: the system's SMS_RECEIVED broadcast with a 3GPP SMS-DELIVER PDU. */
    private fun deliverSms(text: String) {
        // The PDU travels under "pdus" with format "3gpp", the shape of the platform's
        // SMS_RECEIVED extras.
        app.sendBroadcast(
            Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", arrayOf<Any>(deliverPdu("+918800112233", text)))
                .putExtra("format", "3gpp"),
        )
    }

    /**
     * Builds a one-part SMS-DELIVER PDU byte by byte in this order: SMSC length, first octet,
     * sender address, protocol id, coding scheme, timestamp, user-data length, then the packed
     * text.
     */
    private fun deliverPdu(sender: String, text: String): ByteArray {
        val out = ByteArrayOutputStream()
        out.write(0x00) // no SMSC address
        out.write(0x04) // SMS-DELIVER, no more messages
        val digits = sender.removePrefix("+")
        out.write(digits.length)
        out.write(0x91) // international number
        // Digits go two to a byte, the first in the low nibble: "91" gives 0x19. An odd count puts
        // 0xF in the last high nibble.
        for (i in digits.indices step 2) {
            val high = if (i + 1 < digits.length) digits[i + 1] - '0' else 0xF
            out.write((high shl 4) or (digits[i] - '0'))
        }
        out.write(0x00) // protocol identifier
        out.write(0x00) // GSM 7-bit default alphabet
        out.write(byteArrayOf(0x52, 0x50, 0x11, 0x21, 0x43, 0x65, 0x00)) // service centre time stamp
        // The length counts characters, not bytes, and write keeps only its low 8 bits.
        out.write(text.length)
        var acc = 0
        var bits = 0
        for (c in text) { // letters, digits and space have the same code in the GSM alphabet
            // Each 7-bit code goes above the bits still pending, and whole bytes leave from the
            // bottom. For "Yo": 'Y' leaves acc 0x59 with 7 bits. 'o' (0x6F, shifted 7) makes
            // 0x37D9 with 14 bits, so 0xD9 is written and 0x37 stays with 6 bits.
            acc = acc or ((c.code and 0x7F) shl bits)
            bits += 7
            while (bits >= 8) {
                out.write(acc and 0xFF)
                acc = acc ushr 8
                bits -= 8
            }
        }
        // Writes the 1 to 7 leftover bits as a final byte, zero above.
        if (bits > 0) out.write(acc and 0xFF)
        return out.toByteArray()
    }

    private fun waitFor(condition: () -> Boolean) {
        // The deadline is in real time because the SDK's requests run on other threads. The sleep
        // lets them post replies, which idle() then runs.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }
}

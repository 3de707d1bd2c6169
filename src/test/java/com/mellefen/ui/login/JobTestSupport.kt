package com.mellefen.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.mellefen.R
import com.mellefen.stubs.backend.BackendServer
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/** Host side of the login, sign-up and reset job tests: the shared backend, bounded waits, the OTP from its log. */
object JobTestSupport {
    fun backend() {
        if (BackendServer.current() == null) BackendServer.start(8080)
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun waitFor(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting")
            idle()
            Thread.sleep(10)
        }
    }

    /** Runs the request and returns the OTP the backend prints for the number ("OTP for <phone>: <code>"). */
    fun otpPrinted(number: String, request: () -> Unit): String {
        val original = System.out
        val log = ByteArrayOutputStream()
        System.setOut(PrintStream(log, true))
        val pattern = Regex("OTP for \\S*$number: (\\d+)")
        try {
            request()
            waitFor { pattern.containsMatchIn(log.toString()) }
        } finally {
            System.setOut(original)
        }
        return pattern.find(log.toString())!!.groupValues[1]
    }

    /** The last activity the given one started, waiting while the background work runs. */
    fun started(activity: Activity, timeoutMs: Long = 10_000): Intent {
        var intent: Intent? = null
        waitFor(timeoutMs) { intent = shadowOf(activity).nextStartedActivity; intent != null }
        return intent!!
    }

    /** Taps the positive button of the dialog in front (the app's own dialogs or a platform alert). */
    fun confirmDialog() {
        val dialog = ShadowDialog.getLatestDialog() ?: return fail("no dialog shown")
        dialog.findViewById<View>(R.id.btn_positive)?.performClick()
            ?: (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }
}

/** A POST to the backend stand-in as the app's network layer makes it; returns the status code. */
fun backendPost(path: String, json: String): Int {
    val connection = java.net.URL(BackendServer.current()!!.url().trimEnd('/') + path).openConnection() as java.net.HttpURLConnection
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.setRequestProperty("Content-Type", "application/json")
    connection.outputStream.use { it.write(json.toByteArray()) }
    return connection.responseCode.also { connection.disconnect() }
}

/** A fresh 10-digit number no other test uses. */
fun freshNumber(): String = "97" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')

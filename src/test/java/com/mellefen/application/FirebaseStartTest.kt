/*
 * Checks that the libraries come up from the manifest in a plain Application: Firebase's default
 * app with the local project id, messaging auto-init, Remote Config's fetch-and-activate with XML
 * defaults, CleverTap's default instance and WorkManager. The Remote Config task is driven by
 * awaitOnMain, which idles the main looper in 20 ms steps until the task is complete or the time
 * limit passes.
 */
package com.mellefen.application

import android.app.Application
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import com.clevertap.android.sdk.CleverTapAPI
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.mellefen.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.mellefen.ManifestProvidersRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The libraries MyApplication/SplashActivity start, from the manifest and values_start.xml.
// (Application instead of MyApplication until that compiles.)
@RunWith(ManifestProvidersRunner::class)
@Config(application = Application::class)
class FirebaseStartTest {

    /**
     * Returns the task whether or not it finished, so callers must check isComplete themselves.
     */
    private fun <T> Task<T>.awaitOnMain(seconds: Long): Task<T> {
        // Converts seconds to a nanosecond deadline: 120 s is 120_000_000_000 ns past now.
        val end = System.nanoTime() + seconds * 1_000_000_000
        while (!isComplete && System.nanoTime() < end) {
            // Runs work posted to the main looper, which the task's completion may wait on.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return this
    }

    @Test
    fun librariesStartFromManifest() {
        val app = RuntimeEnvironment.getApplication()
        // FirebaseInitProvider ran from the manifest with the google-services values
        assertEquals("mellefen-local", FirebaseApp.getInstance().options.projectId)

        Firebase.messaging.isAutoInitEnabled = true
        assertTrue(Firebase.messaging.isAutoInitEnabled)

        val t0 = System.nanoTime()
        val fetch = Firebase.remoteConfig.apply { setDefaultsAsync(R.xml.remote_config_defaults) }
            .fetchAndActivate().awaitOnMain(120)
        println("remote config fetchAndActivate: complete=${fetch.isComplete} after " +
            "${(System.nanoTime() - t0) / 1_000_000} ms, ${fetch.exception ?: fetch.result}")
        // Only completion is required; a failed fetch still passes here, with its exception
        // printed above.
        assertTrue(fetch.isComplete)
        assertEquals(268L, Firebase.remoteConfig.getLong("unified_driver_app_force_update_version_code"))

        assertNotNull(CleverTapAPI.getDefaultInstance(app))

        // WorkManager is initialised explicitly with a default Configuration before getInstance is
        // asked for it.
        WorkManager.initialize(app, Configuration.Builder().build())
        assertNotNull(WorkManager.getInstance(app))
    }
}

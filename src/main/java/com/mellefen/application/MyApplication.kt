/*
 * Sets up app-wide services at launch and offers helpers that other code calls on the application
 * instance. onCreate registers CleverTap tracking, lets Hilt inject fields, applies the saved
 * theme, creates notification channels and logs the signing hash. WorkManager then builds workers
 * through the injected factory. The other methods run only when called: Sentry, shortcuts, two
 * periodic jobs, a lazily cached MQTT client that connectMQTT drives and unsubscribeTopic
 * releases, Firebase driver-node removal, and FCM token deletion.
 */
package com.mellefen.application

import android.location.Location
import android.os.Build
import android.util.Log
import androidx.hilt.work.HiltWorkerFactory
import androidx.preference.PreferenceManager
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.mellefen.R
import com.mellefen.network.MQTTClient
import com.mellefen.utilities.AppShortcutUtil
import com.mellefen.utilities.AppSignatureHashHelper
import com.mellefen.utilities.NotificationUtil
import com.mellefen.utilities.ThemeHelper
import com.mellefen.worker.DutyStatusWorker
import com.mellefen.worker.TripTimeExceedWorker
import com.clevertap.android.sdk.ActivityLifecycleCallback
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import dagger.hilt.android.HiltAndroidApp
import io.sentry.android.core.SentryAndroid
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@HiltAndroidApp
class MyApplication : Hilt_MyApplication(), Configuration.Provider {

    companion object {
        const val DUTY_STATUS_WORKER_TAG = "DUTY_STATUS_WORKER_TAG"
        const val TAG = "MyApplication"
    }

    private var cleverTapDefaultInstance: CleverTapAPI? = null
    private var mqttClient: MQTTClient? = null
    var currentLocation: Location? = null

    /**
     * Hilt field-injects this during super.onCreate(), so getWorkManagerConfiguration must not run
     * before that call returns or the lateinit read throws.
     */
    @Inject
    lateinit var workerFactory: HiltWorkerFactory
    /*
     * On Create method is called when the app is launched.
     * CleverTap, theme and notification channels are initialised here.
     *
     * */
    override fun onCreate() {
        Log.i(TAG, "onCreate")
        // Runs before super.onCreate(), so CleverTap's lifecycle tracking is registered before
        // Hilt injection and before any activity starts.
        ActivityLifecycleCallback.register(this)
        super.onCreate()

        Firebase.messaging.isAutoInitEnabled = true

        applyTheme()

        cleverTapDefaultInstance = CleverTapAPI.getDefaultInstance(this)

        // Notification channels exist only from API 26, so older devices skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationUtil.createDefaultNotificationChannel(this)
            NotificationUtil.createBookingNotificationChannel(this)
        }

        //Fetches the App's signature hashes
        val applicationSignature = AppSignatureHashHelper(this).appSignatures
        // Only the first hash is logged; an empty list logs null.
        Log.i(TAG, "HashKey: ${applicationSignature.firstOrNull()}")
    }

    /**
     * Lets WorkManager build DutyStatusWorker and TripTimeExceedWorker through the Hilt factory so
     * they can receive injected dependencies.
     */
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    private fun applyTheme() {
        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        // getString is typed nullable, so the elvis below still guarantees a non-null theme name.
        val theme = preferences.getString("themePref", "default")
        ThemeHelper.applyTheme(theme ?: "default")
    }

    fun initializeSentry() {
        // onCreate does not call this, so events are captured only after some caller invokes it;
        // the beforeSend hook returns each event unchanged.
        SentryAndroid.init(this) { options ->
            options.dsn = resources.getString(R.string.sentry_url)
            // Send every error event.
            options.sampleRate = 1.0
            options.setBeforeSend { event, _ ->
                // to modify or filter out events before sending them to Sentry
                event
            }
        }
        Log.d(TAG, "initializeSentry: Sentry Enabled")
    }

    /*
            * This method is to add dynamicshortcuts in Homescreen. Long press on the App icon.
            * This serves as shortcut to the specific activities.
            * */
    fun createDynamicShortcut() {
        // Dynamic shortcuts need API 25, so older devices get none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            AppShortcutUtil.addDynamicShortcut(this)
        }
    }

    fun initDutyStatusScheduler() {
        Log.d("DutyStatusWorker", "initDutyStatusScheduler")
        // Repeats every 15 minutes with a 5-minute flex window, so each run falls in the last 5
        // minutes of its period; the empty Constraints builder adds no conditions.
        val periodicRequest =
            PeriodicWorkRequestBuilder<DutyStatusWorker>(15, TimeUnit.MINUTES, 5, TimeUnit.MINUTES)
                .setConstraints(Constraints.Builder().build())
                .addTag(DUTY_STATUS_WORKER_TAG)
                .build()

        // KEEP means a repeat call while the job is enqueued leaves the existing schedule
        // untouched, so calling this again does not reset the period.
        WorkManager.getInstance(this)
            .enqueueUniquePeriodicWork(
                DUTY_STATUS_WORKER_TAG,
                ExistingPeriodicWorkPolicy.KEEP,
                periodicRequest
            )
    }

    /**
     * Each trip gets its own job named by its id: for tripId 42 the unique name is "42", so a
     * second call for 42 is ignored under KEEP while trip 43 gets a separate job.
     */
    fun initTripTimeExceedScheduler(tripId: Long) {
        val periodicRequest =
            PeriodicWorkRequestBuilder<TripTimeExceedWorker>(15, TimeUnit.MINUTES, 5, TimeUnit.MINUTES)
                .setInputData(workDataOf(TripTimeExceedWorker.TRIP_ID to tripId))
                .build()

        WorkManager.getInstance(this)
            .enqueueUniquePeriodicWork(
                tripId.toString(),
                ExistingPeriodicWorkPolicy.KEEP,
                periodicRequest
            )
    }

    /**
     * Lazily fetches and caches the client; once unsubscribeTopic clears the cache, the next call
     * asks MQTTClient.getInstance again.
     */
    fun getMQTTClient(): MQTTClient {
        if (mqttClient == null) {
            mqttClient = MQTTClient.getInstance(this)
        }
        return mqttClient!!
    }

    fun connectMQTT() {
        val mqttClient = getMQTTClient()
        try {
            val mqttConnected = mqttClient.mqttConnected
            val mqttCompleted = mqttClient.mqttTokenCompleted
            Log.d("MQTTClient", "Mqtt Connected [$mqttConnected] -> Completed[$mqttCompleted]")
            // Connected but unsubscribed subscribes; disconnected with a completed token
            // reconnects; connected and subscribed, or disconnected with the token still pending,
            // does nothing. Exceptions are logged and not rethrown.
            if (mqttConnected && !mqttClient.subscribed) {
                mqttClient.subscribeToTopic()
            } else {
                if (!mqttConnected && mqttCompleted) {
                    mqttClient.connect()
                }
            }
        } catch (exception: Exception) {
            Log.e("MQTTClient", "Mqtt Connection", exception)
        }
    }

    fun unsubscribeTopic() {
        // Does nothing when no client is cached; the cache is cleared only when the unsubscribe
        // callback runs, so getMQTTClient can return the old client until then.
        mqttClient?.unSubscribeTopic {
            mqttClient = null
        }
    }

    /**
     * Endpoint "abc" clears available_drivers/abc and occupied_drivers/abc. The two asynchronous
     * removals do not wait for each other, one can fail while the other succeeds, and outcomes are
     * only logged.
     */
    fun removeValueFromFirebase(firebaseEndPoint: String) {
        try {
            val availableReference = "available_drivers/$firebaseEndPoint"
            val occupiedReference = "occupied_drivers/$firebaseEndPoint"
            val databaseReference = Firebase.database
            val availableFirebase = databaseReference.getReference(availableReference)
            val occupiedFirebase = databaseReference.getReference(occupiedReference)
            availableFirebase.removeValue().addOnCompleteListener {
                if (it.isSuccessful) {
                    Log.d("LocationService", "Removed From Available Driver List")
                } else {
                    Log.e(
                        "LocationService",
                        "Failed to Remove From Available Driver List - ${it.exception}"
                    )
                }
            }
            occupiedFirebase.removeValue().addOnCompleteListener {
                if (it.isSuccessful) {
                    Log.d("LocationService", "Removed From Occupied Driver List")
                } else {
                    Log.e(
                        "LocationService",
                        "Failed to Remove From Occupied Driver List - ${it.exception}"
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun deleteFcmToken() {
        try {
            // Deletion finishes asynchronously; the method returns before the result is known, and
            // the result is only logged.
            Firebase.messaging.deleteToken().addOnCompleteListener {
                if (it.isSuccessful) {
                    Log.d(TAG, "Token Deleted")
                } else {
                    Log.e(TAG, "Token Delete -> ${it.exception}")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

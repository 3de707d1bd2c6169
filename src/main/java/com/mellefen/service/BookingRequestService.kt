/*
 * Shows an incoming booking request as a full-screen, ringing foreground notification and sends
 * the driver's accept or reject decision to the repository. A start intent carries the request as
 * JSON, which onStartCommand parses into dispatchId, dispatchTime and orderModel before it starts
 * a countdown, acknowledges the dispatch and raises the notification. The decision arrives either
 * as an intent action or through acceptBooking/declineBooking called by a bound client via
 * LocalBinder, and results are reported to the registered BookingCallback on the main thread.
 * Network calls run in ioScope, whose job is cancelled in onDestroy, so any unfinished call is
 * abandoned when the service stops.
 */
package com.mellefen.service

import android.app.Notification
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.media.Ringtone
import android.media.RingtoneManager
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.text.format.DateUtils
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.mellefen.R
import com.mellefen.dao.DataRepository
import com.mellefen.extension.isServiceRunning
import com.mellefen.model.trips.orders.OrderModel
import com.mellefen.network.ApiValidationUtil
import com.mellefen.ui.trips.BookingCallback
import com.mellefen.ui.trips.BookingRequestActivity
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

@AndroidEntryPoint
class BookingRequestService : Hilt_BookingRequestService() {

    @Inject
    lateinit var repository: DataRepository

    companion object {

        /**
         * Starts the service in the foreground with the raw JSON message and its source type as
         * extras; onStartCommand reads both back under the same keys.
         */
        fun dispatchBookingRequest(
            context: Context, msgObj: String, type: String
        ) {
            if (context.isServiceRunning(BookingRequestService::class.java)) {
                // Service already running: the request is dropped
            } else {
                val bookingIntent = Intent(context, BookingRequestService::class.java)
                bookingIntent.action = ACTION_START_FOREGROUND_SERVICE
                bookingIntent.putExtra(KEY_MESSAGE, msgObj)
                bookingIntent.putExtra(KEY_FROM_TYPE, type)
                ContextCompat.startForegroundService(context, bookingIntent)
            }
        }

        const val TAG = "BookingRequestService"
        const val KEY_DISPATCH_ID = "dispatch_id"
        const val KEY_DISPATCH_TIME = "dispatch_time"
        const val KEY_MESSAGE = "message"
        const val KEY_FROM_TYPE = "type"
        const val ACTION_START_FOREGROUND_SERVICE =
            "net.mellefen.driverapp.START_SERVICE"
        const val ACTION_STOP_FOREGROUND_SERVICE =
            "net.mellefen.driverapp.STOP_SERVICE"
        const val ACTION_ACCEPT_SERVICE =
            "net.mellefen.driverapp.ACCEPT_SERVICE"
        const val ACTION_REJECT_SERVICE =
            "net.mellefen.driverapp.REJECT_SERVICE"
    }

    private val localBinder = LocalBinder()
    /**
     * True while a decision request is in flight; set and cleared inside the makeBooking
     * coroutine.
     */
    var loading = false
    /**
     * Set whenever accept or reject is requested, by intent action or by direct call, so other
     * code can tell a decision was made.
     */
    internal var actionRequested = false
    internal var timerFinished = false
    internal var callback: BookingCallback? = null
    private var ringtone: Ringtone? = null
    private val job = SupervisorJob()
    /**
     * Runs on Dispatchers.Default despite the name; SupervisorJob keeps one failed child from
     * cancelling the other coroutines.
     */
    private val ioScope = CoroutineScope(Dispatchers.Default + job)
    private var dispatchId: Long = 0
    var orderModel: OrderModel? = null
        private set
    /**
     * Countdown length in seconds, used when the message has no readable dispatch_time.
     */
    private var dispatchTime: Long = 30
    private var countDownTimer: CountDownTimer? = null

    override fun onBind(intent: Intent?): IBinder {
        return localBinder
    }

    override fun onCreate() {
        super.onCreate()
        // On API 28 and above the default ringtone is set to loop, so it keeps ringing until
        // onDestroy stops it; on older versions it plays once.
        val notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
        ringtone = RingtoneManager.getRingtone(this, notification)
        ringtone?.apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                isLooping = true
            }
        }
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        val bundle = intent.extras
        val action = intent.action
        Log.d(TAG, "onStartCommand $bundle - Action $action")
        when (intent.action) {
            ACTION_START_FOREGROUND_SERVICE -> {
                // A start without extras is stopped after a 2 second delay on the main looper
                // rather than at once.
                if (null == bundle) {
                    Log.d(TAG, "Trip info not found")
                    val tripInfoMissingHandler = Handler(Looper.getMainLooper())
                    tripInfoMissingHandler.postDelayed(
                        {
                            stopForegroundService()
                            stopSelf()
                        },
                        2000
                    )
                } else {
                    val message = bundle.getString(KEY_MESSAGE)
                    val jsonObject = JSONObject(message!!)
                    dispatchId = jsonObject.getLong(KEY_DISPATCH_ID)
                    // A missing or non-integer dispatch_time falls back to 30 seconds instead of
                    // failing the whole request.
                    dispatchTime = try {
                        jsonObject.getInt(KEY_DISPATCH_TIME).toLong()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        30L
                    }
                    // The timer is created only once per service instance, so a repeated start
                    // intent does not restart the countdown.
                    if (null == countDownTimer) startTimer(dispatchTime)
                    Log.d(TAG, "jsonObj: $jsonObject")
                    val order = jsonObject.getString("data")
                    // The order is stored for makeBooking, which needs it non-null to send the
                    // decision.
                    orderModel = Gson().fromJson(order, OrderModel::class.java)
                    val data = Bundle()
                    data.putString(KEY_MESSAGE, jsonObject.toString())
                    acknowledgeDispatch(bundle.getString(KEY_FROM_TYPE))
                    // NEW_TASK is needed to launch an activity from a service context;
                    // REORDER_TO_FRONT brings an existing instance forward instead of stacking a
                    // new one.
                    val intent = Intent(this, BookingRequestActivity::class.java)
                    intent.flags = (
                        Intent.FLAG_ACTIVITY_NEW_TASK
                            or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    )
                    intent.putExtras(data)
                    // From Android 12 a PendingIntent must declare its mutability, so
                    // FLAG_IMMUTABLE is added there; UPDATE_CURRENT replaces the extras of any
                    // earlier pending intent with request code 0.
                    val intentFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    } else {
                        PendingIntent.FLAG_UPDATE_CURRENT
                    }
                    // The task stack builder adds the activity's declared parents so back
                    // navigation from the full-screen screen has somewhere to go.
                    val pendingIntent =
                        TaskStackBuilder.create(this).addNextIntentWithParentStack(intent)
                            .getPendingIntent(0, intentFlag)
                    val channelId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        "booking_notification"
                    } else ""
                    val notification: Notification =
                        NotificationCompat.Builder(this, channelId)
                            .setSmallIcon(R.drawable.ic_trip_alert)
                            .setContentTitle(getString(R.string.booking_request))
                            .setContentText(getString(R.string.msg_booking_request))
                            .setOngoing(true)
                            .setPriority(NotificationCompat.PRIORITY_HIGH)
                            .setCategory(NotificationCompat.CATEGORY_CALL)
                            .setSilent(true)
                            .apply {
                                pendingIntent?.let {
                                    setFullScreenIntent(it, true)
                                }
                            }
                            .build()
                    // From Android 14 a foreground service type must be given; the short-service
                    // type is used there, with notification id 3 in both branches.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        startForeground(
                            3,
                            notification,
                            ServiceInfo.FOREGROUND_SERVICE_TYPE_SHORT_SERVICE
                        )
                    } else {
                        startForeground(3, notification)
                    }
                    ringtone?.play()
                }
            }
            ACTION_ACCEPT_SERVICE -> {
                actionRequested = true
                makeBooking("accept")
            }
            ACTION_REJECT_SERVICE -> {
                actionRequested = true
                makeBooking("reject")
            }
            ACTION_STOP_FOREGROUND_SERVICE -> {
                stopForegroundService()
                stopSelf()
            }
        }
        // The service is not recreated after the system kills it, since the request extras would
        // not be redelivered.
        return START_NOT_STICKY
    }

    internal fun stopForegroundService() {
        // Removes the notification as it leaves the foreground state; stopSelf is still called
        // separately to end the service.
        stopForeground(STOP_FOREGROUND_REMOVE)
    }

    private fun acknowledgeDispatch(requestedType: String?) {
        ioScope.launch {
            try {
                val acknowledgeResponse =
                    repository.acknowledgeDispatch(dispatchId, requestedType ?: "")
                Log.d(TAG, "Acknowledge Response -> $acknowledgeResponse")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun acceptBooking() {
        actionRequested = true
        makeBooking("accept")
    }

    fun declineBooking() {
        actionRequested = true
        makeBooking("reject")
    }

    /**
     * The lock covers only launching the coroutine, so two quick calls can still run two decision
     * requests concurrently.
     */
    @Synchronized
    internal fun makeBooking(decision: String) {
        ioScope.launch {
            loading = true
            // The client is told first that a request has started, on the main thread because
            // callbacks may touch UI.
            withContext(Dispatchers.Main) { callback?.onUpdateBooking() }
            try {
                try {
                    repository.bookingDecision(
                        dispatchId, orderModel!!, decision
                    )
                    withContext(Dispatchers.Main) { callback?.onSuccess() }
                    stopForegroundService()
                    stopSelf()

                } catch (ex: Exception) {
                    val apiError = ApiValidationUtil.validateApiException(ex)
                    withContext(Dispatchers.Main) {
                        callback?.onError(apiError)
                        // After an error the service stays open for a retry unless the server
                        // answered 400 or the countdown has already run out; in those cases the
                        // client is told the service closed.
                        if (apiError.statusCode == HttpURLConnection.HTTP_BAD_REQUEST || timerFinished) {
                            callback?.onServiceClosed()
                            stopForegroundService()
                            stopSelf()
                        }
                    }
                    Log.d(TAG, apiError.toString())
                }
            } finally {
                loading = false
                withContext(
                    Dispatchers.Main,
                    BookingRequestServiceMakeBookingClosure1x3(this@BookingRequestService)
                )
            }
        }


    }

    /**
     * One extra second is added to the countdown: for dispatchTime 30, timerInMillis is 30 × 1000
     * + 1000 = 31000, ticking every 1000 ms, so timerInSecond is 31.
     */
    private fun startTimer(dispatchInSecond: Long) {
        val timerInMillis = dispatchInSecond * 1000 + DateUtils.SECOND_IN_MILLIS
        val interval = DateUtils.SECOND_IN_MILLIS
        val timerInSecond = timerInMillis / interval
        countDownTimer = BookingRequestServiceStartTimerClosure(timerInMillis, this, timerInSecond)
        countDownTimer!!.start()
    }

    /**
     * Swiping the app away from recents ends the request service and removes its notification.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        stopForegroundService()
        stopSelf()
    }

    /**
     * Stops the ring and cancels the timer before super.onDestroy, then cancels the job so pending
     * network coroutines do not outlive the service.
     */
    override fun onDestroy() {
        ringtone?.stop()
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
        orderModel = null
        job.cancel()
    }

    /**
     * Hands bound clients the service instance itself, so they can call acceptBooking,
     * declineBooking and setCallback directly.
     */
    inner class LocalBinder : Binder() {
        internal val service: BookingRequestService
            get() = this@BookingRequestService
    }

    /**
     * Passing null detaches the client; later results are then dropped, because every callback
     * call is null-safe.
     */
    fun setCallback(target: BookingCallback?) {
        callback = target
    }
}

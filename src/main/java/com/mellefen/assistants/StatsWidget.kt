/*
 * Fills a home-screen trip widget with the current trip's customers, number, status, distance and
 * duration. When the widget options carry a Google Assistant intent, it also sets a spoken and
 * displayed reply. The constructor reads the widget's options once to learn whether that intent is
 * present. updateAppWidget then loads the trip details from the repository in a coroutine, writes
 * the base fields, applies at most one status-specific binder and pushes the result. Every binder
 * writes into the same views object, so nothing appears on screen until updateWidget sends that
 * object to the AppWidgetManager.
 */
package com.mellefen.assistants

import android.appwidget.AppWidgetManager
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import com.mellefen.R
import com.mellefen.dao.DataRepository
import com.mellefen.model.trips.TripDetail
import com.mellefen.mvvm.ResultState
import com.mellefen.utilities.parseToDate
import com.google.assistant.appactions.widgets.AppActionsWidgetExtension
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StatsWidget(
    private val context: Context,
    private val repository: DataRepository,
    private val appWidgetManager: AppWidgetManager,
    private val appWidgetId: Int,
    layout: Int
) {

    /**
     * Shared by every bind method: each call only records a change here, and the widget shows
     * those changes only when updateWidget passes this object to the manager.
     */
    private val views = RemoteViews(context.packageName, layout)

    /**
     * True only when the Assistant intent name in the widget options is non-blank; every setTts
     * call depends on it, so an update without that intent carries no speech.
     */
    private val hasBii: Boolean
    /**
     * True when the Assistant passed a parameter bundle that is empty; false when the bundle is
     * absent or holds values.
     */
    private val isFallbackIntent: Boolean

    private val aboutExerciseName: String
    private val exerciseType: String

    /**
     * Options are read once, at construction, so a new instance is needed to see changed options.
     */
    init {
        val options = appWidgetManager.getAppWidgetOptions(appWidgetId)
        val bii = options.getString("com.google.assistant.appactions.widgets.APP_ACTIONS_BII")
        hasBii = !bii.isNullOrBlank()
        val params = options.getBundle("com.google.assistant.appactions.widgets.APP_ACTIONS_PARAMS")
        if (params != null) {
            isFallbackIntent = params.isEmpty
            // An empty bundle and a missing bundle both give the unknown-activity string; a
            // non-empty bundle without the key gives an empty name.
            aboutExerciseName = if (isFallbackIntent) {
                context.resources.getString(R.string.activity_unknown)
            } else {
                params.getString("aboutExerciseName") ?: ""
            }
        } else {
            isFallbackIntent = false
            aboutExerciseName = context.resources.getString(R.string.activity_unknown)
        }
        exerciseType = aboutExerciseName
    }

    /**
     * Returns at once; the load and the widget push happen later in the launched coroutine.
     */
    fun updateAppWidget() = observeAndUpdateRequestedExercise()

    /**
     * Formats the float kilometres and the long minutes through string resources, so those
     * argument types must match the placeholders in the resources.
     */
    private fun setDataToWidget(distanceInKm: Float, durationInMin: Long) {
        Log.i(TAG, "setDataToWidget")
        views.setTextViewText(
            R.id.widgetTripDistance,
            context.getString(R.string.widqet_distance, distanceInKm)
        )
        views.setTextViewText(
            R.id.widgetTripDuration,
            context.getString(R.string.widget_duration, durationInMin)
        )
    }

    /**
     * Attaches the reply to this widget id through the App Actions extension, separately from the
     * RemoteViews push in updateWidget.
     */
    private fun setTts(speechText: String, displayText: String) {
        Log.i(TAG, "setTts")
        val extension = AppActionsWidgetExtension.newBuilder(appWidgetManager)
            .setResponseSpeech(speechText)
            .setResponseText(displayText)
            .build()
        extension.updateWidget(appWidgetId)
    }

    /**
     * Reports the gap in its two largest units, each remainder taken modulo the next unit and
     * every division truncating. For example, 90,061 seconds gives 1 day and 25 hours, shown as "1
     * Days 1 Hours". A gap under one minute, or a negative gap, falls to the else branch and gives
     * an empty string.
     */
    private fun getTimeDifference(todayDateTime: Date, tripStartTime: Date): String {
        val difference = todayDateTime.time - tripStartTime.time
        val durationInSeconds = difference / 1000
        val durationInMinutes = durationInSeconds / 60
        val durationInHours = durationInMinutes / 60
        val durationInDays = durationInHours / 24

        return when {
            durationInDays > 0 -> {
                "$durationInDays Days ${durationInHours % 24} Hours"
            }
            durationInHours > 0 -> {
                "$durationInHours Hours ${durationInMinutes % 60} Minutes"
            }
            durationInMinutes > 0 -> {
                "$durationInMinutes Minutes ${durationInSeconds % 60} Seconds"
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Runs on every successful load before the status binder, so these three fields are filled
     * whatever the status; a null customer list sets null text.
     */
    private fun formatDataAndSetWidget(tripDetail: TripDetail) {
        Log.i(TAG, "formatDataAndSetWidget")
        val trip = tripDetail.tripModel
        views.setTextViewText(
            R.id.widgetCustomerName,
            trip.customers?.joinToString { it.name.toString() })
        views.setTextViewText(R.id.widgetTripNumber, trip.tripNumber)
        views.setTextViewText(R.id.widgetTripStatus, trip.status)
    }

    /**
     * Used when the load fails: the customer-name field shows the no-activity text and the four
     * trip fields are hidden.
     */
    private fun setNoActivityDataWidget() {
        Log.i(TAG, "setNoActivityDataWidget")
        views.setTextViewText(
            R.id.widgetCustomerName,
            context.getString(R.string.widget_no_activity_text)
        )
        views.setViewVisibility(R.id.widgetTripDistance, View.GONE)
        views.setViewVisibility(R.id.widgetTripDuration, View.GONE)
        views.setViewVisibility(R.id.widgetTripNumber, View.GONE)
        views.setViewVisibility(R.id.widgetTripStatus, View.GONE)

        // Still writes zero values into the hidden distance and duration views.
        setDataToWidget(0f, 0)
        if (hasBii) {
            val speech = context.getString(R.string.widget_no_activity_speech)
            val text = context.getString(R.string.widget_no_activity_text)
            setTts(speech, text)
        }
    }

    private fun updateWidget() {
        Log.i(TAG, "updateWidget")
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    private fun observeAndUpdateRequestedExercise() {
        // Creates a new Main-dispatcher scope on every call; nothing here cancels it, so the
        // launched work is not tied to onUpdate returning.
        CoroutineScope(Dispatchers.Main).launch {
            // A Loading result writes nothing and pushes nothing, so the widget keeps its previous
            // content.
            when (val tripState = repository.getTripDetails()) {
                is ResultState.Loading -> {
                }
                is ResultState.Success -> {
                    val tripDetail = tripState.data
                    Log.i(TAG, "Trip Success -> ${tripDetail.tripModel.status}")
                    formatDataAndSetWidget(tripDetail)
                    // Only the first matching branch runs, and acceptance is checked before the
                    // case-insensitive status strings; a status that matches no branch leaves just
                    // the base fields.
                    when {
                        tripDetail.tripModel.isAccepted() -> bindAcceptedAndSetWidget()
                        tripDetail.tripModel.status.equals("Vehicle-Loading", true) -> {
                            bindFinishLoadingAndSetWidget(tripDetail)
                        }
                        tripDetail.tripModel.status.equals("In-Progress", true) -> {
                            bindInProgressAndSetWidget(tripDetail)
                        }
                        tripDetail.tripModel.isAllStopsDone() -> {
                            bindAllStopsDoneAndSetWidget(tripDetail)
                        }
                    }
                    // Must come after the binders, because they only change the views object.
                    updateWidget()
                }
                is ResultState.Error -> {
                    val exception = tripState.exception
                    Log.e(TAG, "Trip Error", exception)
                    setNoActivityDataWidget()
                    updateWidget()
                }
            }
        }
    }

    /**
     * Hides distance and duration and writes no values into them; the other fields keep what
     * formatDataAndSetWidget set.
     */
    private fun bindAcceptedAndSetWidget() {
        Log.i(TAG, "bindAcceptedAndSetWidget")
        views.setViewVisibility(R.id.widgetTripDuration, View.GONE)
        views.setViewVisibility(R.id.widgetTripDistance, View.GONE)
        if (hasBii) {
            val text = "You have accepted the trip, but not started yet"
            val speech = "You have accepted the trip, but not started yet"
            setTts(speech, text)
        }
    }

    private fun bindFinishLoadingAndSetWidget(tripDetail: TripDetail) {
        Log.i(TAG, "bindFinishLoadingAndSetWidget")
        val trip = tripDetail.tripModel
        val currentTime = Calendar.getInstance().time
        // Duration is the whole minutes since startedAt, truncated, so 125,000 ms gives 2. A null
        // startedAt, or a parse that returns null, gives 0.
        val startDate =
            if (trip.startedAt != null) trip.startedAt.parseToDate("MMM dd, yyyy HH:mm") else null
        val durationInMin = startDate?.let {
            val diffInMillis = currentTime.time - startDate.time
            TimeUnit.MILLISECONDS.toMinutes(diffInMillis)
        } ?: 0

        // Stored metres are converted to kilometres, so 2,500 gives 2.5.
        val distance = repository.dataSource.tripPreferences.travelDistanceInMeter / 1000F
        setDataToWidget(distance, durationInMin)

        if (hasBii) {
            val text = "You have not done finish loading"
            val speech = "You have not done finished loading"
            setTts(speech, text)
        }
    }

    private fun bindInProgressAndSetWidget(tripDetail: TripDetail) {
        Log.i(TAG, "bindInProgressAndSetWidget")
        val trip = tripDetail.tripModel
        val currentTime = Calendar.getInstance().time
        val startDate =
            if (trip.startedAt != null) trip.startedAt.parseToDate("MMM dd, yyyy HH:mm") else null
        // displayDiff and durationInMin both use the same currentTime. displayDiff is empty when
        // startedAt is missing or less than a minute has passed.
        val displayDiff =
            startDate?.let { getTimeDifference(currentTime, startDate) } ?: ""
        val durationInMin = startDate?.let {
            val diffInMillis = currentTime.time - startDate.time
            TimeUnit.MILLISECONDS.toMinutes(diffInMillis)
        } ?: 0

        val distance = repository.dataSource.tripPreferences.travelDistanceInMeter / 1000F
        setDataToWidget(distance, durationInMin)

        if (hasBii) {
            // stopsCompleted holds the pending count. The speech reports totalStops minus it as
            // completed and reports it as remaining: 5 stops with 2 pending gives "completed 3
            // stops and remaining 2". When the two counts are equal, the speech says no stops are
            // completed.
            val totalStops = tripDetail.stopDetails.size
            val stopsCompleted = tripDetail.pendingStopDetails.size
            val text =
                context.getString(R.string.widget_activity_text, displayDiff, distance)
            val speech = if (totalStops - stopsCompleted == 0) {
                "You have not completed any stops."
            } else {
                "You have completed ${totalStops - stopsCompleted} stops and remaining $stopsCompleted stops to be done"
            }
            setTts(speech, text)
        }
    }

    /**
     * Uses the same duration and distance rules as the finish-loading binder; only the reply text
     * differs.
     */
    private fun bindAllStopsDoneAndSetWidget(tripDetail: TripDetail) {
        Log.i(TAG, "bindAllStopsDoneAndSetWidget")
        val trip = tripDetail.tripModel
        val currentTime = Calendar.getInstance().time
        val startDate =
            if (trip.startedAt != null) trip.startedAt.parseToDate("MMM dd, yyyy HH:mm") else null
        val durationInMin = startDate?.let {
            val diffInMillis = currentTime.time - startDate.time
            TimeUnit.MILLISECONDS.toMinutes(diffInMillis)
        } ?: 0

        val distance = repository.dataSource.tripPreferences.travelDistanceInMeter / 1000F
        setDataToWidget(distance, durationInMin)

        if (hasBii) {
            val text = "You have completed all stops. End the trip."
            val speech = "You have completed all stops, End the trip."
            setTts(speech, text)
        }
    }

    companion object {
        const val TAG = "StatsWidget"
    }
}

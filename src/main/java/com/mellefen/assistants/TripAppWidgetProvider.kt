/*
 * A Hilt-injected widget provider that, on each update broadcast, hands every requested widget id
 * to its own StatsWidget, together with the trip stats layout and the injected repository.
 */
package com.mellefen.assistants

import android.appwidget.AppWidgetManager
import android.content.Context
import com.mellefen.R
import com.mellefen.dao.DataRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TripAppWidgetProvider : Hilt_TripAppWidgetProvider() {

    @Inject
    lateinit var dataRepository: DataRepository

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // Each id gets a fresh instance that rereads that widget's options; onUpdate returns
        // before the asynchronous loads finish.
        appWidgetIds.forEach { appWidgetId ->
            val updateStatsWidget =
                StatsWidget(
                    context,
                    dataRepository,
                    appWidgetManager,
                    appWidgetId,
                    R.layout.trip_stats_widget
                )
            updateStatsWidget.updateAppWidget()
        }
    }
}

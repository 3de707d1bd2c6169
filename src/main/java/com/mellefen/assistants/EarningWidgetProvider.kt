/*
 * Home-screen widget that shows a due payment amount for the monthly date range. onUpdate and
 * every broadcast reaching onReceive call fetchEarnings. It queries the repository off the main
 * thread and then, on the main thread, passes the result to the top-level updateAppWidget for each
 * widget id. There success shows the amount, error shows 0.00, and loading pushes nothing.
 * onDisabled cancels the job that owns these coroutines.
 */
package com.mellefen.assistants

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.RemoteViews
import com.mellefen.R
import com.mellefen.dao.DataRepository
import com.mellefen.model.earnings.EarningUiModel
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.earnings.filter.DateFilter
import com.mellefen.ui.earnings.filter.DateModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implementation of App Widget functionality.
 */
@AndroidEntryPoint
class EarningWidgetProvider : Hilt_EarningWidgetProvider() {

    @Inject
    lateinit var dataRepository: DataRepository

    private val viewModelJob = SupervisorJob()
    private val coroutineScope = CoroutineScope(Dispatchers.Default + viewModelJob)

    override fun onReceive(context: Context, intent: Intent?) {
        super.onReceive(context, intent)

        val appWidgetManager = AppWidgetManager.getInstance(context)
        val componentName = ComponentName(context, EarningWidgetProvider::class.java)
        // Looks up every placed instance of this widget instead of reading ids from the intent, so
        // any broadcast refreshes all of them.
        val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
        fetchEarnings(context, appWidgetManager, appWidgetIds)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        fetchEarnings(context, appWidgetManager, appWidgetIds)
    }

    private fun fetchEarnings(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // Runs on Dispatchers.Default under a SupervisorJob, so one failed fetch does not cancel
        // later ones; with no widget ids the query still runs but nothing is drawn.
        coroutineScope.launch {
            // 3 selects the monthly date range
            val monthlyFilter =
                DateFilter.createFilter(DateModel(3, context.resources.getString(R.string.title_monthly)))
            val monthlyEarnings =
                dataRepository.getEarnings(monthlyFilter.toLocalDatePair, null)
            // RemoteViews are pushed on the main thread, and the same filter and result are reused
            // for every id.
            withContext(Dispatchers.Main) {
                for (appWidgetId in appWidgetIds) {
                    updateAppWidget(
                        context, appWidgetManager,
                        appWidgetId, monthlyFilter, monthlyEarnings
                    )
                }
            }
        }
    }

    override fun onEnabled(context: Context) {
    }

    override fun onDisabled(context: Context) {
        // Called when the last widget is removed; cancels any fetch still running on this scope.
        viewModelJob.cancel()
    }

    companion object {
        const val TAG = "EarningWidget"
    }
}

fun updateAppWidget(
    context: Context, appWidgetManager: AppWidgetManager,
    appWidgetId: Int,
    monthlyFilter: DateFilter,
    resultState: ResultState<EarningUiModel>
) {
    val views = RemoteViews(context.packageName, R.layout.earning_widget)
    views.setTextViewText(R.id.appwidget_date_range, monthlyFilter.getSelectedUIDateFormat())
    // In the Loading case the widget keeps its previous content, since updateAppWidget is never
    // called on that branch even though the date text was set above.
    when (resultState) {
        is ResultState.Loading -> {
        }
        is ResultState.Success -> {
            val earning = resultState.data
            views.setTextViewText(
                R.id.appwidget_amount, context.resources
                    .getString(R.string.label_price, earning.duePayment)
            )
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
        is ResultState.Error -> {
            val exception = resultState.exception
            Log.e("EarningWidget", "Earning Error", exception)
            // An error shows the price label formatted with "0.00" instead of keeping the previous
            // amount.
            views.setTextViewText(
                R.id.appwidget_amount, context.resources
                    .getString(R.string.label_price, "0.00")
            )
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }
}

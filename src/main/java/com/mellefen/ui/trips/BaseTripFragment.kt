/*
 * Gives trip screens shared handling of trip results. Each API trip result becomes either a
 * navigation call or a completion call on the host activity, which must implement
 * TripOptionCallback and is captured in onAttach. When listenFakeAttempt is set, a local broadcast
 * receiver is active between resume and pause and forwards fake-attempt extras to that same
 * callback. Errors with status 412 are parsed into a hand-over summary sheet that cannot be
 * cancelled, and all other errors go to the shared API error handler.
 */
package com.mellefen.ui.trips

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import android.view.LayoutInflater

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.mellefen.R
import com.mellefen.databinding.LayoutHandoverBinding
import com.mellefen.exception.ApiServiceException
import com.mellefen.extension.handleApiErrorV2
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.extension.showInfoBottomDialog
import com.mellefen.extension.toPriceWithSymbol
import com.mellefen.model.EMessageType
import com.mellefen.model.KeyValue
import com.mellefen.model.trips.TripDetail
import com.mellefen.model.trips.TripResponse
import com.mellefen.model.trips.orders.HandOverModel
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.base.BaseFragment
import com.mellefen.ui.trips.form.HandOverAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.GsonBuilder
import com.google.gson.Strictness

abstract class BaseTripFragment: BaseFragment() {

    /**
     * Set in onAttach to the host activity; because it is lateinit, reading it before attach
     * throws.
     */
    lateinit var tripOptionCallback: TripOptionCallback
        protected set

    internal lateinit var tripDetail: TripDetail
    /**
     * Non-null only between onResume and onPause, and only when listenFakeAttempt was true at
     * resume.
     */
    private var fakeAttemptReceiver: BroadcastReceiver? = null
    /**
     * Read at each onResume, so subclasses must set it before then for the receiver to be
     * registered.
     */
    protected var listenFakeAttempt = false

    /**
     * Handles each state of a trip request. Loading shows a progress message, an error hides it
     * and reports the problem, and a success picks at most one destination.
     */
    protected val tripResponseCallback: (ResultState<TripResponse>) -> Unit = { result ->
        if (view != null) { // Skip when the view is already gone
            when(result) {
                is ResultState.Error -> {
                    hideLoading()
                    handleTripErrorResponse(result.exception)
                }
                is ResultState.Loading -> {
                    showLoading(getString(R.string.msg_updating))
                }
                is ResultState.Success -> {
                    result.data.let {
                        // Branches are checked in order, so non-empty cost components send the
                        // driver to payment whatever the status. Status matches ignore case, so
                        // "completed" counts as Completed. A status matching none of these
                        // navigates nowhere, but the loading indicator is still hidden.
                        when {
                            !it.costComponents.isNullOrEmpty() -> {
                                tripOptionCallback.initNavigateTo(R.id.fragment_payment)
                            }
                            it.status.equals("Completed", ignoreCase = true) -> {
                                tripOptionCallback.onTripCompleted()
                            }
                            it.status.equals("All-Stops-Done", ignoreCase = true) -> {
                                tripOptionCallback.initNavigateTo(R.id.fragment_trip_end)
                            }
                            it.status.equals("Vehicle-Loading", ignoreCase = true) -> {
                                tripOptionCallback.initNavigateTo(R.id.fragment_finish_loading)
                            }
                            it.status.equals("In-Progress", ignoreCase = true) -> {
                                tripOptionCallback.initNavigateTo(R.id.fragment_routes)
                            }
                        }
                    }
                    hideLoading()
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast when the host does not implement TripOptionCallback, since every trip result
        // and broadcast is routed through it.
        if (context !is TripOptionCallback) {
            throw IllegalAccessError("Activity must be implemented TripOptionCallback")
        }

        tripOptionCallback = context
    }

    override fun onResume() {
        super.onResume()
        if (listenFakeAttempt) {
            // A new receiver is created on each resume, and the action it matches must equal the
            // filter below. Broadcasts without extras are ignored.
            fakeAttemptReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    Log.d("TripActivity", "onReceive -> " + intent?.action)
                    when (intent?.action) {
                        "net.mellefen.driverapp.fake_attempt" -> {
                            intent.extras?.let {
                                tripOptionCallback.popupFakeAttempt(it)
                            }
                        }
                    }
                }
            }
            // Registered with the local broadcast manager, so only in-process broadcasts reach it.
            LocalBroadcastManager.getInstance(baseActivity.applicationContext)
                .registerReceiver(
                    fakeAttemptReceiver!!,
                    IntentFilter("net.mellefen.driverapp.fake_attempt")
                )
        }
    }

    override fun onPause() {
        super.onPause()
        // Unregisters and clears the receiver so the next onResume does not leave a second one
        // registered.
        fakeAttemptReceiver?.let {
            LocalBroadcastManager.getInstance(baseActivity.applicationContext).unregisterReceiver(it)
        }
        fakeAttemptReceiver = null
    }

    protected fun handleTripErrorResponse(exception: ApiServiceException) {
        // A 412 response carries a hand-over body; if building that sheet throws for any reason,
        // the plain error message is shown instead.
        if(exception.statusCode == 412) {
            try {
                handleHandOverError(exception)
            } catch (e: Exception) {
                baseActivity.showInfoBottomDialog(getString(R.string.title_error), exception.errorMessage)
            }
        } else {
            handleApiErrorV2(exception, EMessageType.BOTTOM_SHEET_DIALOG)
        }
    }

    private fun handleHandOverError(exception: ApiServiceException) {
        // Lenient parsing tolerates loosely formed JSON in the error body.
        val handOverModel = GsonBuilder().setStrictness(Strictness.LENIENT).create().fromJson(
            exception.errorBody,
            HandOverModel::class.java
        )
        val list = arrayListOf<KeyValue>()
        // Only orders with a positive count become rows, and a missing stop type is labelled N/A.
        // For example, Pickup with 2 and Drop with 0 give the single row Pickup/2.
        handOverModel.orders?.forEach {
            val count = (it.orderCount?.takeIf { count -> count > 0})
            count?.let { orderCount ->
                list.add(KeyValue(it.stopType ?: "N/A", orderCount.toString()))
            }
        }
        // Cash is listed only when positive, formatted with the currency symbol from resources.
        val cash = (handOverModel.cashCollected?.takeIf { count -> count > 0})
        cash?.let { amount ->
            list.add(KeyValue("Collected Cash", amount.toPriceWithSymbol(resources)))
        }

        // With nothing to list, the server's message is shown as info instead of an empty sheet.
        if(list.isEmpty()) {baseActivity.showInfoBottomDialog(getString(R.string.title_info), exception.errorMessage)
        } else {
            // Declared before the click listener so the button's closure can dismiss the dialog
            // assigned below.
            var dialog: BottomSheetDialog? = null

            val bind = LayoutHandoverBinding.inflate(LayoutInflater.from(baseActivity))
            val rowAdapter = HandOverAdapter()
            rowAdapter.list = list
            bind.rvList.adapter = rowAdapter

            bind.btnPositive.setOnSafeClickListener {
                dialog?.dismiss()
            }

            dialog = BottomSheetDialog(baseActivity)
            dialog.setContentView(bind.root)
            // Back presses and outside touches cannot close it, so the positive button is the only
            // way out.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        }
    }
}

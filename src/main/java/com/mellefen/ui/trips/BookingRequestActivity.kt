/*
 * Shows an incoming booking request and lets the driver accept or reject it through a bound
 * BookingRequestService. The activity binds to that service in onStart and unbinds in onStop. On
 * connection it registers itself as the service's BookingCallback and fills the screen from the
 * service's order. The service then drives the screen: it sends countdown ticks, errors, success
 * and close events back through the callback. Accepting and rejecting are forwarded to the
 * service, and the activity never changes the order itself.
 */
package com.mellefen.ui.trips

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.mellefen.R
import com.mellefen.application.MyApplication
import com.mellefen.dao.IDataSource
import com.mellefen.databinding.ActivityBookingRequestBinding
import com.mellefen.exception.ApiServiceException
import com.mellefen.extension.showToast
import com.mellefen.extension.toLocation
import com.mellefen.model.trips.orders.OrderModel
import com.mellefen.service.BookingRequestService
import com.mellefen.ui.activity.DriverHomeActivity
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.AndroidEntryPoint
import java.math.RoundingMode
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Requires launch extras containing a "message" key, or it closes at once. It stays on screen only
 * while the service is bound and the activity is visible.
 */
@AndroidEntryPoint
class BookingRequestActivity : Hilt_BookingRequestActivity(), BookingCallback {
    companion object {
        const val TAG = "BookingRequest"
    }

    lateinit var binding: ActivityBookingRequestBinding

    @Inject
    lateinit var activityDataSource: IDataSource
    private var newBundle: Bundle? = null
    /**
     * Non-null only between onServiceConnected and onServiceDisconnected, so the button handlers
     * do nothing while unbound.
     */
    var bookingService: BookingRequestService? = null
    /**
     * Checked in onStop so unbindService runs only for a live binding.
     */
    private var serviceBound = false

    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
            bookingService = (service as BookingRequestService.LocalBinder).service
            serviceBound = true
            this@BookingRequestActivity.onServiceConnected()
            try {
                // If the service has no order, the !! throws and the catch closes the activity, so
                // the screen is never shown without booking data.
                onBindData(bookingService?.orderModel!!)
                this@BookingRequestActivity.onUpdateBooking()
            } catch (e: Exception) {
                finish()
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            serviceBound = false
            // Detaches this activity so the service no longer calls back into a dead connection.
            bookingService?.callback = null
            bookingService = null
        }
    }

    private fun onServiceConnected() {
        bookingService?.let { service ->
            service.orderModel?.let { onBindData(it) }
            // Registers for ticks and results only after the order is shown.
            service.callback = this
        }
    }

    /**
     * The text fields are set at once, but the distance is filled in later by a coroutine on the
     * lifecycle scope.
     */
    private fun onBindData(order: OrderModel) {
        order.validateData()
        lifecycleScope.launch {
            // Coordinates are stored as [longitude, latitude]
            val pickUpLatLng = order.pickupAddress?.geopoint?.coordinates?.let { coordinates ->
                if (coordinates.size < 2) null
                else LatLng(coordinates[1], coordinates[0])
            }?.toLocation("PickUp")

            if (pickUpLatLng == null) binding.textDistance.text = "N/A"
            else {
                // Prefers the in-memory location and falls back to the stored session location on
                // the IO dispatcher. Any failure in the fallback gives null, which shows "N/A".
                val currentLocation = (application as MyApplication).currentLocation ?: withContext(
                    Dispatchers.IO
                ) {
                    try {
                        activityDataSource.sessionManager.locationDetails?.toLocation(
                            "MyLocation"
                        )
                    } catch (e: Exception) {
                        null
                    }
                }

                if (currentLocation != null) {
                    // Converts metres to km rounded to two decimals, for example 12347 m becomes
                    // 12.347 and then 12.35 Km.
                    val distance =
                        (currentLocation.distanceTo(pickUpLatLng) / 1000)
                            .toBigDecimal()
                            .setScale(2, RoundingMode.HALF_EVEN)
                            .toDouble()
                    binding.textDistance.text = String.format("%s Km", distance.toString())
                } else binding.textDistance.text = "N/A"
            }
        }
        binding.textCustomer.text = order.customer?.name ?: "Unknown"
        binding.textPickUp.text = order.pickupAddress?.getDeliveryAddress()
        binding.textDrop.text = order.shippingAddress?.getDeliveryAddress()
        // A null stop count counts as 1 both for choosing the plural form and for the number
        // shown.
        binding.textStops.text = binding.textStops.resources.getQuantityString(
            R.plurals.label_stops, order.numOfStops ?: 1, order.numOfStops ?: 1
        )

        binding.grpLabour.apply {
            order.labour?.run {
                binding.textLabour.text = "$noOfLabours"
            }
            // Labour group is hidden entirely when the order has no labour entry.
            visibility = if(order.labour != null) View.VISIBLE else View.GONE
        }

        binding.textPickUpDate.text = order.pickupDatetime
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Lets the request appear over the lock screen, wake the display and keep it on while the
        // driver decides.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        super.onCreate(savedInstanceState)
        binding = ActivityBookingRequestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.acceptBtn.setOnClickListener {
            onClickAccept()
        }
        binding.btnReject.setOnClickListener {
            onClickReject()
        }
        handleIntent()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so handleIntent checks the new extras and not the launch
        // ones.
        setIntent(intent)
        handleIntent()
    }

    private fun onClickAccept() {
        bookingService?.acceptBooking()
    }

    private fun onClickReject() {
        bookingService?.declineBooking()
    }

    private fun handleIntent() {
        val extras = intent.extras
        if (extras != null && extras.containsKey("message")){
            newBundle = extras
            return
        }

        showToast("Something went wrong. Try again")
        finish()
    }

    /**
     * Shows the remaining seconds and fills the bar proportionally, for example 15 of 30 seconds
     * gives 50.
     */
    override fun onTick(totalSec: Long, sec: Long) {
        binding.textDuration.text = "${String.format(Locale.getDefault(), "%02d", sec)}"
        val progress: Long = ((sec.toDouble() / totalSec.toDouble()) * 100).toLong()
        Log.i("BookingRequest", "onTick Sec = $sec -> totalSec = $totalSec -> progress = $progress")
        binding.progressDuration.progress = progress.toInt()
    }

    /**
     * Posted to the UI thread, so the service may report errors from any thread.
     */
    override fun onError(apiServiceException: ApiServiceException) = runOnUiThread {
        showToast(apiServiceException.errorMessage)
    }

    override fun onServiceClosed() {
        finish()
    }

    override fun onSuccess() {
        runOnUiThread {
            DriverHomeActivity.navigateTo(this)
        }
    }

    override fun onUpdateBooking() {
    }

    override fun onStart() {
        super.onStart()
        // Flags 0 omits BIND_AUTO_CREATE, so the connection comes up only if the service is
        // already running. This activity never starts the service itself.
        bindService(
            Intent(this, BookingRequestService::class.java),
            serviceConnection,
            0
        )
    }

    override fun onStop() {
        if (serviceBound) {
            bookingService?.callback = null
            bookingService = null
            unbindService(serviceConnection)
            serviceBound = false
        }
        super.onStop()
        // The activity finishes whenever it leaves the foreground, so a request screen is never
        // left behind in the back stack.
        finish()
    }
}

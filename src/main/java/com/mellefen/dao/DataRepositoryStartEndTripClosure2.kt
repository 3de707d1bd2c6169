/*
 * Starts or ends a trip by posting a multipart form. The supplied builder first gets the trip id,
 * workflow id, travelled distance and filtered location count. Location details are then added,
 * and at the end-trip screen the GPS usage window is closed and its total seconds appended. An
 * optional file of at most 3 MB is attached last. The form goes to endTrip when all stops are done
 * or the status reads Completed, and to startTrip otherwise. For an accepted trip, the trip log is
 * cleared, GPS timing restarts and a Trip Start event is pushed.
 */
package com.mellefen.dao

import android.net.Uri
import android.util.Log
import com.mellefen.model.trips.TripDetail
import com.mellefen.model.trips.TripResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import kotlin.text.equals

internal class DataRepositoryStartEndTripClosure2(
        private val tripDetail: TripDetail,
        private val repository: DataRepository,
        private val multipartBodyBuilder: MultipartBody.Builder,
        private val selectedUri: Uri?
) : suspend () -> TripResponse {

    override suspend fun invoke(): TripResponse {

        // MQTT sync runs first, before any form part is built or the request is sent.
        if (tripDetail.currentScreen.name == "end_trip") {
            repository.syncMqtt()
        }

        val tripPreferences = repository.dataSource.tripPreferences
        val builder = tripPreferences.run {
            val travelDistanceInKmString = getTravelDistanceInKm().toString()
            val filteredLocationCount = filteredLocationCount.toString()

            multipartBodyBuilder.run {
                setType(MultipartBody.FORM)
                addFormDataPart("trip_id", tripDetail.tripModel.id.toString())
                addFormDataPart("trip_workflow_id", tripDetail.tripWorkFlow.id.toString())
                addFormDataPart("trip_distance_km", travelDistanceInKmString)
                addFormDataPart("trip_location_points", filteredLocationCount)
            }

            // Further parts go to the builder returned with the location details
            repository.addLocationDetails(multipartBodyBuilder).also {
                if (tripDetail.currentScreen.name == "end_trip") {
                    // The end time is captured and the start/end pair updated before the total is
                    // read into the form.
                    captureGpsUsageEndTime()
                    updateGpsUsageStartEndTime()
                    it.addFormDataPart("gps_total_time", getGpsUsageTotalTimeInSeconds().toString())
                }
            }
        }

        selectedUri?.let {
            val selectedFile = repository.dataSource.toFile(it)!!
            // Size in megabytes
            val fileSizeMb = selectedFile.length() / 1048576.0
            Log.d("Repository", "####Selected File $selectedFile -> $selectedUri -> $fileSizeMb")
            // Only sizes above 3 are rejected, so a file of exactly 3.0 MB still passes.
            if (fileSizeMb > 3) {
                throw IllegalAccessException("File size is too large. must be less than 3MB")
            }
            // If the resolver returns no type, the file part is sent with a null media type.
            val mimeType = repository.dataSource.contentResolver.getType(it)

            val requestBody = selectedFile.asRequestBody(mimeType?.toMediaTypeOrNull())
            builder.addFormDataPart("file", selectedFile.name, requestBody)
        }

        // The status comparison ignores case, so "completed" also routes to endTrip.
        val response: TripResponse = if (tripDetail.tripModel.isAllStopsDone() || tripDetail.tripModel.status.equals("Completed", true)) {
            repository.dataSource.apiService.endTrip(tripDetail.tripModel.id, builder.build().parts)
        } else {
            repository.dataSource.apiService.startTrip(tripDetail.tripModel.id, builder.build().parts)
        }

        // This branch runs after the request, whichever endpoint was called.
        if (tripDetail.tripModel.isAccepted()) {

            tripPreferences.apply {
                clearTripLog()
                captureGpsUsageStartTime()
            }
            val propMap = TripDetail.getTripStopPropertyMap(tripDetail, tripPreferences)
            repository.dataSource.ctPushEvent("Trip Start", propMap)
        }
        return response
    }
}

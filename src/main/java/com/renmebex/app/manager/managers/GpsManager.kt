/*
 * Wraps Google Play services location for one activity. enableGps checks whether the device
 * settings meet a high-accuracy request, connect builds and connects a GoogleApiClient, and
 * startTracking requests fused location updates. Settings and connection outcomes go to the
 * optional listener. Each location fix instead goes into a companion-level LiveData shared by all
 * instances, so observers see the newest fix whichever GpsManager produced it. stopTracking
 * removes the same callback that startTracking registered.
 */
package com.renmebex.app.manager.managers

import android.app.Activity
import android.location.Location
import android.os.Bundle
import android.os.Looper

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.OnCompleteListener

class GpsManager(private val activity: Activity) {
    companion object {
        /**
         * Shared by every instance and empty until the first location result arrives, so
         * currentLocation is null before then.
         */
        private val mCurrentLocation: MutableLiveData<Location> by lazy {
            MutableLiveData<Location>()
        }

        var currentLocation: Location?
            get() = mCurrentLocation.value
            set(value) {
                // setValue must run on the main thread; results arrive on the looper passed in
                // startTracking.
                mCurrentLocation.value = value
            }

        fun addLocationListener(owner: LifecycleOwner, observer: Observer<Location>) {
            mCurrentLocation.observe(owner, observer)
        }

        fun removeLocationListener(observer: Observer<Location>) {
            mCurrentLocation.removeObserver(observer)
        }
    }

    private val locationRequest: LocationRequest = LocationRequest.create()
    private val onCompleteListener: OnCompleteListener<LocationSettingsResponse>
    private val locationCallback: LocationCallback
    private val connectionCallback: GoogleApiClient.ConnectionCallbacks
    private val connectionFailedCallback: GoogleApiClient.OnConnectionFailedListener

    interface IGpsManagerListener {
        fun onGpsEnabled()
        fun onSettingsChangeUnavailable()
        fun onConnected()
        fun onConnectionSuspended()
        fun onConnectionFailed()
    }
    var listener: IGpsManagerListener? = null

    init {
        // Updates are asked for every 1000 ms and no faster, at high accuracy; enableGps checks
        // the device settings against this same request object.
        locationRequest.interval = 1000
        locationRequest.fastestInterval = 1000
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

        onCompleteListener = OnCompleteListener<LocationSettingsResponse> { task ->
            try{
                // Throws ApiException when the settings check failed, so reaching the next line
                // means the settings already satisfy the request.
                task.getResult(ApiException::class.java)
                listener?.onGpsEnabled()
            } catch (e: ApiException){
                // Only a resolvable exception can start the system dialog; otherwise the
                // resolution branch does nothing.
                val resolvable = e as? ResolvableApiException

                when (e.statusCode){
                    LocationSettingsStatusCodes.SUCCESS -> {
                        listener?.onGpsEnabled()
                    }
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                        // 102 is the request code for the settings resolution dialog
                        resolvable?.startResolutionForResult(activity, 102)
                    }
                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                        listener?.onSettingsChangeUnavailable()
                    }
                }
            }
        }

        locationCallback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                // Publishes only the newest fix of each batch to every observer of the shared
                // LiveData.
                currentLocation = result.lastLocation
            }
        }

        connectionCallback = object : GoogleApiClient.ConnectionCallbacks {
            override fun onConnected(p0: Bundle?) {
                listener?.onConnected()
            }

            override fun onConnectionSuspended(p0: Int) {
                listener?.onConnectionSuspended()
            }
        }

        // The connection result is dropped; the listener only learns that the connection failed.
        connectionFailedCallback = GoogleApiClient.OnConnectionFailedListener {
            listener?.onConnectionFailed()
        }
    }

    private var googleApiClient: GoogleApiClient? = null

    fun connect() {
        // The client is built on the first call and kept, so later calls reuse the same one.
        val client = googleApiClient ?: GoogleApiClient.Builder(activity).addApi(LocationServices.API)
            .addConnectionCallbacks(connectionCallback)
            .addOnConnectionFailedListener(connectionFailedCallback).build()
        googleApiClient = client
        client.connect()
    }

    fun enableGps() {
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        builder.setAlwaysShow(true)

        LocationServices.getSettingsClient(activity)
            .checkLocationSettings(builder.build())
            .addOnCompleteListener(onCompleteListener)
    }

    fun startTracking() {
        // Updates are delivered on the calling thread's looper; on a thread without one, myLooper
        // is null and nothing is requested.
        Looper.myLooper()?.let {
            LocationServices.getFusedLocationProviderClient(activity)
                .requestLocationUpdates(locationRequest, locationCallback, it)
        }
    }

    /** Ends the updates that startTracking asked for; the activity calls it when it is destroyed. */
    fun stopTracking() {
        // Must get the same callback instance as startTracking for the updates to stop.
        LocationServices.getFusedLocationProviderClient(activity).removeLocationUpdates(locationCallback)
    }
}

/*
 * Supplies one of several values for a tracking service on each call, picked by the index: a
 * lifecycle registry, the location manager, a notification factory, or, for any other index, a
 * side effect that requests the current vehicle's last event and returns Unit.
 */
package app.tracking

import android.content.Context
import android.location.LocationManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import app.network.api.VehicleApi
import api.ApiConfig
import api.ResponseTypes
import com.renmebex.app.manager.models.GetVehicleDataModel
import com.renmebex.app.manager.services.TrackingService
import app.settings.NotificationFactory
import app.settings.TrackingManager
import java.lang.reflect.Type
import kotlin.jvm.internal.Lambda

/**
 * Lazy initializers used by [TrackingService]; [index] selects which value is produced.
 */
class TrackingProviderLambda(
    private val service: TrackingService,
    private val index: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        return when (index) {
            // The registry starts in STARTED rather than its initial state, so observers added to
            // it are treated as started right away.
            0 -> LifecycleRegistry(service).apply { currentState = Lifecycle.State.STARTED }
            1 -> service.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            2 -> NotificationFactory(service)
            else -> {
                val currentVehicle = TrackingManager.getCurrentVehicle()

                // With no current vehicle nothing is sent, and the call still returns Unit.
                if (currentVehicle != null) {
                    // Reading value creates the service's repository on first access.
                    val repository = service.trackingRepositoryLazy.value as VehicleApi
                    val getVehicleDataModel = GetVehicleDataModel(currentVehicle.id)
                    val url = ApiConfig.baseUrl() + "/Vehicle" + "/GetLastEvent" + "?" + getVehicleDataModel.getUrlParams()

                    // The request is only enqueued, so invoke returns before any response arrives.
                    repository.enqueueGet(url, ResponseTypes.lastEventType.value as Type, service)
                }

                Unit
            }
        }
    }
}

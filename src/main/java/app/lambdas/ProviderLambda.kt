/*
 * Produces one value or performs one action per call, chosen by the index fixed at construction
 * and applied to the single stored argument, which each branch casts to the type it expects. Some
 * branches build objects (a navigation inflater, a notification manager, a fused location client,
 * bindings, a deletion runnable), some read existing state, and the rest trigger UI updates and
 * return Unit. An argument whose type does not match its index fails with ClassCastException only
 * when invoke runs, not at construction. Any index without a branch, such as 0 or 5, hands the
 * argument back unchanged.
 */
package app.lambdas

import android.app.NotificationManager
import android.content.Context
import androidx.navigation.NavController
import androidx.navigation.NavInflater
import androidx.navigation.fragment.NavHostFragment
import bindings.FilterBinding
import bindings.ItemBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.renmebex.app.manager.models.ViewState
import com.renmebex.app.manager.recycler_adapter.RecyclerAdapter
import com.renmebex.app.manager.ui.MainActivity
import com.renmebex.app.manager.ui.vehicle_cameras.VehicleCamerasActivity
import com.renmebex.app.manager.ui.vehicle_commands.VehicleCommandsActivity
import com.renmebex.app.manager.ui.vehicle_events.VehicleEventsActivity
import com.renmebex.app.manager.ui.vehicle_info.VehicleInfoActivity
import com.renmebex.app.manager.views.reports_list_view.adapter.Adapter
import com.renmebex.app.manager.worldfleetii.R
import app.command.BaseCommandFragment
import app.command.CommandInputFragment
import app.settings.LocationUpdateCallback
import app.settings.NotificationChannelHelper
import app.map.layers.VehicleClusterLayer
import app.map.layers.VehicleMarker
import com.google.android.gms.location.LocationServices
import app.ui.mapsheet.MapTilesSheetFragment
import app.di.BottomSheetFragment
import app.recycler.undo.CommitDeletionRunnable
import app.recycler.undo.SnackbarUndoHandler
import kotlin.jvm.internal.Lambda

/**
 * Shared no-argument initializer; [index] selects which value is produced for [arg].
 */
class ProviderLambda(
    private val index: Int,
    private val arg: Any?,
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        return when (index) {
            3 -> {
                val navController = arg as NavController
                // The inflater is built from the controller's own context and navigator provider,
                // so it resolves the same destination types as that controller.
                NavInflater(navController.context, navController.navigatorProvider)
            }
            4 -> (arg as NavHostFragment).navController
            7 -> {
                val channelHelper = arg as NotificationChannelHelper
                channelHelper.context
                    .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            }
            8 -> {
                val locationUpdateCallback = arg as LocationUpdateCallback
                LocationServices.getFusedLocationProviderClient(locationUpdateCallback.view)
            }
            9 -> ItemBinding(arg as RecyclerAdapter<*, *, *, *>)
            10 -> CommitDeletionRunnable(arg as SnackbarUndoHandler)
            // Falls back to 0 when the launching intent carries no "vehicleId" extra.
            11 -> (arg as MainActivity).intent.getIntExtra("vehicleId", 0)
            12 -> {
                (arg as BottomSheetFragment<*>).bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_HIDDEN)
                // The safe call yields null when no behavior is attached, so Unit is returned
                // explicitly to keep the result non-null either way.
                Unit
            }
            13 -> {
                (arg as MapTilesSheetFragment).bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_HIDDEN)
                Unit
            }
            14 -> {
                (arg as VehicleCamerasActivity).updateCameras()
                Unit
            }
            15 -> (arg as VehicleCommandsActivity).invalidateOptionsMenu()
            16 -> {
                (arg as BaseCommandFragment).setState(ViewState.None)
                Unit
            }
            17 -> {
                (arg as CommandInputFragment).loadDrivers()
                Unit
            }
            18 -> (arg as VehicleEventsActivity).invalidateOptionsMenu()
            19 -> (arg as VehicleInfoActivity).invalidateOptionsMenu()
            20 -> {
                val layer = arg as VehicleClusterLayer
                // Holds the map's monitor for the whole loop, so any other code that locks the
                // same map cannot change it while the loop runs.
                synchronized(layer.markersById) {
                    layer.markersById.forEach { (_, value) ->
                        val marker = value as VehicleMarker
                        // Each marker is redrawn from its own current value rather than from new
                        // data.
                        marker.update(marker.current)
                    }
                }
                Unit
            }
            21 -> FilterBinding(arg as Adapter)

            else -> arg
        }
    }
}

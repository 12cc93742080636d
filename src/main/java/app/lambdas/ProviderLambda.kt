package app.lambdas

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntryState
import androidx.navigation.NavController
import androidx.navigation.NavControllerViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavInflater
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import bindings.FilterBinding
import bindings.ItemBinding
import checkbox.CheckBoxBinder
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
import factory.ValueFactory
import app.settings.LocationUpdateCallback
import app.settings.NotificationChannelHelper
import holder.RefHolder
import app.map.layers.VehicleClusterLayer
import app.map.layers.VehicleMarker
import location.FusedLocationProvider
import app.ui.mapsheet.MapTilesSheetFragment
import app.di.BottomSheetFragment
import sqlite.DatabaseOpenHelper
import sqlite.LazyOpenHelper
import app.recycler.undo.CommitDeletionRunnable
import app.recycler.undo.SnackbarUndoHandler
import java.io.File
import kotlin.jvm.internal.Lambda

/**
 * Shared no-argument initializer; [index] selects which value is produced for [arg].
 */
class ProviderLambda(
    private val index: Int,
    private val arg: Any?,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Each index expects one type for arg and casts it unchecked, so a mismatched arg throws
     * ClassCastException. Any index above 21 returns arg unchanged.
     */
    override fun invoke(): Any? {
        return when (index) {
            // Indexes 0 and 1 share resolveFile, which branches on index again.
            0 -> resolveFile()
            1 -> resolveFile()
            2 -> CheckBoxBinder.bind(arg as ViewModelStoreOwner)
            3 -> {
                val navController = arg as NavController
                NavInflater(navController.context, navController.navigatorProvider)
            }
            4 -> {
                val fragment = arg as NavHostFragment
                val context: Context =
                    checkNotNull(fragment.context) { "NavController cannot be created before the fragment is attached" }
                val navController = NavHostController(context)
                // A NavHostController just built has no owner yet, so the remove call finds
                // nothing. The observer is then bound to the fragment's lifecycle only once.
                if (fragment != navController.lifecycleOwner) {
                    val lifecycleObserver = navController.lifecycleObserver
                    navController.lifecycleOwner?.lifecycle?.removeObserver(lifecycleObserver)
                    navController.lifecycleOwner = fragment
                    fragment.lifecycle.addObserver(lifecycleObserver)
                }
                val viewModelStore = fragment.viewModelStore
                val factory = NavControllerViewModel.FACTORY
                // The ViewModel holds per-graph state, so it must be attached before any entry is
                // on the back queue. Otherwise check throws.
                if (navController.viewModel != ViewModelProvider(viewModelStore, factory)[NavControllerViewModel::class.java]) {
                    check(navController.backQueue.isEmpty()) { "ViewModelStore should be set before setGraph call" }
                    navController.viewModel = ViewModelProvider(viewModelStore, factory)[NavControllerViewModel::class.java]
                }
                navController.navigatorProvider.addNavigator(
                    DialogFragmentNavigator(
                        fragment.requireContext(),
                        fragment.childFragmentManager
                    )
                )
                // A fragment with no id (0 or NO_ID) falls back to the default container id.
                val containerId = fragment.id
                navController.navigatorProvider.addNavigator(
                    FragmentNavigator(
                        fragment.requireContext(),
                        fragment.childFragmentManager,
                        if (containerId == 0 || containerId == View.NO_ID) R.id.nav_host_fragment_container else containerId
                    )
                )
                // Saved state is loaded before any setGraph call, so the graph can rebuild the
                // restored back stack instead of a fresh one.
                val navState = fragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
                if (navState != null) {
                    navState.classLoader = context.classLoader
                    navController.navigatorStateToRestore = navState.getBundle("android-support-nav:controller:navigatorState")
                    navController.backStackToRestore = navState.getParcelableArray("android-support-nav:controller:backStack")
                    // Cleared first so entries from before restore are not mixed with restored
                    // ones.
                    navController.backStackStates.clear()
                    val navStatesParcels = navState.getIntArray("android-support-nav:controller:backStackDestIds")
                    val nestedDestimationStates = navState.getStringArrayList("android-support-nav:controller:backStackIds")
                    // The two lists are paired by position. The string list must be at least as
                    // long as the id array, or indexing throws.
                    if (navStatesParcels != null && nestedDestimationStates != null) {
                        var i = 0
                        for (destId in navStatesParcels) {
                            navController.backStackMap[destId] = nestedDestimationStates[i++]
                        }
                    }
                    val backStackIds = navState.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (backStackIds != null) {
                        for (id in backStackIds) {
                            val parcelableArray = navState.getParcelableArray("android-support-nav:controller:backStackStates:$id")
                            // An id with no stored array is skipped, not mapped to an empty deque.
                            if (parcelableArray != null) {
                                val backStack = ArrayDeque<NavBackStackEntryState>(parcelableArray.size)
                                for (parcelable in parcelableArray) {
                                    backStack.add(parcelable as NavBackStackEntryState)
                                }
                                navController.backStackStates[id] = backStack
                            }
                        }
                    }
                    navController.deepLinkHandled = navState.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                fragment.savedStateRegistry
                    .registerSavedStateProvider("android-support-nav:fragment:navControllerState") {
                        // Runs on every save. A null state is stored as an empty bundle so the key
                        // is always present.
                        navController.saveState() ?: Bundle.EMPTY
                    }
                // A graph id restored from saved state is set on the fragment here, so it wins
                // over the id in arguments below.
                val graphId = fragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:graphId")
                if (graphId != null) {
                    fragment.graphId = graphId.getInt("android-support-nav:fragment:graphId")
                }
                fragment.savedStateRegistry
                    .registerSavedStateProvider("android-support-nav:fragment:graphId") {
                        Bundle().apply {
                            // Zero means "no graph" and is not written. On restore, getInt then
                            // yields 0 again.
                            if (fragment.graphId != 0) {
                                putInt("android-support-nav:fragment:graphId", fragment.graphId)
                            }
                        }
                    }
                val innerGraphId = fragment.graphId
                if (innerGraphId != 0) {
                    navController.setGraph(navController.navInflater.inflate(innerGraphId), null)
                } else {
                    // With no arguments, or a zero id in them, no graph is set. The start
                    // arguments are used only together with a non-zero id.
                    var startIdStartDestArgs = 0
                    val args = fragment.arguments
                    var graph: Bundle? = null
                    if (args != null) {
                        startIdStartDestArgs = args.getInt("android-support-nav:fragment:graphId")
                        graph = args.getBundle("android-support-nav:fragment:startDestinationArgs")
                    }
                    if (startIdStartDestArgs != 0) {
                        navController.setGraph(navController.navInflater.inflate(startIdStartDestArgs), graph)
                    }
                }
                navController
            }
            5 -> (arg as ValueFactory).create()
            6 -> {
                val helper = arg as LazyOpenHelper
                // The database stays at its given name below API 23, when it has no name, or when
                // the flag is off. Otherwise a name like "app.db" becomes noBackupFilesDir/app.db.
                if (Build.VERSION.SDK_INT < 23 || helper.name == null || !helper.useNoBackupDirectory) {
                    DatabaseOpenHelper(
                        helper.context,
                        helper.name,
                        RefHolder(14, null),
                        helper.callback,
                        helper.allowDataLossOnRecovery
                    )
                } else {
                    DatabaseOpenHelper(
                        helper.context,
                        File(helper.context.noBackupFilesDir, helper.name).absolutePath,
                        RefHolder(14, null),
                        helper.callback,
                        helper.allowDataLossOnRecovery
                    )
                }.also { it.setWriteAheadLoggingEnabled(helper.writeAheadLoggingEnabled) }
            }
            7 -> {
                val channelHelper = arg as NotificationChannelHelper
                channelHelper.context
                    .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            }
            8 -> {
                val locationUpdateCallback = arg as LocationUpdateCallback
                FusedLocationProvider(locationUpdateCallback.view)
            }
            9 -> ItemBinding(arg as RecyclerAdapter)
            10 -> CommitDeletionRunnable(arg as SnackbarUndoHandler)
            // A missing extra yields 0.
            11 -> (arg as MainActivity).intent.getIntExtra("vehicleId", 0)
            12 -> {
                (arg as BottomSheetFragment).bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_HIDDEN)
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
                // Locking the map keeps out only writers that also lock markersById. Each marker
                // is redrawn from its own current value.
                synchronized(layer.markersById) {
                    layer.markersById.forEach { (_, value) ->
                        val marker = value as VehicleMarker
                        marker.update(marker.current)
                    }
                }
                Unit
            }
            21 -> FilterBinding(arg as Adapter)

            else -> arg
        }
    }

    /**
     * Index 0 registers the file's absolute path. A path that is already active throws, and
     * nothing here removes it.
     */
    private fun resolveFile(): File = when (index) {
        (0) -> {
            val file = (arg as FileHolder).produceFile()
            val absolutePath = file.absolutePath
            // The lock and the set are shared by every instance, so the duplicate check spans the
            // whole process.
            synchronized(FileHolder.activeFilesLock) {
                check(FileHolder.activeFiles.add(absolutePath)) {
                    "There are multiple DataStores active for the same file: $file. You should " +
                            "either maintain your DataStore as a singleton or confirm that there is " +
                            "no two DataStore's active on the same file (by confirming that the scope " +
                            "is cancelled)."
                }
            }
            file
        }
        else -> {
            val file = (arg as Function0<*>).invoke() as File
            // extension is the text after the last dot, without the dot, so
            // "settings.preferences_pb" passes and "settings.pb" throws.
            if (file.extension != "preferences_pb") {
                throw IllegalStateException("File extension for file: $file does not match required extension for Preferences file: preferences_pb")
            }
            file
        }
    }
}

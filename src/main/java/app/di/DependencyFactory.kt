package app.di

import android.app.SearchManager
import android.app.job.JobScheduler
import android.content.Context
import android.location.LocationManager
import app.settings.BiometricAvailability
import app.settings.DialogLauncher
import app.settings.LocationUpdateCallback
import app.settings.Navigator
import app.settings.NotificationFactory
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.renmebex.app.manager.models.ViewState
import com.renmebex.app.manager.worldfleetii.R
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.Lambda

// Builds the dependency selected by dependencyId for the given activity.
class DependencyFactory constructor(val context: BaseActivity<*>, val dependencyId: Int) : Lambda<Any?>(0), () -> Any? {
    /**
     * Returns a new object for each id except 1, which hands out one shared instance, and 11,
     * which only resets the view state. Unknown ids give null.
     */
    override fun invoke(): Any? {
        val ctx = context;
        return when(dependencyId) {
            11 -> {
                ctx.setState(ViewState.None)
                Unit
            }
            // The result is null when this activity's component has no searchable configuration.
            10 -> ctx.getSystemService(Context.SEARCH_SERVICE).let { originalSearchManager ->
                val searchManager = (originalSearchManager as SearchManager)
                searchManager.getSearchableInfo(ctx.componentName)
            }
            9 -> NotificationFactory(ctx.applicationContext)
            8 -> Navigator(ctx)
            7 -> ctx.getPreferences(Context.MODE_PRIVATE)
            6 -> SimpleDateFormat(ctx.getString(R.string.long_date_format), Locale.getDefault())
            5 -> ctx.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            4 -> ctx.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            3 -> LocationUpdateCallback(ctx)
            2 -> DialogLauncher(ctx.supportFragmentManager)
            // One shared instance, kept on the application context so it does not keep the activity alive.
            1 -> LocalBroadcastManager.getInstance(ctx)
            0 -> BiometricAvailability(ctx)
            else -> null
        }
    }
}

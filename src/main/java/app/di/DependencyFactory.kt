package app.di

import android.app.SearchManager
import android.app.job.JobScheduler
import android.content.Context
import android.location.LocationManager
import app.settings.BiometricAvailability
import app.settings.DaysLoader
import app.settings.DialogLauncher
import app.settings.LocationUpdateCallback
import app.settings.Navigator
import app.support.DefaultProvider
import com.renmebex.app.manager.models.ViewState
import com.renmebex.app.manager.worldfleetii.R
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.Lambda

// Builds the dependency selected by dependencyId for the given activity.
class DependencyFactory constructor(val context: BaseActivity, val dependencyId: Int) : Lambda<Any?>(0), () -> Any? {
    /**
     * Returns a new object for each id except 1, which hands out one shared instance, and 11,
     * which only resets the view state. Unknown ids fall back to DefaultProvider.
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
            9 -> DaysLoader(ctx.applicationContext)
            8 -> Navigator(ctx)
            7 -> ActivityPreferences(ctx)
            6 -> SimpleDateFormat(ctx.getString(R.string.long_date_format), Locale.getDefault())
            5 -> ctx.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            4 -> ctx.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            3 -> LocationUpdateCallback(ctx)
            2 -> DialogLauncher(ctx.supportFragmentManager)
            // Holding the lock means concurrent callers create at most one instance. Later calls
            // return the stored one.
            1 -> synchronized(d1.a_2.e) {
                d1.a_2.f ?: kotlin.run {
                    // Uses the application context so the shared instance does not keep the
                    // activity alive.
                    val appContext = ctx.applicationContext
                    val instance = d1.a_2(appContext)
                    d1.a_2.f = instance

                    instance
                }
            }
            0 -> BiometricAvailability(ctx)
            else -> DefaultProvider(ctx)
        }
    }
}

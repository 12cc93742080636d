package lambdas;

import android.app.Activity;

import com.renmebex.app.manager.models.NavTo;

import kotlin.jvm.functions.Function0;

/**
 * The tab the main screen opens on: the intent's "navSource" extra, the vehicles tab without one.
 */
public final class NavToProvider implements Function0<NavTo> {
    public final Activity activity;

    public NavToProvider(Activity activity) {
        this.activity = activity;
    }

    @Override
    public NavTo invoke() {
        return NavTo.Companion.from(activity.getIntent().getIntExtra("navSource", NavTo.Vehicles.getValue()));
    }
}

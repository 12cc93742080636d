/*
 * Supplies the dependencies behind BaseFragment's fields, choosing a value by its numeric kind.
 * Most kinds read the host BaseActivity's own fields, so fragments share the activity's objects.
 */
package app.di;

import android.app.SearchableInfo;
import android.location.LocationManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.text.SimpleDateFormat;

import app.settings.CalendarProvider;
import app.settings.LocationUpdateCallback;
import app.settings.NotificationFactory;

public final class LazyProvider extends bc.i_2 implements ac.a_2 {
    public final int kind;
    public final BaseFragment fragment;

    public LazyProvider(BaseFragment baseFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = baseFragment;
    }

    @Override
    public final Object a() {
        int kind = this.kind;
        BaseFragment baseFragment = this.fragment;
        switch (kind) {
            case 0:
                // Kind 0 formats the calendar's current time with the fragment's dateFormat, which
                // kind 3 takes from the host.
                return ((SimpleDateFormat) baseFragment.dateFormat.getValue()).format(CalendarProvider.getCalendar().getTime());
            case 1:
                return baseFragment.getActivityHost().getDialogLauncher();
            case 3:
                return (SimpleDateFormat) baseFragment.getActivityHost().dateFormatLazy.getValue();
            case 4:
                // Throws ClassCastException if the result of Q() is not a BaseActivity.
                return (BaseActivity) baseFragment.Q();
            case 5:
                return (LocalBroadcastManager) baseFragment.getActivityHost().broadcastManagerLazy.getValue();
            case 6:
                return (LocationUpdateCallback) baseFragment.getActivityHost().locationState.getValue();
            case 7:
                return (LocationManager) baseFragment.getActivityHost().locationManager.getValue();
            case 8:
                return (NotificationFactory) baseFragment.getActivityHost().notificationFactoryLazy.getValue();
            case 9:
                return (SearchableInfo) baseFragment.getActivityHost().searchableInfo.getValue();
            default:
                return baseFragment.getActivityHost().getNavigator();
        }
    }
}

/*
 * Zero-argument callback for the events screen whose kind picks the action: kind 0 returns the
 * EventsViewModel from a ViewModelProvider, and any other kind asks for the options menu to be
 * rebuilt and returns Unit.
 */
package app.ui.callbacks;

import androidx.lifecycle.ViewModelProvider;

import com.renmebex.app.manager.ui.events.EventsFragment;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class EventsScreenLambda extends Lambda implements provider.ContextProvider {
    public final int kind;
    public final EventsFragment fragment;

    public EventsScreenLambda(EventsFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        EventsFragment eventsFragment = this.fragment;
        switch (i) {
            case 0:
                // ViewModelProvider returns the existing instance for the same owner, so repeated
                // calls share one view model.
                return (EventsViewModel) new ViewModelProvider(eventsFragment.Q()).get(EventsViewModel.class);
            default:
                eventsFragment.Q().invalidateOptionsMenu();
                return Unit.INSTANCE;
        }
    }
}

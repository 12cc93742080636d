package app.ui.callbacks;

import androidx.lifecycle.ViewModel;

/**
 * Holds the search query of the events screen.
 */
public final class EventsViewModel extends ViewModel {
    /**
     * Starts empty, not null, so length checks on it work before any search.
     */
    public String query = "";
}

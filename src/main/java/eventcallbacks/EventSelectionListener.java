package eventcallbacks;

import app.ui.events.EventRowListener;

/**
 * Listener of an events list; the list's adapter hands it to every event row.
 */
public interface EventSelectionListener extends EventRowListener {
}

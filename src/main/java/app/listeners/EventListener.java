package app.listeners;

import eventcallbacks.EventSelectionListener;

/**
 * Listener of an events list that is told which event a row was tapped for.
 */
public interface EventListener extends EventSelectionListener {
    void onEvent(Object event);

    @Override
    default void onItemSelected(Object item) {
        onEvent(item);
    }
}

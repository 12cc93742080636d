package listeners;

/**
 * Base of the listeners the list adapters hand their rows' events to.
 */
public interface FuelTankListenerBase {

    /** A row's item was selected. */
    default void onItemSelected(Object item) {
    }
}

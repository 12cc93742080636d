package app.listener;

/**
 * Told when a shared value (the vehicle list, the selected vehicle) is replaced: first the old
 * value is removed, then the new one is added.
 */
public interface VehicleListener {
    void onValueAdded(Object value);

    void onValueRemoved(Object value);
}

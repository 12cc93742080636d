package listeners;

/**
 * Listener of the vehicle info list's rows.
 */
public interface RowListener extends FuelTankListenerBase {
}

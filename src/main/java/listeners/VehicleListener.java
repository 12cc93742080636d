package listeners;

/**
 * Listener the vehicles list hands its rows' events to.
 */
public interface VehicleListener extends FuelTankListenerBase {
}

/*
 * Row listener type; adds nothing to FuelTankListenerBase itself.
 */
package triprow;

import listeners.FuelTankListenerBase;

public interface TripRowListener extends FuelTankListenerBase {
}

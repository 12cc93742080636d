package recenttrips;

import listeners.FuelTankListenerBase;

/**
 * Told which recent trip was picked in the list.
 */
public interface RecentTripsListener extends FuelTankListenerBase {
    void onTripSelected(Object trip);
}

package tripitems;

import listeners.FuelTankListenerBase;

/**
 * Told which trip row was picked; it gets the row's RecentTripModel.
 */
public interface RecentTripItemListener extends FuelTankListenerBase {
}

/*
 * Marker interface that adds no members to FuelTankListenerBase and only gives it a new type name.
 */
package app.vehiclesearch;

import listeners.FuelTankListenerBase;

public interface VehicleRowListener extends FuelTankListenerBase {
}

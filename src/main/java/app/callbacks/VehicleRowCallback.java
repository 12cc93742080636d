/*
 * Marker interface that adds no members to FuelTankListener and only gives it a new type name.
 */
package app.callbacks;

import app.fuel.views.FuelTankListener;

public interface VehicleRowCallback extends FuelTankListener {
}

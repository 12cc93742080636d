/*
 * Adds no members of its own and only renames FuelTankListenerBase for the fuel tank view.
 */
package app.fuel.views;

import listeners.FuelTankListenerBase;

public interface FuelTankListener extends FuelTankListenerBase {}

/*
 * Marker interface for event-row listeners; it adds no members to FuelTankListenerBase.
 */
package app.ui.events;

import listeners.FuelTankListenerBase;

public interface EventRowListener extends FuelTankListenerBase {
}

/*
 * Marker type for notification row click handlers that adds nothing to FuelTankListenerBase.
 */
package app.notifications2;

import listeners.FuelTankListenerBase;

public interface NotificationClickListener extends FuelTankListenerBase {
}

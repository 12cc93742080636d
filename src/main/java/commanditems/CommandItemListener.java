package commanditems;

import listeners.FuelTankListenerBase;

/**
 * Listener of the command rows; a tapped row hands its command to onItemSelected.
 */
public interface CommandItemListener extends FuelTankListenerBase {
}

package app.fuel.views;

import app.listeners.FuelTankListenerBase;

/**
 * Declares no members of its own; everything comes from FuelTankListenerBase.
 */
public interface FuelTankListener extends FuelTankListenerBase {}

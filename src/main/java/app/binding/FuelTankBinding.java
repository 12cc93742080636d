/*
 * Holds the views of a fuel tank card: a CardView root, many text views for values and labels, two
 * custom gauges and a WaveView. The constructor assigns its fifteen arguments one to one, with no
 * lookup or null check, so argument order must match the parameter list exactly. Because many
 * parameters share the MaterialTextView type, a swapped pair still compiles and would only show as
 * wrong text. getRoot returns the card.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.views.fuel_tank_gadges.FuelTankIndicatorGauge;
import com.renmebex.app.manager.views.fuel_tank_gadges.SpeedometerGauge;
import com.renmebex.app.manager.views.fuel_tank_gadges.WaveView;

import c2.a_2;

/**
 * A view binding with references to views declared in a layout XML file.
 */
public final class FuelTankBinding implements a_2 {

  @NonNull
  public final CardView rootView;

  @NonNull
  public final MaterialTextView fuelPercent;

  @NonNull
  public final MaterialTextView fuelTankListMaxFill;

  /**
   * imgLevel holds a SpeedometerGauge and imgStatus a FuelTankIndicatorGauge, not image views, so
   * code using them gets those custom types.
   */
  @NonNull
  public final SpeedometerGauge imgLevel;

  @NonNull
  public final FuelTankIndicatorGauge imgStatus;

  @NonNull
  public final MaterialTextView maxCap;

  @NonNull
  public final MaterialTextView quantity;

  @NonNull
  public final MaterialTextView station;

  @NonNull
  public final MaterialTextView tempC;

  @NonNull
  public final MaterialTextView tempF;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView type;

  /**
   * waterLevel is the custom WaveView, while waterLvl and waterPercent are plain text views. These
   * similar names refer to different kinds of view.
   */
  @NonNull
  public final WaveView waterLevel;

  @NonNull
  public final MaterialTextView waterLvl;

  @NonNull
  public final MaterialTextView waterPercent;

  public FuelTankBinding(@NonNull CardView rootView, @NonNull MaterialTextView fuelPercent,
      @NonNull MaterialTextView fuelTankListMaxFill, @NonNull SpeedometerGauge imgLevel,
      @NonNull FuelTankIndicatorGauge imgStatus, @NonNull MaterialTextView maxCap,
      @NonNull MaterialTextView quantity, @NonNull MaterialTextView station,
      @NonNull MaterialTextView tempC, @NonNull MaterialTextView tempF,
      @NonNull MaterialTextView title, @NonNull MaterialTextView type, @NonNull WaveView waterLevel,
      @NonNull MaterialTextView waterLvl, @NonNull MaterialTextView waterPercent) {
    this.rootView = rootView;
    this.fuelPercent = fuelPercent;
    this.fuelTankListMaxFill = fuelTankListMaxFill;
    this.imgLevel = imgLevel;
    this.imgStatus = imgStatus;
    this.maxCap = maxCap;
    this.quantity = quantity;
    this.station = station;
    this.tempC = tempC;
    this.tempF = tempF;
    this.title = title;
    this.type = type;
    this.waterLevel = waterLevel;
    this.waterLvl = waterLvl;
    this.waterPercent = waterPercent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

/*
 * Keeps the 22 child views of a vehicle info panel under a RelativeLayout root, so callers reach
 * them as fields. Nine are VehicleInfoItemView readings, such as speed, fuelLevel and temperature.
 * Eight are RelativeLayouts whose names start with btn, and three are MaterialTextViews:
 * eventTime, location and message. The rest are a ProgressBar and the LinearLayoutCompat
 * infoWrapper. Every reference is final and set once in the constructor.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.views.vehicle_info_item_view.VehicleInfoItemView;

import c2.a_2;

/**
 * A view binding with references to views declared in a layout XML file.
 */
public final class VehicleInfoPanelBinding implements a_2 {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final VehicleInfoItemView battery;

  @NonNull
  public final RelativeLayout btnCall;

  @NonNull
  public final RelativeLayout btnCameras;

  @NonNull
  public final RelativeLayout btnCommands;

  @NonNull
  public final RelativeLayout btnDetails;

  @NonNull
  public final RelativeLayout btnDirection;

  @NonNull
  public final RelativeLayout btnReports;

  @NonNull
  public final RelativeLayout btnShareLocation;

  @NonNull
  public final RelativeLayout btnTracking;

  @NonNull
  public final VehicleInfoItemView engineHours;

  @NonNull
  public final MaterialTextView eventTime;

  @NonNull
  public final VehicleInfoItemView fuelLevel;

  @NonNull
  public final VehicleInfoItemView heading;

  @NonNull
  public final LinearLayoutCompat infoWrapper;

  @NonNull
  public final MaterialTextView location;

  @NonNull
  public final MaterialTextView message;

  @NonNull
  public final VehicleInfoItemView odometer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final VehicleInfoItemView rpm;

  @NonNull
  public final VehicleInfoItemView satellites;

  @NonNull
  public final VehicleInfoItemView speed;

  @NonNull
  public final VehicleInfoItemView temperature;

  /**
   * After rootView, the 22 parameters run in alphabetical order of their names rather than grouped
   * by type. Neighbours such as the btn RelativeLayouts or the VehicleInfoItemViews share a type.
   * A call that swaps two of them still compiles but wires the wrong view to each field, so
   * arguments must be matched by name, not by type.
   */
  public VehicleInfoPanelBinding(@NonNull RelativeLayout rootView,
      @NonNull VehicleInfoItemView battery, @NonNull RelativeLayout btnCall,
      @NonNull RelativeLayout btnCameras, @NonNull RelativeLayout btnCommands,
      @NonNull RelativeLayout btnDetails, @NonNull RelativeLayout btnDirection,
      @NonNull RelativeLayout btnReports, @NonNull RelativeLayout btnShareLocation,
      @NonNull RelativeLayout btnTracking, @NonNull VehicleInfoItemView engineHours,
      @NonNull MaterialTextView eventTime, @NonNull VehicleInfoItemView fuelLevel,
      @NonNull VehicleInfoItemView heading, @NonNull LinearLayoutCompat infoWrapper,
      @NonNull MaterialTextView location, @NonNull MaterialTextView message,
      @NonNull VehicleInfoItemView odometer, @NonNull ProgressBar progress,
      @NonNull VehicleInfoItemView rpm, @NonNull VehicleInfoItemView satellites,
      @NonNull VehicleInfoItemView speed, @NonNull VehicleInfoItemView temperature) {
    this.rootView = rootView;
    this.battery = battery;
    this.btnCall = btnCall;
    this.btnCameras = btnCameras;
    this.btnCommands = btnCommands;
    this.btnDetails = btnDetails;
    this.btnDirection = btnDirection;
    this.btnReports = btnReports;
    this.btnShareLocation = btnShareLocation;
    this.btnTracking = btnTracking;
    this.engineHours = engineHours;
    this.eventTime = eventTime;
    this.fuelLevel = fuelLevel;
    this.heading = heading;
    this.infoWrapper = infoWrapper;
    this.location = location;
    this.message = message;
    this.odometer = odometer;
    this.progress = progress;
    this.rpm = rpm;
    this.satellites = satellites;
    this.speed = speed;
    this.temperature = temperature;
  }

  /**
   * Returns the outer RelativeLayout, not infoWrapper.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

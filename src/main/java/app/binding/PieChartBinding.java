/*
 * Holds a VehiclePieChart and a MaterialTextView totalLabel inside a LinearLayoutCompat root, each
 * kept in a final field.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.views.charts.VehiclePieChart;

import viewbinding.ViewBinding;

/**
 * A view binding with references to views declared in a layout XML file.
 */
public final class PieChartBinding implements ViewBinding {

  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final VehiclePieChart pieChart;

  @NonNull
  public final MaterialTextView totalLabel;

  /**
   * Three distinct types let the compiler check argument order. getRoot returns the root, not the
   * chart.
   */
  public PieChartBinding(@NonNull LinearLayoutCompat rootView, @NonNull VehiclePieChart pieChart,
      @NonNull MaterialTextView totalLabel) {
    this.rootView = rootView;
    this.pieChart = pieChart;
    this.totalLabel = totalLabel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

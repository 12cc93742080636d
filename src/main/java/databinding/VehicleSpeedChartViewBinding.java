/*
 * Holds a speed chart layout: a LinearLayoutCompat root with a VehicleLineChart and two
 * MaterialTextViews, message and speed. Each is final and set once by the constructor.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.views.charts.VehicleLineChart;

import c2.a_2;

/**
 * A view binding with references to views declared in a layout XML file.
 */
public final class VehicleSpeedChartViewBinding implements a_2 {

  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final VehicleLineChart chart;

  @NonNull
  public final MaterialTextView message;

  @NonNull
  public final MaterialTextView speed;

  /**
   * message and speed share one type, so passing them in the wrong order compiles but swaps the
   * two views.
   */
  public VehicleSpeedChartViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull VehicleLineChart chart, @NonNull MaterialTextView message,
      @NonNull MaterialTextView speed) {
    this.rootView = rootView;
    this.chart = chart;
    this.message = message;
    this.speed = speed;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

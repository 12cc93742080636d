/*
 * Configures a line chart for a vehicle: it cannot be touched, dragged, scaled or pinch-zoomed,
 * and it shows no right axis, x-axis, legend, description or grid. Only the left axis is drawn,
 * with three labels and fixed bounds starting at 0 and 120. The speed getters and setters read and
 * write those left-axis bounds directly, and each setter recomputes the axis range from both
 * bounds.
 */
package com.renmebex.app.manager.views.charts;

import android.content.Context;
import android.util.AttributeSet;

import chartutil.DisplayUnits;

import com.github.mikephil.charting.charts.LineChart;

import checks.NullChecks;

import java.util.ArrayList;

public final class VehicleLineChart extends LineChart {

   /**
    * Starts empty and is never filled by this class.
    */
   public final ArrayList entries;

   public VehicleLineChart(final Context context, final AttributeSet attrs) {
      super(context, attrs);
      NullChecks.checkParameter("context", context);
      NullChecks.checkParameter("attrs", attrs);
      entries = new ArrayList<>();
      // Called after entries is created, so the chart's styling is applied once the constructor
      // finishes.
      configure();
   }

   @Override
   public final void configure() {
      super.configure();
      setMinOffset(0.0f);
      setExtraBottomOffset(10.0f);
      setExtraRightOffset(5.0f);
      setExtraTopOffset(5.0f);
      setDragEnabled(false);
      setScaleXEnabled(false);
      setScaleYEnabled(false);
      getAxisRight().enabled = false;
      getLegend().enabled = false;
      getLegend().form = 6;
      getDescription().enabled = false;
      setScaleEnabled(false);
      setDrawGridBackground(false);
      DisplayUnits.dpToPx(10.0f);
      DisplayUnits.dpToPx(10.0f);
      DisplayUnits.dpToPx(5.0f);
      DisplayUnits.dpToPx(5.0f);
      new ArrayList<>();
      DisplayUnits.dpToPx(4.0f);
      getXAxis().enabled = false;
      getXAxis().drawGridLines = false;
      DisplayUnits.dpToPx(10.0f);
      DisplayUnits.dpToPx(10.0f);
      DisplayUnits.dpToPx(5.0f);
      DisplayUnits.dpToPx(5.0f);
      new ArrayList<>();
      Math.abs(120.0f - 0.0f);
      Math.abs(120.0f - 0.0f);
      getAxisLeft().enabled = true;
      getAxisLeft().labelCount = 3;
      getAxisLeft().customMaximum = true;
      getAxisLeft().maximum = 120.0f;
      // The maximum is set first, so this range uses whatever minimum the axis already had; the
      // range is recomputed once the minimum is fixed at 0 below, leaving a final range of 120.
      getAxisLeft().range = Math.abs(120.0f - getAxisLeft().minimum);
      getAxisLeft().customMinimum = true;
      getAxisLeft().minimum = 0.0f;
      getAxisLeft().range = Math.abs(getAxisLeft().maximum - 0.0f);
      getAxisLeft().drawGridLines = false;
      setPinchZoom(false);
   }

   public final float getMaxSpeed() {
      return getAxisLeft().maximum;
   }

   public final float getMinSpeed() {
      return getAxisLeft().minimum;
   }

   /**
    * Range is the absolute difference of the bounds: with the minimum at 0, setMaxSpeed(150) gives
    * a range of 150.
    */
   public final void setMaxSpeed(final float mMaxSpeed) {
      getAxisLeft().customMaximum = true;
      getAxisLeft().maximum = mMaxSpeed;
      getAxisLeft().range = Math.abs(mMaxSpeed - getAxisLeft().minimum);
   }

   /**
    * With the maximum at 150, setMinSpeed(20) gives a range of 130; since Math.abs is used, a
    * minimum above the maximum still yields a positive range.
    */
   public final void setMinSpeed(final float mMinSpeed) {
      getAxisLeft().customMinimum = true;
      getAxisLeft().minimum = mMinSpeed;
      getAxisLeft().range = Math.abs(getAxisLeft().maximum - mMinSpeed);
   }

}

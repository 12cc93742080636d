/*
 * Configures a pie chart for a vehicle's time breakdown. configure sets percentage values, a large
 * centre hole and centre text showing the current month and two-digit year, then starts a
 * 1.1-second linear animation on the chart's Y phase and styles the legend and entry labels.
 * setTimeBreakDown turns a TimeBreakDownModel into entries, wraps them in a VehiclePieDataSet and
 * a VehiclePieData, and hands the result to setPieData. The chart then clears old highlights and
 * redraws.
 */
package com.renmebex.app.manager.views.charts;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;

import chartutil.DisplayUnits;

import com.github.mikephil.charting.charts.PieChart;

import checks.NullChecks;

import com.renmebex.app.manager.models.TimeBreakDownModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import com.renmebex.app.manager.views.charts.extentions.VehiclePieData;
import piedata.VehiclePieDataSet;

public class VehiclePieChart extends PieChart {

   public TimeBreakDownModel timeBreakDown;

   public VehiclePieChart(final Context context, final AttributeSet attrs) {
      super(context, attrs);
      NullChecks.checkParameter("context", context);
      NullChecks.checkParameter("attrs", attrs);
      configure();
   }

   /**
    * Clearing highlights before the redraw stops a slice selected in the old data from staying
    * highlighted on the new data. Entry labels are turned off, so slice names appear only through
    * the legend.
    */
   private final void setPieData(final VehiclePieData data) {
      setData(data);
      highlightValues(null);
      invalidate();
      setDrawCenterText(true);
      setDrawEntryLabels(false);
      invalidate();
   }

   @Override
   public final void configure() {
      super.configure();
      setUsePercentValues(true);
      getDescription().enabled = false;
      setDragDecelerationFrictionCoef(0.95f);
      final Typeface createFromAsset = Typeface.createFromAsset(getContext().getAssets(),
         "OpenSans-Light.ttf");
      setCenterTextTypeface(createFromAsset);
      // The month text uses the default locale and is formatted once here, so the centre text
      // keeps the month from when configure ran.
      final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM-yy", Locale.getDefault());
      final String monthText = simpleDateFormat.format(new Date());
      final SpannableString mCenterText = new SpannableString(monthText);
      // All three spans cover the whole text, from 0 to its length, so size, style and colour
      // apply to every character.
      mCenterText.setSpan(new RelativeSizeSpan(1.2f), 0, monthText.length(), 0);
      mCenterText.setSpan(new StyleSpan(0), 0, monthText.length(), 0);
      mCenterText.setSpan(new ForegroundColorSpan(-7829368), 0, monthText.length(), 0);
      setCenterText(mCenterText);
      setDrawHoleEnabled(true);
      setHoleColor(-1);
      setTransparentCircleColor(-1);
      setTransparentCircleAlpha(180);
      // The see-through circle at 82 is drawn just outside the hole at 80, which leaves a thin
      // translucent ring around the hole.
      setHoleRadius(80.0f);
      setTransparentCircleRadius(82.0f);
      setDrawCenterText(true);
      setRotationAngle(0.0f);
      setRotationEnabled(true);
      setHighlightPerTapEnabled(true);
      setExtraTopOffset(5.0f);
      setExtraLeftOffset(2.0f);

      final Easing.EasingFunction easingFunction = Easing.Linear;
      final ChartAnimator animator = this.animator;
      // Animates the chart animator's phaseY from 0 to 1; the update listener added below redraws
      // the chart at each step.
      final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(animator, "phaseY",
         0.0f, 1.0f);
      objectAnimator.setInterpolator(easingFunction);
      objectAnimator.setDuration(1100);
      objectAnimator.addUpdateListener(animator.updateListener);
      objectAnimator.start();
      getLegend().alignment = 3;
      getLegend().drawInside = false;
      getLegend().xEntrySpace = 7.0f;
      getLegend().yEntrySpace = 0.0f;
      // The legend text size is given in dp and converted to pixels.
      getLegend().textSize = DisplayUnits.dpToPx(10.0f);
      getLegend().textColor = getContext().getResources().getColor(
         com.renmebex.app.manager.worldfleetii.R.color.btn_enabled);

      setEntryLabelTextSize(12.0f);
      setEntryLabelColor(-1);
      setEntryLabelTypeface(Typeface.createFromAsset(getContext().getAssets(), "OpenSans-Light.ttf"));
   }

   public final TimeBreakDownModel getTimeBreakDown() {
      return timeBreakDown;
   }

   public final void setTimeBreakDown(final TimeBreakDownModel timeBreakDown) {
      this.timeBreakDown = timeBreakDown;
      final Context context = getContext();
      NullChecks.checkExpression("getContext(...)", context);
      final Context context2 = getContext();
      NullChecks.checkExpression("getContext(...)", context2);
      ArrayList yVals;
      // A null model, or a model whose toArray returns null, leads to an empty entry list, so a
      // data set is always built and applied.
      if (timeBreakDown != null) {
         final Context context3 = getContext();
         NullChecks.checkExpression("getContext(...)", context3);
         yVals = timeBreakDown.toArray(context3);
         if (yVals == null) {
            yVals = new ArrayList();
         }
      } else {
         yVals = new ArrayList();
      }
      final VehiclePieDataSet dataSet = new VehiclePieDataSet(context2, yVals);
      // Uses the assets of the view's context to build the pie data from the new data set.
      setPieData(new VehiclePieData(context.getAssets(), dataSet));
   }

}

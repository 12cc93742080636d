/*
 * The dial is drawn again in full in each onDraw from its fields, and every setter stores its
 * value and invalidates. A value v sits at 180 + 180 * v / maxSpeed degrees, so 0 is at the left,
 * half of maxSpeed at the top and maxSpeed at the right, in the canvas's clockwise angles. Ranges,
 * tick labels and needle all use this mapping.
 */
package com.renmebex.app.manager.views.fuel_tank_gadges;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * Half-circle dial from 0 to maxSpeed: the coloured ranges along the arc, a label at every major
 * tick, the units text and a needle at the current speed.
 */
public final class SpeedometerGauge extends View {
    /** Text of the label at a tick. */
    public interface LabelConverter {
        String getLabelFor(double progress, double maxProgress);
    }

    public double maxSpeed = 100;
    public boolean temperatureMode;
    private double speed;
    /**
     * Labels are drawn only while this is above zero; a zero or negative step would never move the
     * tick past maxSpeed.
     */
    private double majorTickStep = 20;
    private String unitsText = "";
    private LabelConverter labelConverter;
    /**
     * Each entry is {begin, end, color}; the colour int is held as a double and cast back when
     * drawn, which keeps it exact.
     */
    private final ArrayList<double[]> ranges = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SpeedometerGauge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
        invalidate();
    }

    public void setMaxSpeed(double maxSpeed) {
        this.maxSpeed = maxSpeed;
        invalidate();
    }

    public void setMajorTickStep(double majorTickStep) {
        this.majorTickStep = majorTickStep;
        invalidate();
    }

    public void setUnitsText(String unitsText) {
        this.unitsText = unitsText;
        invalidate();
    }

    public void setLabelConverter(LabelConverter labelConverter) {
        this.labelConverter = labelConverter;
        invalidate();
    }

    public void addColoredRange(double begin, double end, int color) {
        ranges.add(new double[]{begin, end, color});
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is 80% of the smaller of half the width and the full height, so the half
        // circle fits. A 400 by 150 view gives radius 120 and centre y 135, so the top of the arc
        // is at 15.
        float radius = Math.min(getWidth() / 2f, getHeight()) * 0.8f;
        float cx = getWidth() / 2f;
        float cy = getHeight() * 0.9f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius / 8);
        for (double[] range : ranges) {
            paint.setColor((int) range[2]);
            // A range from 20 to 60 with maxSpeed 100 starts at 216 degrees and sweeps 72.
            canvas.drawArc(oval, (float) (180 + 180 * range[0] / maxSpeed), (float) (180 * (range[1] - range[0]) / maxSpeed), false, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.GRAY);
        paint.setTextSize(radius / 5);
        paint.setTextAlign(Paint.Align.CENTER);
        if (labelConverter != null && majorTickStep > 0) {
            for (double tick = 0; tick <= maxSpeed; tick += majorTickStep) {
                // The same mapping in radians; labels sit at 70% of the radius, inside the
                // coloured arc.
                double angle = Math.PI + Math.PI * tick / maxSpeed;
                canvas.drawText(labelConverter.getLabelFor(tick, maxSpeed), cx + (float) Math.cos(angle) * radius * 0.7f,
                        cy + (float) Math.sin(angle) * radius * 0.7f, paint);
            }
        }
        canvas.drawText(unitsText, cx, cy - radius / 3, paint);
        // Speed is not clamped: 120 of 100 gives 1.2 pi, which points below the baseline on the
        // right.
        double needle = Math.PI + Math.PI * speed / maxSpeed;
        // drawLine always strokes with this width, whatever the paint style, so the needle shows
        // under the FILL style set for the text.
        paint.setStrokeWidth(radius / 20);
        canvas.drawLine(cx, cy, cx + (float) Math.cos(needle) * radius, cy + (float) Math.sin(needle) * radius, paint);
    }
}

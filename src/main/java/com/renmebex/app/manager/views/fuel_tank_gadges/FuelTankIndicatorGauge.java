package com.renmebex.app.manager.views.fuel_tank_gadges;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Fuel level of a tank: an outlined tank filled from the bottom in proportion to the value between
 * min and max. The fill is a deep orange on which both white and dark text read, since the fuel
 * percentage is drawn over the gauge.
 */
public final class FuelTankIndicatorGauge extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float min = 0f;
    private final float max = 100f;
    private float value;

    public FuelTankIndicatorGauge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getMin() {
        return min;
    }

    public float getMax() {
        return max;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = getHeight() - getHeight() * (value - min) / (max - min);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(230, 81, 0));
        canvas.drawRect(0, top, getWidth(), getHeight(), paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }
}

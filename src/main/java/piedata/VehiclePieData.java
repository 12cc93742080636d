package piedata;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

/**
 * Pie data with black 10sp value labels in the chart's font.
 */
public final class VehiclePieData extends PieData {
    public VehiclePieData(Context context, PieDataSet dataSet) {
        super(dataSet);
        setDrawValues(true);
        setValueTextSize(10f);
        setValueTextColor(Color.BLACK);
        setValueTypeface(Typeface.createFromAsset(context.getAssets(), "OpenSans-Light.ttf"));
    }
}

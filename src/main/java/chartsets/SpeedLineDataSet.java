package chartsets;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.renmebex.app.manager.worldfleetii.R;

import java.util.List;

/**
 * Speed line of the vehicle speed chart: a thin smoothed line without circles, values or fill.
 */
public final class SpeedLineDataSet extends LineDataSet {
    public SpeedLineDataSet(Context context, List<Entry> values) {
        super(values, "");
        setDrawIcons(false);
        setDrawValues(false);
        setColor(ContextCompat.getColor(context, R.color.selected_bg));
        setCircleColor(Color.BLACK);
        setDrawCircles(false);
        setLineWidth(1f);
        setCircleRadius(3f);
        setDrawCircleHole(true);
        setFormLineWidth(1f);
        setFormSize(15f);
        setValueTextSize(9f);
        setDrawFilled(false);
        setMode(Mode.CUBIC_BEZIER);
        setFillColor(ContextCompat.getColor(context, R.color.selected_bg));
    }
}

/*
 * Pie chart data set built from time slices. Each TimeItem becomes one entry, with its minutes as
 * the value and its label as the entry label. After that the slice spacing, selection shift,
 * colours and outside value placement are set.
 */
package piedata;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.MPPointF;
import com.renmebex.app.manager.worldfleetii.R;

import items.TimeItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Pie slices from TimeBreakDownModel.toArray: driving, idling and stop, coloured in that order.
 */
public final class VehiclePieDataSet extends PieDataSet {
    public VehiclePieDataSet(Context context, List<TimeItem> items) {
        super(new ArrayList<>(), "");
        for (TimeItem item : items) {
            getValues().add(new PieEntry(item.minutes, item.label));
        }
        setSliceSpace(3f);
        setSelectionShift(5f);
        // Colours are applied to entries by index, so the item list must come in motion, idle,
        // engine-off order for each slice to get its colour.
        setColors(Arrays.asList(ContextCompat.getColor(context, R.color.vehicle_mode_in_motion),
                ContextCompat.getColor(context, R.color.vehicle_mode_idle),
                ContextCompat.getColor(context, R.color.vehicle_mode_engine_off)));
        setIconsOffset(new MPPointF(0f, 40f));
        setYValuePosition(ValuePosition.OUTSIDE_SLICE);
        setDrawIcons(false);
    }
}

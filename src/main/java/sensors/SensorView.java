/*
 * Builds its row in code rather than from a layout: two text views side by side, padded by 8 dp,
 * which setData fills from a SensorModel.
 */
package sensors;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.renmebex.app.manager.models.SensorModel;
import com.renmebex.app.manager.worldfleetii.R;

/**
 * Row of the sensors list: the sensor's name and its reading, the value of an analog sensor or
 * yes/no for the state of a digital one.
 */
public final class SensorView extends LinearLayoutCompat {
    public SensorModel data;
    private final TextView name;
    private final TextView value;

    public SensorView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        // 8 dp in pixels, truncated: on a density 2.0 screen it is 16 px, on 1.5 it is 12.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        name = new TextView(context);
        value = new TextView(context);
        // Width 0 with weight 1 on both columns splits the row's width evenly between name and
        // value.
        addView(name, new LinearLayoutCompat.LayoutParams(0, -2, 1f));
        addView(value, new LinearLayoutCompat.LayoutParams(0, -2, 1f));
    }

    public void setData(SensorModel data) {
        this.data = data;
        // A null model leaves the previous texts shown.
        if (data != null) {
            name.setText(data.getName());
            if (data.isAnalog()) {
                value.setText(data.getValue());
            } else {
                value.setText(data.getState() ? R.string.yes : R.string.no);
            }
        }
    }
}

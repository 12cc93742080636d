/*
 * Inflates the vehicle_info_row layout into itself and keeps its two text views; setData stores
 * the model and shows its trimmed texts, and setListener only stores the listener.
 */
package rows;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.renmebex.app.manager.models.VehicleInfoRowModel;
import com.renmebex.app.manager.worldfleetii.R;

import listeners.RowListener;

/**
 * Row of the vehicle info list: the reading's title and value. Alternate rows are shaded.
 */
public final class VehicleInfoRowView extends LinearLayoutCompat {
    public VehicleInfoRowModel data;
    public RowListener listener;
    private final TextView title;
    private final TextView value;

    public VehicleInfoRowView(Context context) {
        super(context);
        // attachToRoot true makes the layout's views children of this row, which the findViewById
        // calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.vehicle_info_row, this, true);
        setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        title = findViewById(R.id.vehicleInfoTitle);
        value = findViewById(R.id.vehicleInfoValue);
    }

    public void setData(VehicleInfoRowModel data) {
        this.data = data;
        // A null model blanks both texts; for a non-null one, title and value must not be null
        // since trim is called on them.
        title.setText(data != null ? data.getTitle().trim() : "");
        value.setText(data != null ? data.getValue().trim() : "");
    }

    public void setAlternative(boolean alternative) {
        setBackgroundColor(alternative ? 0xFFF5F5F5 : Color.TRANSPARENT);
    }

    public void setListener(RowListener listener) {
        this.listener = listener;
    }
}

/*
 * Keeps two lists apart: ArrayAdapter is built over allDrivers, while every position-based method
 * here reads drivers. drivers starts empty and is replaced only in publishResults. So nothing
 * shows until a filter pass runs, and entries added to allDrivers appear only after the next pass.
 * mode is read anew in each pass, so a change takes effect on the next filter run.
 */
package drivers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.renmebex.app.manager.models.DriverModel;
import com.renmebex.app.manager.worldfleetii.R;

import java.util.ArrayList;
import java.util.Locale;

import j9.Mode;

/**
 * Driver suggestions of a command's input. add and clear change the full list; the dropdown shows
 * drivers, the result of the last filter pass over it.
 */
public final class DriverAdapter extends ArrayAdapter<DriverModel> {
    public final ArrayList<DriverModel> allDrivers;
    public ArrayList<DriverModel> drivers = new ArrayList<>();
    public Mode mode = Mode.None;

    public DriverAdapter(Context context) {
        this(context, new ArrayList<>());
    }

    private DriverAdapter(Context context, ArrayList<DriverModel> allDrivers) {
        super(context, R.layout.driver_row, allDrivers);
        this.allDrivers = allDrivers;
    }

    @Override
    public int getCount() {
        return drivers.size();
    }

    @Override
    public DriverModel getItem(int position) {
        return drivers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return drivers.get(position).getDriverId();
    }

    /**
     * Rows are recycled: a given convertView is reused and only its text is replaced. The cast
     * requires the root of driver_row to be a TextView.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView != null ? (TextView) convertView
                : (TextView) LayoutInflater.from(getContext()).inflate(R.layout.driver_row, parent, false);
        row.setText(getItem(position).getDriverName());
        return row;
    }

    /**
     * With no text the phone and permission code modes keep the drivers that have that field. Typed
     * text matches the name in those modes, and the name, code or phone number otherwise, ignoring
     * case.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // A null constraint becomes the empty string, which every name contains, so
                // filtering with no text keeps all drivers in the default mode. Locale.ROOT keeps
                // the lowercasing the same whatever the device locale.
                String query = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ROOT);
                ArrayList<DriverModel> matching = new ArrayList<>();
                // Walks a copy of allDrivers, because performFiltering runs off the main thread
                // while add or clear may change the list.
                for (DriverModel driver : new ArrayList<>(allDrivers)) {
                    boolean name = driver.getDriverName().toLowerCase(Locale.ROOT).contains(query);
                    switch (mode) {
                        case PhoneNumbers:
                            if (name && !driver.getPhoneNumber().isEmpty()) {
                                matching.add(driver);
                            }
                            break;
                        case PermissionCodes:
                            if (name && !driver.getPermissionCode().isEmpty()) {
                                matching.add(driver);
                            }
                            break;
                        // Example with the query "55": a driver named "Ana" with phone "555 1234"
                        // fails the name test but passes the phone test. So it is kept here, yet
                        // dropped in PhoneNumbers mode, which requires a name match.
                        default:
                            if (name || driver.getPermissionCode().toLowerCase(Locale.ROOT).contains(query)
                                    || driver.getPhoneNumber().toLowerCase(Locale.ROOT).contains(query)) {
                                matching.add(driver);
                            }
                            break;
                    }
                }
                FilterResults results = new FilterResults();
                results.values = matching;
                results.count = matching.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the list reference instead of copying into it, and the new list is what
                // positions refer to from then on.
                drivers = (ArrayList<DriverModel>) results.values;
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // A chosen suggestion is turned into text as the driver's name.
                return ((DriverModel) resultValue).getDriverName();
            }
        };
    }
}

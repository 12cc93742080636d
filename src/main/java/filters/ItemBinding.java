package filters;

import android.widget.Filter;

import com.renmebex.app.manager.recycler_adapter.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import listing.Filterable2;

/**
 * Filter of a list adapter: keeps the items that match the last search text and the mode, and
 * shows them as the adapter's filtered items. The mode "-1" lets every mode through.
 */
public class ItemBinding extends Filter {
    public final RecyclerAdapter adapter;
    public volatile String query = "";
    public volatile String mode = "-1";

    public ItemBinding(RecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    public void setMode(String mode) {
        this.mode = mode;
        refresh();
    }

    public void applyMode(String mode) {
        setMode(mode);
    }

    public void setFilterMode(String mode) {
        setMode(mode);
    }

    /** Filters again with the last search text, after the items or the mode changed. */
    public void refresh() {
        filter(query);
    }

    protected boolean matches(Object item) {
        return ((Filterable2) item).filter(query, mode);
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        query = constraint == null ? "" : constraint.toString();
        ArrayList<Object> matching = new ArrayList<>();
        for (Object item : new ArrayList<Object>(adapter.items)) {
            if (matches(item)) {
                matching.add(item);
            }
        }
        FilterResults results = new FilterResults();
        results.values = matching;
        results.count = matching.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.filteredItems.clear();
        adapter.filteredItems.addAll((List<?>) results.values);
        adapter.notifyUpdate(true);
    }
}

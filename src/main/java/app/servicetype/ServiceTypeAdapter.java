/*
 * Supplies spinner rows for a list of ServiceTypeModel entries. The public items list is the only
 * backing store, so count, item, id and row all read it by position when the spinner asks, and
 * each row shows the model's description.
 */
package app.servicetype;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;

import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.models.ServiceTypeModel;
import com.renmebex.app.manager.worldfleetii.R;

import java.util.ArrayList;

import qb.s_2;

public final class ServiceTypeAdapter extends BaseAdapter implements SpinnerAdapter {
    /**
     * Callers fill this list directly. Positions from 0 to size minus one are valid, and
     * ArrayList.get throws for any other.
     */
    public final ArrayList<ServiceTypeModel> items = new ArrayList<>();

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public final int getCount() {
        return this.items.size();
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public final Object getItem(int i) {
        ArrayList<ServiceTypeModel> arrayList = this.items;
        Object obj = arrayList.get(i);
        s_2.j("get(...)", obj);
        return obj;
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public final long getItemId(int i) {
        return this.items.get(i).getId();
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        Context context;
        if (viewGroup != null) {
            context = viewGroup.getContext();
        } else {
            context = null;
        }
        // A new row is inflated on every call and the passed-in view is not reused. BaseAdapter's
        // default getDropDownView calls getView, so the open dropdown uses this same layout.
        View inflate = LayoutInflater.from(context).inflate(R.layout.spinner_list_item, viewGroup, false);
        ((MaterialTextView) inflate.findViewById(R.id.item_field)).setText(this.items.get(i).getDescription());
        return inflate;
    }
}

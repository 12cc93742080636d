/*
 * Lists vehicles in a RecyclerView inside a pull-to-refresh layout, with a message line for empty
 * or pending states. The constructor binds the layout, attaches the adapter and starts in the
 * Message state. setData merges incoming vehicles into the adapter's items by id and then
 * refreshes the adapter's filter helper. h, e, setFilterMode and clearFilter all act on that
 * helper. The adapter is dropped when the view detaches.
 */
package com.renmebex.app.manager.views.vehicles_list_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.h3_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.views.BoundLinearView;

import databinding.VehiclesListViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.models.VehicleModel;
import com.renmebex.app.manager.models.ViewState;
import com.renmebex.app.manager.views.vehicles_list_view.adapters.Adapter;
import com.renmebex.app.manager.worldfleetii.R;

import java.util.ArrayList;
import java.util.Iterator;

import viewutil.ViewFinder;

import runtime.Checks;

import refresh.RefreshListener;

import listeners.VehicleListener;

public final class VehiclesListView extends BoundLinearView implements h3_2 {
    /**
     * Set to null on detach; every other member reaches it through getAdapter, which checks it
     * first.
     */
    public Adapter adapter;
    /**
     * String resource id; NO_MESSAGE (0) means setMessage leaves the text as it is.
     */
    public int message;

    public static final int NO_MESSAGE = 0;

    public VehiclesListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Built before inflation so the binding can attach it to the list straight away.
        this.adapter = new Adapter(0);
        this.message = R.string.loading;

        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.vehicles_list_view, this, false);
        addView(inflate);
        int i = R.id.list;
        RecyclerView recyclerView = (RecyclerView)ViewFinder.findChildView(inflate, R.id.list);
        if (recyclerView != null) {
            i = R.id.message;
            MaterialTextView materialTextView = (MaterialTextView)ViewFinder.findChildView(inflate, R.id.message);
            if (materialTextView != null) {
                i = R.id.refresh_layout;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)ViewFinder.findChildView(inflate, R.id.refresh_layout);
                if (swipeRefreshLayout != null) {
                    this.mBinding = new VehiclesListViewBinding((RelativeLayout) inflate, recyclerView, materialTextView, swipeRefreshLayout);
                    ((VehiclesListViewBinding)getBinding()).list.setAdapter(getAdapter());
                    ((VehiclesListViewBinding)getBinding()).refreshLayout.setOnRefreshListener(new RefreshListener(this, 8));
                    // The text is set directly below, so getMessage still returns R.string.loading
                    // until setMessage is called.
                    setState(ViewState.Message);
                    ((VehiclesListViewBinding)getBinding()).message.setText(R.string.please_wait);
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.appcompat.widget.h3_2
    public final void h(String newText) {
        Checks.checkParameter("query", newText);
        getAdapter().getFilterHelper().filter(newText);
    }

    @Override // androidx.appcompat.widget.h3_2
    public final void e(String newText) {
        Checks.checkParameter("query", newText);
        getAdapter().getFilterHelper().filter(newText);
    }

    private Adapter getAdapter() {
        Adapter t = this.adapter;
        Checks.checkNotNull(t);
        return t;
    }

    public final String getFilterMode() {
        return getAdapter().getFilterHelper().mode;
    }

    public final VehicleListener getListener() {
        return (VehicleListener)getAdapter().listener;
    }

    @Override
    public int getMessage() {
        return this.message;
    }

    @Override
    public ArrayList<VehicleModel> getData() {
        return getAdapter().items;
    }

    @Override
    public ViewState getState() {
        return super.getState();
    }

    public final void setFilterMode(String value) {
        Checks.checkParameter("value", value);
        getAdapter().getFilterHelper().setFilterMode(value);
    }

    public final void setListener(VehicleListener listener) {
        getAdapter().listener = listener;
    }

    public final void clearFilter() {
        getAdapter().getFilterHelper().refresh();
        // The filter is refreshed before the adapter is told to redraw.
        getAdapter().notifyUpdate(true);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Any later call that goes through getAdapter meets a null adapter.
        this.adapter = null;
    }

    @Override
    public void setMessage(int i) {
        this.message = i;
        // 0 is never a valid resource id, so it serves as "no text".
        if (i != NO_MESSAGE) {
            ((VehiclesListViewBinding)getBinding()).message.setText(i);
        }
    }

    @Override
    public void setData(Object o) {
        setData((ArrayList) o);
    }

    public void setData(ArrayList<VehicleModel> data) {
        if(data != null) {
            Adapter adapter = getAdapter();
            // Replace vehicles already listed (matched by id), append the rest
            for(VehicleModel vehicle : data) {
                // Linear search for the first item with the same id; position ends as its index,
                // or -1 if there is none.
                Iterator iterator = adapter.items.iterator();

                int position = 0;
                while(true) {
                    if(!iterator.hasNext()) {
                        position = -1;
                        break;
                    }

                    VehicleModel item = (VehicleModel)iterator.next();
                    if(item.getId() == vehicle.getId()) {
                        break;
                    }

                    ++position;
                }

                // With items [5, 9] and incoming [9, 12], vehicle 9 replaces index 1 and 12 is
                // appended, giving [5, 9, 12].
                if(position == -1) {
                    adapter.items.add(vehicle);
                } else {
                    adapter.items.set(position, vehicle);
                }
            }

            // The update is announced first, then the filter is rerun over the merged items.
            adapter.notifyUpdate(true);
            adapter.getFilterHelper().refresh();
            View view = ((VehiclesListViewBinding)getBinding()).message;
            Checks.checkValue("message", view);
            // Judged by the incoming list, not the merged items: an empty update shows the message
            // and hides the list even if earlier vehicles are still in the adapter.
            view.setVisibility(data.isEmpty() ? 0 : 8);
            view = ((VehiclesListViewBinding)getBinding()).refreshLayout;
            Checks.checkValue("refreshLayout", view);
            view.setVisibility(data.isEmpty() ? 8 : 0);
        }

    }

    @Override
    public void setState(ViewState value) {
        Checks.checkParameter("value", value);
        super.setState(value);
    }
}

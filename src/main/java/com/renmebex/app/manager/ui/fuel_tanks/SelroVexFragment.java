/*
 * Shows a searchable list whose layout root is itself the list view, so the binding wraps that one
 * view. onViewCreated installs the menu, gives the list its presenter and only then asks it to
 * fetch, so the fetch runs with a presenter in place. Search text from e and h is saved in the
 * view model and passed to the list, and setMessage forwards its integer to the list unchanged.
 */
package com.renmebex.app.manager.ui.fuel_tanks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renmebex.app.manager.views.fuel_tanks_list.SelroVexListView;
import com.renmebex.app.manager.worldfleetii.R;

import app.binding.SelroVexListBinding;
import app.di.BaseMainFragment;
import app.selrovex.SelroVexCallback;
import app.selrovex.SelroVexViewModel;
import app.lambdas.DispatchLambda;

import app.util.SynchronizedLazyImpl;

import qb.Intrinsics;

public final class SelroVexFragment extends BaseMainFragment<SelroVexListBinding> {

    /**
     * Supplies the SelroVexViewModel whose text field e and h update; SelroVexCallback with index
     * 1 builds it, while index 0 serves as the list presenter.
     */
    public final SynchronizedLazyImpl searchState = new SynchronizedLazyImpl(new SelroVexCallback(this, 1));

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.k("inflater", inflater);
        View view = inflater.inflate(R.layout.fragment_fuel_tanks, container, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The cast requires the layout root to be a SelroVexListView, and that one view fills both
        // binding arguments.
        SelroVexListView listView = (SelroVexListView) view;
        return bindView(new SelroVexListBinding(listView, listView));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.k("view", view);
        super.onViewCreated(view, savedInstanceState);

        // Only one menu callback is given; the second slot is null.
        addMenuProvider(R.menu.menu_fuel_tanks, new DispatchLambda(6, this), null);

        ((SelroVexListBinding) binding).listView.presenter = new SelroVexCallback(this, 0);

        ((SelroVexListBinding) binding).listView.fetchSelroVex();

    }

    /**
     * A null str is stored as "null" but sent to the list as an empty string; h differs only in
     * calling onQueryTextSubmit.
     */
    @Override
    public final void e(String str) {
        ((SelroVexViewModel) searchState.getValue()).text = String.valueOf(str);

        ((SelroVexListBinding) binding).listView.onQueryTextChange(str == null ? "" : str);
    }

    @Override
    public final void h(String str) {
        ((SelroVexViewModel) searchState.getValue()).text = String.valueOf(str);

        ((SelroVexListBinding) binding).listView.onQueryTextSubmit(str == null ? "" : str);
    }

    @Override
    public final void setMessage(int value) {
        ((SelroVexListBinding) binding).listView.setMessage(value);
    }

    public static final int defaultIndex;
    static {
        defaultIndex = 0;
    }
}

/*
 * Shows the stored notifications for the current company and username in a swipe-to-refresh list,
 * with a message view shown in its place when there are none. The constructor builds the binding
 * and the adapter once; each attach sets the adapter on the list and reloads from the repository,
 * and each detach takes the adapter off again. Searches and the filter mode go through the
 * adapter's filter helper, while setupActions adds swipe handling with a snackbar undo. The
 * repository is created lazily, so the constructor does not touch storage.
 */
package com.renmebex.app.manager.views.notifications_list_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.h3_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.views.BoundLinearView;
import binding.NotificationsListBinding;
import app.callbacks2.ExtendedCallback;
import app.lambdas.DispatchLambda;
import app.recycler.undo.SnackbarUndoHandler;
import app.settings.AppPrefs;
import app.util.SynchronizedLazy;

import checks.Checks;

import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.models.NotificationModel;
import com.renmebex.app.manager.recycler_adapter.RecyclerAdapter;
import com.renmebex.app.manager.views.notifications_list_view.adapter.Adapter;
import com.renmebex.app.manager.worldfleetii.R;

import java.util.ArrayList;
import java.util.Collections;

import refresh.RefreshListener;

import repository.NotificationRepository;

import swipe.SwipeHelper;

import viewlookup.ViewFinder;

public final class NotificationsListView extends BoundLinearView implements h3_2 {
    public static final int DEFAULT_INT = 0;
    /**
     * Built with the view's context on the first getMDataService call and reused after that.
     */
    public final SynchronizedLazy dataServiceLazy =
            new SynchronizedLazy(() -> new NotificationRepository(getContext()));
    public Adapter adapter;

    public NotificationsListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        Checks.requireParameter("context", context);
        Checks.requireParameter("attrs", attrs);

        View inflate = LayoutInflater.from(getContext())
                .inflate(R.layout.notifications_list_view, this, false);

        addView(inflate);
        // i tracks the ID being looked up so each failure branch names the missing view, checked
        // in the order list, message, refresh_layout.
        int i = R.id.list;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(inflate, R.id.list);
        if (recyclerView != null) {
            i = R.id.message;
            MaterialTextView materialTextView = (MaterialTextView) ViewFinder
                    .findChildViewById(inflate, R.id.message);
            if (materialTextView != null) {
                i = R.id.refresh_layout;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewFinder
                        .findChildViewById(inflate, R.id.refresh_layout);
                if (swipeRefreshLayout != null) {
                    this.mBinding = new NotificationsListBinding((RelativeLayout) inflate,
                            recyclerView, materialTextView, swipeRefreshLayout);

                    // The adapter is set only here and never cleared, so getAdapter can rely on it
                    // for the life of the view.
                    adapter = new Adapter(0);

                    ((NotificationsListBinding) getBinding()).refreshLayout.setOnRefreshListener(
                            new RefreshListener(this, 3)
                    );

                    ((NotificationsListBinding) getBinding()).list.setAdapter(getAdapter());
                } else {
                    String resourceName = inflate.getResources()
                            .getResourceName(i);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            } else {
                String resourceName = inflate.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        } else {
            String resourceName = inflate.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }


    private NotificationRepository getMDataService() {
        SynchronizedLazy synchronizedLazy = dataServiceLazy;

        return (NotificationRepository) synchronizedLazy.getValue();
    }

    @Override
    public final void e(String str) {
        Checks.requireParameter("query", str);
        // Passes the query to the adapter's filter helper; h does the same.
        getAdapter().getFilterHelper()
                .filter(str);
    }

    public final String getFilterMode() {
        return getAdapter().getFilterHelper().mode;
    }

    public final ExtendedCallback getListener() {
        // Reads the adapter's listener field; the cast fails if something other than an
        // ExtendedCallback was stored there.
        return (ExtendedCallback) getAdapter().listener;
    }

    @Override
    public final void h(String str) {
        Checks.requireParameter("query", str);
        getAdapter().getFilterHelper().filter(str);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        ((NotificationsListBinding) getBinding()).list.setAdapter(getAdapter());

        // Reloads from the repository every time the view is attached.
        loadNotifications(true);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setData(Object obj) {
        // A value that is not an ArrayList fails here with a ClassCastException; the elements
        // themselves are not checked.
        setData((ArrayList<NotificationModel>) obj);
    }

    public final void setFilterMode(String value) {
        Checks.requireParameter("value", value);
        getAdapter().getFilterHelper().setMode(value);
    }

    public final void setListener(ExtendedCallback extendedCallback) {
        getAdapter().listener = extendedCallback;
    }

    public final void setupActions(View parentView) {
        Checks.requireParameter("parentView", parentView);
        Adapter adapter = getAdapter();

        RecyclerView list = ((NotificationsListBinding) getBinding()).list;
        Checks.requireExpression("list", list);

        // Each call builds a new undo handler for this list and adapter, with parentView passed
        // along for its snackbar.
        SnackbarUndoHandler undoHandler = new SnackbarUndoHandler(list,
                adapter, parentView);
        undoHandler.dismissSnackbar(true);

        undoHandler.listener = new DispatchLambda(16, adapter);
        // Swipe direction flag: 4 when isRtlLocale() is true, otherwise 8
        SwipeHelper.attach(list, undoHandler, undoHandler,
                AppPrefs.isRtlLocale() ? 4 : 8);
    }

    public final void clearAll() {
        NotificationsListBinding nBinding = (NotificationsListBinding) getBinding();
        RecyclerAdapter recyclerAdapter = getAdapter();

        // The adapter is reset before the stored rows are deleted, and visibility is then set from
        // whatever items remain.
        recyclerAdapter.reset(false);

        getMDataService().dao.deleteAll();

        RecyclerView list = nBinding.list;
        Checks.requireExpression("list", list);
        // 8 is View.GONE and 0 is View.VISIBLE: an empty item list hides the list and shows the
        // message, otherwise the reverse.
        list.setVisibility(getAdapter().items
                .isEmpty() ? 8 : 0);

        MaterialTextView materialTextView = nBinding.message;
        Checks.requireExpression("message", materialTextView);
        materialTextView.setVisibility(getAdapter().items
                .isEmpty() ? 0 : 8);
    }

    public final NotificationsListBinding loadNotifications(boolean visible) {
        NotificationsListBinding nBinding = (NotificationsListBinding) getBinding();

        // The refresh indicator is turned on with the given flag and turned off again before this
        // method returns.
        nBinding.refreshLayout.setRefreshing(visible);

        RecyclerAdapter recyclerAdapter = getAdapter();
        String company = AppPrefs.getCompany();
        String username = AppPrefs.getUsername();
        // Only rows matching the saved company and username are read.
        ArrayList<NotificationModel> itemsList = getMDataService().dao.getAll(company, username);

        // Show the newest notifications first
        Collections.reverse(itemsList);

        // The list is reversed in place, so a DAO result of [a, b, c] reaches setItems as [c, b,
        // a].
        recyclerAdapter.setItems(itemsList);

        nBinding.refreshLayout.setRefreshing(false);

        RecyclerView list = nBinding.list;
        Checks.requireExpression("list", list);
        list.setVisibility(getAdapter().items
                .isEmpty() ? 8 : 0);

        MaterialTextView materialTextView = nBinding.message;
        Checks.requireExpression("message", materialTextView);
        materialTextView.setVisibility(getAdapter().items
                .isEmpty() ? 0 : 8);

        return nBinding;
    }

    @Override
    public ArrayList<NotificationModel> getData() {
        RecyclerAdapter recyclerAdapter = getAdapter();

        // Returns the adapter's own items list, not a copy, so changes to it change the adapter's
        // data.
        return recyclerAdapter.items;
    }

    public void setData(ArrayList<NotificationModel> itemsArrayList) {
        RecyclerAdapter recyclerAdapter = getAdapter();

        if (itemsArrayList == null) {
            itemsArrayList = new ArrayList<>();
        }

        // Replaces the adapter's items field directly, unlike loadNotifications, which uses
        // setItems; the list and message visibility are not updated here.
        recyclerAdapter.items = itemsArrayList;
    }

    private Adapter getAdapter() {
        Adapter adapter = this.adapter;
        Checks.requireNotNull(adapter);

        return adapter;
    }

    public final int getItemCount() {
        return getAdapter().getItemCount();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // The binding and the adapter are kept. The list lets go of the adapter until the next
        // attach sets it again.
        ((NotificationsListBinding) getBinding()).list.setAdapter(null);
    }
}

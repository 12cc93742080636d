/*
 * Inflates a layout holding a close button and a list, adds it as the only child, and feeds a
 * NotificationModel's info entries into an Adapter on that list. The constructor stops with a
 * NullPointerException that names the first required view it cannot find. onDetachedFromWindow
 * nulls the binding and adapter fields, so every internal access goes through getBinding and
 * getAdapter, which rebuild them from child 0 and from the list's current adapter.
 */
package com.renmebex.app.manager.views.notification_info_panel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerListBinding;
import app.notifications.ui.NotificationsInitializer;

import checks.Checks;

import com.renmebex.app.manager.models.NotificationInfoModel;
import com.renmebex.app.manager.models.NotificationModel;
import com.renmebex.app.manager.views.notification_info_panel.adapter.Adapter;
import com.renmebex.app.manager.worldfleetii.R;

import java.util.ArrayList;

import styleable.StyleableAttributes;

import viewlookup.ViewFinder;

/**
 * Shows the info entries of one NotificationModel in a list with a close button. The binding and
 * adapter are created in the constructor, cleared on detach and taken back from the views after.
 */
public final class NotificationInfoPanel extends FrameLayout {
    public static final int DEFAULT_INT = 0;
    public Adapter adapter;
    public NotificationModel model;
    public RecyclerListBinding binding;

    public NotificationInfoPanel(Context context, AttributeSet attrs) {
        super(context, attrs);

        Checks.requireParameter("context", context);
        Checks.requireParameter("attrs", attrs);

        // Inflated with attachToRoot false and then added, so the inflated root becomes child 0,
        // which getBinding reads after a detach; the casts to RelativeLayout here and in
        // getBinding need that root type.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.notification_info_panel, this,
                false);
        addView(inflate);
        // i always holds the ID being looked up, so the error branch names the view that was
        // really missing: if btn_close is found but list is not, i is R.id.list and the message
        // names the list.
        int i = R.id.btn_close;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, R.id.btn_close);
        if (imageView != null) {
            i = R.id.list;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(inflate, R.id.list);

            if (recyclerView != null) {
                binding = new RecyclerListBinding((RelativeLayout) inflate, imageView, recyclerView);
                adapter = new Adapter(0);
                // Here getBinding and getAdapter return the fields just set; the lookup from the
                // views only runs once a detach has cleared them.
                getBinding().recyclerView.setAdapter(getAdapter());

                @SuppressLint({"Recycle", "CustomViewStyleable"})
                TypedArray tpArr = getContext().obtainStyledAttributes(attrs,
                        StyleableAttributes.notificationInfoPanel);

                tpArr.recycle();
            } else {
                String resourceName = inflate.getResources()
                        .getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        } else {
            String resourceName = inflate.getResources().
                    getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /** After a detach, the views of the layout inflated in the constructor are bound again. */
    private RecyclerListBinding getBinding() {
        if (this.binding == null) {
            View view = getChildAt(0);
            this.binding = new RecyclerListBinding((RelativeLayout) view, view.findViewById(R.id.btn_close), view.findViewById(R.id.list));
        }
        RecyclerListBinding binding = this.binding;
        Checks.requireNotNull(binding);
        return binding;
    }

    public final void setCloseListener(NotificationsInitializer listener) {
        // Each call replaces the close icon's click listener; a click only calls listener.invoke()
        // and passes no view on.
        getBinding().icon.setOnClickListener(view -> listener.invoke());
    }

    private Adapter getAdapter() {
        // After a detach, the list still holds the adapter.
        if (this.adapter == null) {
            this.adapter = (Adapter) getBinding().recyclerView.getAdapter();
        }
        Adapter adapter = this.adapter;
        Checks.requireNotNull(adapter);
        return adapter;
    }

    public final NotificationModel getModel() {
        return this.model;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // getBinding and getAdapter take these back from the views on their next call.
        binding = null;
        adapter = null;
    }

    public final void setModel(NotificationModel model) {
        this.model = model;

        ArrayList<NotificationInfoModel> infoList;

        // A null model, or a model with no info list, gives an empty list rather than keeping the
        // previous entries, so setModel(null) empties the panel.
        infoList = (model == null || model.getInfoList() == null)
                ? new ArrayList<>() : model.getInfoList();

        getAdapter()
                .setItems(infoList);
    }
}

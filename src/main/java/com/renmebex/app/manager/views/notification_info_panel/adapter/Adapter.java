/*
 * Binds NotificationInfoModel entries to NotificationInfoRow views: each holder gets its own row,
 * created from the parent's context, and binding hands the entry at that position straight to the
 * row.
 */
package com.renmebex.app.manager.views.notification_info_panel.adapter;

import android.content.Context;
import android.view.ViewGroup;

import app.widget.ItemViewHolder;
import app.notifications.NotificationInfoRow;

import checks.Checks;

import com.renmebex.app.manager.models.NotificationInfoModel;
import com.renmebex.app.manager.recycler_adapter.RecyclerAdapter;

import items.ItemBinding;

import java.util.ArrayList;

import recycler.RecyclerViewHolder;

public final class Adapter extends RecyclerAdapter<NotificationInfoModel, NotificationInfoRow, Object,
        ItemBinding> {
    public Adapter() {
        this(0);
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // Positions index filteredItems, not the full item list, so what is shown follows the
        // current filter.
        NotificationInfoModel item = (NotificationInfoModel) filteredItems.get(position);

        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        NotificationInfoRow view = (NotificationInfoRow) viewHolder.container;

        view.setData(item);
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent) {
        Checks.requireParameter("parent", parent);
        Context context = parent.getContext();
        Checks.requireExpression("getContext(...)", context);

        return new ItemViewHolder(new NotificationInfoRow(context));
    }

    /**
     * Both constructors start from an empty list; items come later through setItems.
     */
    public Adapter(int i) {
        super(new ArrayList<>());
    }
}

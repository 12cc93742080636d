/*
 * When a notification is selected, shows it in the fragment's info panel: the panel first receives
 * the model, then is made visible.
 */
package app.ui.notifications;

import android.view.View;

import app.callbacks2.ExtendedCallback;
import app.di.BaseFragment;
import app.binding.NotificationsBinding;

import androidx.viewbinding.ViewBinding;

import com.renmebex.app.manager.models.NotificationModel;
import com.renmebex.app.manager.ui.notifications.NotificationsFragment;

import qb.Intrinsics;

public final class NotificationObserver implements ExtendedCallback {
    public final NotificationsFragment panel;

    public NotificationObserver(NotificationsFragment panel) {
        this.panel = panel;
    }

    @Override // app.callbacks2.ExtendedCallback
    public final void onItemSelected(Object obj) {
        NotificationModel notificationModel = (NotificationModel) obj;
        BaseFragment notificationsFragment = this.panel;
        // A null fragment skips both steps, while a fragment whose binding is null throws from
        // checkNotNull.
        if (notificationsFragment != null) {
            ViewBinding viewBinding = notificationsFragment.binding;
            Intrinsics.checkNotNull(viewBinding);
            ((NotificationsBinding) viewBinding).infoPanel.setModel(notificationModel);
        }
        // Visibility is set after setModel, so the panel appears already holding the newly
        // selected notification.
        if (notificationsFragment != null) {
            ViewBinding viewBinding2 = notificationsFragment.binding;
            Intrinsics.checkNotNull(viewBinding2);
            View infoPanel = ((NotificationsBinding) viewBinding2).infoPanel;
            Intrinsics.checkNotNullExpressionValue("infoPanel", infoPanel);
            infoPanel.setVisibility(View.VISIBLE);
        }
    }
}

package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renmebex.app.manager.views.notification_info_panel.NotificationInfoPanel;
import com.renmebex.app.manager.views.notifications_list_view.NotificationsListView;
import com.savvyapps.togglebuttonlayout.ToggleButtonLayout;

import viewbinding.ViewBinding;

/**
 * A view binding with references to views declared in a layout XML file.
 */
public final class NotificationsBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NotificationInfoPanel panel;

  @NonNull
  public final ToggleButtonLayout layout;

  @NonNull
  public final NotificationsListView notificationsList;

  /**
   * infoPanel and banner are the info panel, filterToggles the filter toggle bar, under the names
   * the screen's callbacks read them by.
   */
  @NonNull
  public final NotificationInfoPanel infoPanel;

  @NonNull
  public final NotificationInfoPanel banner;

  @NonNull
  public final ToggleButtonLayout filterToggles;

  public NotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull NotificationInfoPanel panel, @NonNull ToggleButtonLayout layout,
      @NonNull NotificationsListView notificationsList) {
    this.rootView = rootView;
    this.panel = panel;
    this.layout = layout;
    this.notificationsList = notificationsList;
    this.infoPanel = panel;
    this.banner = panel;
    this.filterToggles = layout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

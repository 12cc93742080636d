/*
 * Holds the notifications search query in a ViewModel; it starts empty.
 */
package app.notifications.ui;

import androidx.lifecycle.ViewModel;

public final class NotificationsViewModel extends ViewModel {
    public String query = "";
}

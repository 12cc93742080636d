package app.notifications.ui;

import androidx.lifecycle.q0_2;

public final class NotificationsViewModel extends q0_2 {
    /**
     * Starts empty, so menu setup restores no query until one is set.
     */
    public String query = "";
}

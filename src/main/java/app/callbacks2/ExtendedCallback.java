/*
 * Marker interface adding nothing to the notification click listener it extends.
 */
package app.callbacks2;

import app.notifications2.NotificationClickListener;

public interface ExtendedCallback extends NotificationClickListener {
}

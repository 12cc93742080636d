package tracking;

/**
 * The tracking notification last posted for the current vehicle.
 */
public enum TrackingNotificationState {
    None,
    Arriving,
    ShowAutoStop
}

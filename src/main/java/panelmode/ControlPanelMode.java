package panelmode;

/**
 * Which part of the vehicle control panel is open. The panel switches on the order below.
 */
public enum ControlPanelMode {
    None,
    Trace,
    DailyTrip,
    RecentTrip
}

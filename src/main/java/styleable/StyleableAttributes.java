/*
 * Exposes the R.styleable attribute-id arrays of the custom views as static fields; each field
 * refers to the same array as R, not a copy, so writing into one changes R's array too. The class
 * is not final, so styleables.StyleableAttributes extends it to offer the same fields under its
 * own name.
 */
package styleable;

import com.renmebex.app.manager.worldfleetii.R;

/**
 * The attribute sets the custom views read from their layout attributes.
 */
public class StyleableAttributes {
    /**
     * A TypedArray obtained with one of these sets is indexed by R's matching constants, for this
     * one those named AddFuelView_ followed by the attribute.
     */
    public static final int[] ADD_FUEL_VIEW = R.styleable.AddFuelView;
    public static final int[] commandsListStyles = R.styleable.CommandsListView;
    public static final int[] dailyTripPanelStyles = R.styleable.DailyTripPanel;
    public static final int[] detailsButton = R.styleable.VehicleDetailsButton;
    public static final int[] ERROR_VIEW_ATTRS = R.styleable.ErrorView;
    public static final int[] EVENTS_LIST_ATTRS = R.styleable.EventsListView;
    public static final int[] infoItem = R.styleable.VehicleInfoItemView;
    public static final int[] infoPanel = R.styleable.VehicleInfoPanel;
    public static final int[] manualRow = R.styleable.ManualRow;
    public static final int[] mapSettingsView = R.styleable.MapSettingsView;
    public static final int[] mapTileView = R.styleable.MapTileView;
    public static final int[] notificationInfoPanel = R.styleable.NotificationInfoPanel;
    public static final int[] PROGRESS_VIEW = R.styleable.ProgressView;
    public static final int[] RECENT_TRIPS_LIST_VIEW = R.styleable.RecentTripsListView;
    public static final int[] REPORT_RANGE_BUTTON_VIEW = R.styleable.ReportRangeButtonView;
    public static final int[] VEHICLE_ALERTS_COUNTER_VIEW = R.styleable.VehicleAlertsCounterView;
    public static final int[] VEHICLE_CONTROL_PANEL = R.styleable.VehicleControlPanel;
    public static final int[] vehicleMapInfoItem = R.styleable.VehicleMapInfoItem;
    public static final int[] VEHICLES_MAP_VIEW = R.styleable.VehiclesMapView;
}

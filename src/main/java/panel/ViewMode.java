package panel;

/**
 * What the vehicle info panel shows: the wait indicator, the readings, or the no-data message.
 * value is the number used for it in layout attributes.
 */
public enum ViewMode {
    Wait(0),
    Show(1),
    NoData(2);

    public final int value;

    ViewMode(int value) {
        this.value = value;
    }
}

package items;

/**
 * One slice of a time breakdown: minutes and the label shown for them.
 */
public final class TimeItem {
    public final int minutes;
    public final String label;

    public TimeItem(int minutes, String label) {
        this.minutes = minutes;
        this.label = label;
    }
}

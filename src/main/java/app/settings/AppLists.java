package app.settings;

import java.util.ArrayList;

/**
 * Holds global in-memory lists shared across the application.
 */
public abstract class AppLists {
    /**
     * These static lists live for the whole process; entries stay until removed.
     */
    public static final ArrayList pendingItems = new ArrayList();
    public static final ArrayList selectedItems = new ArrayList();
    public static final ArrayList recentItems = new ArrayList();
}

package listeners;

/**
 * Told when a permission-backed feature (GPS, phone calls) becomes usable.
 */
public interface PermissionListener {
    void onResult(Boolean enabled);
}

package app.lambdas;

/**
 * Told when the map settings panel asks to be closed.
 */
public interface PanelState {
    void onClose();
}

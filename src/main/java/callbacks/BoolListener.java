package callbacks;

/**
 * Told when a setting value changes, such as the vehicle field shown in lists.
 */
public interface BoolListener {
    void onValueChanged(int value);
}

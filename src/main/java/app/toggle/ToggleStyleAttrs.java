/*
 * Holds a fixed array of seven attribute resource ids for toggle styling.
 */
package app.toggle;

abstract public class ToggleStyleAttrs {
    public static final int[] toggleAttrs = {2130968625, 2130968951, 2130968982, 2130969421, 2130969487,
            2130969620, 2130969870};
}

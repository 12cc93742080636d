/*
 * Holds one constant table of attribute ids, exposed through a static field of an abstract class.
 */
package app.res.attrs;

public abstract class ViewAttrs {
    // Styleable attribute resource ids.
    public static final int[] ids = {
        16843071,
        16843072,
        2130968740,
        2130968741,
        2130968742,
        2130968744,
        2130968745,
        2130968746,
        2130968911,
        2130968912,
        2130968914,
        2130968915,
        2130968917
    };
}

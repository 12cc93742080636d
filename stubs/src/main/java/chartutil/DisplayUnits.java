// Stand-in name: com.github.mikephil.charting.utils.Utils (dpToPx = convertDpToPixel).
package chartutil;

public final class DisplayUnits {
    public static float dpToPx(float dp) {
        return com.github.mikephil.charting.utils.Utils.convertDpToPixel(dp);
    }
}

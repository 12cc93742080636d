// Stand-in name: kotlin.text.StringsKt (isSameText and areEqual = equals, findRange = substring, formatCommand = trim).
package text;

import java.util.List;

import kotlin.ranges.IntRange;

public final class StringUtils {
    public static boolean isSameText(String value, String other, boolean ignoreCase) {
        return kotlin.text.StringsKt.equals(value, other, ignoreCase);
    }

    public static boolean areEqual(String value, String other, boolean ignoreCase) {
        return kotlin.text.StringsKt.equals(value, other, ignoreCase);
    }

    public static boolean endsWith(String value, String suffix, boolean ignoreCase) {
        return kotlin.text.StringsKt.endsWith(value, suffix, ignoreCase);
    }

    public static boolean contains(CharSequence value, CharSequence other, boolean ignoreCase) {
        return kotlin.text.StringsKt.contains(value, other, ignoreCase);
    }

    public static String substringBefore(String value, String delimiter) {
        return kotlin.text.StringsKt.substringBefore(value, delimiter, value);
    }

    public static String replace(String value, String oldValue, String newValue) {
        return kotlin.text.StringsKt.replace(value, oldValue, newValue, false);
    }

    public static List<String> split(CharSequence value, String[] delimiters) {
        return kotlin.text.StringsKt.split(value, delimiters, false, 0);
    }

    public static CharSequence trim(CharSequence value) {
        return kotlin.text.StringsKt.trim(value);
    }

    public static CharSequence formatCommand(CharSequence value) {
        return kotlin.text.StringsKt.trim(value);
    }

    public static String findRange(CharSequence value, IntRange range) {
        return kotlin.text.StringsKt.substring(value, range);
    }
}

// Stand-in name: kotlin.text.StringsKt (T = trim, y = contains, U = trim(chars), K = replace, N = split).
package ic;

import java.util.List;

public final class h_2 {
    public static CharSequence T(CharSequence value) {
        return kotlin.text.StringsKt.trim(value);
    }

    public static boolean y(CharSequence value, CharSequence other, boolean ignoreCase) {
        return kotlin.text.StringsKt.contains(value, other, ignoreCase);
    }

    public static String U(String value, char... chars) {
        return kotlin.text.StringsKt.trim(value, chars);
    }

    public static String K(String value, String oldValue, String newValue) {
        return kotlin.text.StringsKt.replace(value, oldValue, newValue, false);
    }

    public static List<String> N(CharSequence value, char[] delimiters) {
        return kotlin.text.StringsKt.split(value, delimiters, false, 0);
    }
}

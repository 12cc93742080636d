// Stand-in name: kotlin.text.StringsKt (trim, isBlank; isEmpty is Kotlin's inline CharSequence.isEmpty, length() == 0).
package strings;

public final class StringUtils {
    public static CharSequence trim(CharSequence value) {
        return kotlin.text.StringsKt.trim(value);
    }

    public static boolean isBlank(CharSequence value) {
        return kotlin.text.StringsKt.isBlank(value);
    }

    public static boolean isEmpty(CharSequence value) {
        return value.length() == 0;
    }
}

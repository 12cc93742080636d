// Stand-in name: kotlin.text.StringsKt (W = first, V = take 5: the "HH:mm" of a time).
package ic;

public final class i_2 {
    public static char W(CharSequence value) {
        return kotlin.text.StringsKt.first(value);
    }

    public static String V(String value) {
        return kotlin.text.StringsKt.take(value, 5);
    }
}

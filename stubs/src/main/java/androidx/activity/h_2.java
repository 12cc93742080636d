// Stand-in name: the R8 string-concatenation outlines (java.lang.StringBuilder): y = a + b, z = a + b + c, i = a + b + c + d, r = new StringBuilder(a + b + c).
package androidx.activity;

public final class h_2 {
    public static String y(String a, String b) {
        return a + b;
    }

    public static String z(String a, String b, String c) {
        return a + b + c;
    }

    public static String i(String a, int b, String c, int d) {
        return a + b + c + d;
    }

    public static StringBuilder r(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }
}

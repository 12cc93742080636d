// Stand-in name: the R8 string-concatenation outlines (java.lang.StringBuilder): concat and join = a + b, concat3 = a + b + c.
package androidx.activity;

public final class StringConcat {
    public static String concat(String a, String b) {
        return a + b;
    }

    public static String join(String a, String b) {
        return a + b;
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }
}

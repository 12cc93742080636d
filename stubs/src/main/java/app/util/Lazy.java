// Stand-in name: kotlin.Lazy.
package app.util;

public interface Lazy<T> extends kotlin.Lazy<T> {
}

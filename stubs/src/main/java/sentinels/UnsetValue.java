// Stand-in name: kotlin.UNINITIALIZED_VALUE.INSTANCE.
package sentinels;

public final class UnsetValue {
    public static final Object INSTANCE = kotlin.UNINITIALIZED_VALUE.INSTANCE;
}

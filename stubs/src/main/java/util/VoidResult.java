// Stand-in name: kotlin.Unit (INSTANCE is kotlin.Unit.INSTANCE).
package util;

import kotlin.Unit;

public final class VoidResult {
    public static final Unit INSTANCE = Unit.INSTANCE;
}

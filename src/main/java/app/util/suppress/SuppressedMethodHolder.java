/*
 * Looks up Throwable.addSuppressed(Throwable) once by reflection when the class is initialized and
 * keeps it in a static field. Callers can then test that field instead of searching the methods
 * again.
 */
package app.util.suppress;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

public abstract class SuppressedMethodHolder {

    // Throwable.addSuppressed(Throwable), or null when the runtime does not provide it.
    public static final Method addSuppressedMethod;

    static {
        Method addSuppressed = null;
        // getMethods returns public methods, inherited ones included.
        Method[] throwableMethods = Throwable.class.getMethods();
        Method[] methods = throwableMethods;
        int count = throwableMethods.length;

        int index;
        Method method;
        Class parameterType;
        for(index = 0; index < count; ++index) {
            method = methods[index];
            if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                Class[] parameterTypes = method.getParameterTypes();
                // Only single-parameter overloads can match; any other shape gives null, which
                // never equals Throwable.class.
                parameterType = parameterTypes.length == 1 ? parameterTypes[0] : null;
                if (Intrinsics.areEqual(parameterType, Throwable.class)) {
                    addSuppressed = method;
                    // The search stops at the first matching method.
                    break;
                }
            }
        }

        addSuppressedMethod = addSuppressed;
        methods = throwableMethods;
        count = throwableMethods.length;

        // Looks for getSuppressed as well; the result is not kept.
        for(index = 0; index < count; ++index) {
            method = methods[index];
            if (Intrinsics.areEqual(method.getName(), "getSuppressed")) {
                break;
            }
        }

    }
}

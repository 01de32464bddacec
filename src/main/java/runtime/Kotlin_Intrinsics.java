package runtime;

import U5.l_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's intrinsics under the names the Java code calls them by, with the arguments in the
 * order it passes them: (name, value). The null checks are those of {@link l_2}.
 */
public final class Kotlin_Intrinsics {
    private Kotlin_Intrinsics() {
    }

    public static void checkParameter(String name, Object value) {
        l_2.f(name, value);
    }

    public static void checkNotNullParameter(String name, Object value) {
        l_2.f(name, value);
    }

    public static void checkExpression(String expression, Object value) {
        l_2.e(expression, value);
    }

    public static void checkNotNullExpressionValue(String expression, Object value) {
        l_2.e(expression, value);
    }

    public static void nullcheck(Object value) {
        l_2.c(value);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}

package U5;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null checks under the short name the code calls them by, with the arguments in the
 * order it passes them: (name, value).
 */
public final class l_2 {
    private l_2() {
    }

    /** checkNotNullParameter. */
    public static void f(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** checkNotNullExpressionValue. */
    public static void e(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** checkNotNull. */
    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** throwUninitializedPropertyAccessException. */
    public static void m(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}

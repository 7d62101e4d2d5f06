package com.google.common.base;

import dagger.internal.Preconditions;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Thin hand-on: the minified name under which the code calls Kotlin's Intrinsics (and the few
 * statics merged with it). Each member only hands on to the real library function.
 */
public final class e_2 {
    private e_2() {
    }

    /** Intrinsics.checkNotNullParameter */
    public static void l(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** Intrinsics.areEqual */
    public static boolean e(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Intrinsics.checkNotNullExpressionValue */
    public static void j(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Intrinsics.throwUninitializedPropertyAccessException */
    public static void U(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Intrinsics.checkNotNull */
    public static void i(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** Dagger's Preconditions.checkNotNullFromProvides (the generated providers call it on the provided value) */
    public static <T> T k(T value) {
        return Preconditions.checkNotNullFromProvides(value);
    }

    /** Intrinsics.compare */
    public static int o(int first, int second) {
        return Intrinsics.compare(first, second);
    }

    /** Intrinsics.compare */
    public static int o(long first, long second) {
        return Intrinsics.compare(first, second);
    }

    /** IntrinsicsKt.intercepted */
    public static <T> Continuation<T> H(Continuation<? super T> continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }
}

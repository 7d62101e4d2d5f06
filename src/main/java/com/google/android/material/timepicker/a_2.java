package com.google.android.material.timepicker;

import com.squareup.moshi.Types;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.TypeIntrinsics;

/**
 * The app's merged static helpers: parameterized types for the JSON adapters, null-safe
 * comparisons, capitalizing, and the floor arithmetic and null checks of the date and time code.
 * Library work is handed on to Moshi and the Kotlin runtime.
 */
public final class a_2 {
    private a_2() {
    }

    /** A parameterized type such as {@code List<String>}: the raw type, then its type arguments. */
    public static ParameterizedType W(Type rawType, Type... typeArguments) {
        return Types.newParameterizedType(rawType, typeArguments);
    }

    /** Compares two values where null sorts before any other value. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static int r(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }

    /** The text with its first letter in upper case. */
    public static String m(String text) {
        if (text.length() > 0 && Character.isLowerCase(text.charAt(0))) {
            return text.substring(0, 1).toUpperCase() + text.substring(1);
        }
        return text;
    }

    /** Division rounding towards negative infinity. */
    public static long D(long dividend, long divisor) {
        return Math.floorDiv(dividend, divisor);
    }

    /** The remainder of the floor division of dividend by divisor (divisor comes first). */
    public static int E(int divisor, long dividend) {
        return (int) Math.floorMod(dividend, (long) divisor);
    }

    /** Compares two longs. */
    public static int q(long a, long b) {
        return Long.compare(a, b);
    }

    /** The object, or NullPointerException naming the parameter when it is null. */
    public static <T> T a0(T object, String parameterName) {
        if (object == null) {
            throw new NullPointerException(parameterName + " must not be null");
        }
        return object;
    }

    /** The collection as a mutable one; fails where Kotlin sees it as read-only. */
    @SuppressWarnings("rawtypes")
    public static Collection e(Object collection) {
        return TypeIntrinsics.asMutableCollection(collection);
    }
}

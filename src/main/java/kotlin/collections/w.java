package kotlin.collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * Thin hand-on: the minified name under which the code calls Kotlin's CollectionsKt facade. Each
 * member only hands on to the real library function; the trailing int of joinToString's $default
 * form is the mask of the arguments left to their defaults.
 */
public final class w {
    private w() {
    }

    /** CollectionsKt.toMutableList(Collection), an ArrayList */
    public static <T> ArrayList<T> L1(Collection<? extends T> collection) {
        return (ArrayList<T>) CollectionsKt.toMutableList(collection);
    }

    /** CollectionsKt.toList(Iterable) */
    public static <T> List<T> K1(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    /** CollectionsKt.toSet(Iterable) */
    public static <T> Set<T> D1(Iterable<? extends T> iterable) {
        return CollectionsKt.toSet(iterable);
    }

    /** CollectionsKt.first(List) */
    public static <T> T k1(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    /** CollectionsKt.first(Iterable) */
    public static <T> T j1(Iterable<? extends T> iterable) {
        return CollectionsKt.first(iterable);
    }

    /** CollectionsKt.firstOrNull(List) */
    public static <T> T m1(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** CollectionsKt.sortedWith(Iterable, Comparator) */
    public static <T> List<T> E1(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    /** CollectionsKt.reversed(Iterable) */
    public static <T> List<T> y1(Iterable<? extends T> iterable) {
        return CollectionsKt.reversed(iterable);
    }

    /** CollectionsKt.asSequence(Iterable) */
    public static <T> Sequence<T> d1(Iterable<? extends T> iterable) {
        return CollectionsKt.asSequence(iterable);
    }

    /** CollectionsKt.contains(Iterable, element) */
    public static <T> boolean e1(Iterable<? extends T> iterable, T element) {
        return CollectionsKt.contains(iterable, element);
    }

    /** CollectionsKt.drop(Iterable, n) */
    public static <T> List<T> G1(int n, Iterable<? extends T> iterable) {
        return CollectionsKt.drop(iterable, n);
    }

    /** CollectionsKt.joinToString$default(Iterable, separator, prefix, postfix, limit, truncated, transform) */
    public static <T> String q1(Iterable<? extends T> iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1<? super T, ? extends CharSequence> transform, int defaults) {
        return CollectionsKt.joinToString(iterable,
                (defaults & 1) != 0 ? ", " : separator,
                (defaults & 2) != 0 ? "" : prefix,
                (defaults & 4) != 0 ? "" : postfix,
                -1,
                "...",
                (defaults & 32) != 0 ? null : transform);
    }
}

package collections;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The room a list built from an iterable needs: its size when it is a collection, else 10.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static int sizeOrDefault(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }

    public static int collectionSizeOrDefault(Iterable iterable) {
        return sizeOrDefault(iterable);
    }

    public static int sizeOf(Iterable iterable) {
        return sizeOrDefault(iterable);
    }

    public static int copyOf(Iterable iterable) {
        return sizeOrDefault(iterable);
    }

    public static <T> List<T> listOf(T element) {
        return Collections.singletonList(element);
    }
}

package app.collections;

import kotlin.jvm.internal.Intrinsics;

public abstract class ArrayUtils {
    public static final int[] EMPTY_INTS = new int[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    // Returns the index of value among the first size entries, or the bitwise complement of the insertion point.
    public static final int binarySearch(int size, int value, int[] array) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        // Only entries 0 to size - 1 are searched, and they must be sorted ascending.
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            // The unsigned shift keeps the midpoint non-negative even if low + high overflows int.
            int mid = (low + high) >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else if (midValue <= value) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        // Example: searching 5 in [2, 4, 7] ends with low 2 and returns ~2 = -3.
        return ~low;
    }
}

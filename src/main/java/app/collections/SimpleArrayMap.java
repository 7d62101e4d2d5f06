/*
 * Stores a map as two parallel arrays: key hash codes in ascending order, and a flat array with
 * each key next to its value. A lookup binary-searches the hash array and then scans the
 * neighbouring slots that share that hash until the key matches. get2 builds on indexOf and
 * indexOfNull, and equals uses them again to tell a missing key from a key mapped to null. Every
 * lookup needs hashes to be sorted over its first size entries and array to hold at least 2 * size
 * slots.
 */
package app.collections;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class SimpleArrayMap {
    /**
     * Hash code of the key in each slot, in ascending order so binarySearch can work on it; a null
     * key is looked up under hash 0.
     */
    public int[] hashes;
    // Keys and values interleaved: key at 2 * index, value at 2 * index + 1.
    public Object[] array;
    /**
     * Number of live entries; slots at or beyond this index are never read by any method here.
     */
    public int size;

    public final Object get2(Object key) {
        // A null key has no hashCode, so it goes to indexOfNull, which searches under hash 0.
        int index = key == null ? indexOfNull() : indexOf(key.hashCode(), key);
        if (index >= 0) {
            // A slot index maps to key position index * 2 and value position index * 2 + 1, so
            // slot 3 reads its value from array[7].
            return this.array[(index << 1) + 1];
        }
        // A missing key and a key mapped to null both give null here, which is why equals checks
        // presence separately.
        return null;
    }

    /**
     * Returns the matching slot, or a negative number whose complement is where the key would be
     * inserted.
     */
    public final int indexOf(int hash, Object key) {
        Intrinsics.checkNotNullParameter(key, "key");
        int count = this.size;
        if (count == 0) {
            // An empty map gives -1, which is ~0, meaning insertion at slot 0.
            return -1;
        }
        // The search can land anywhere inside a run of equal hashes, so the code checks that slot
        // first and then scans both ways.
        int binarySearch = ArrayUtils.binarySearch(count, hash, this.hashes);
        if (binarySearch < 0) {
            return binarySearch;
        }
        if (Intrinsics.areEqual(key, this.array[binarySearch << 1])) {
            return binarySearch;
        }
        // The forward scan stops one past the run of equal hashes, and that position becomes the
        // insertion point if the key is not found.
        int end = binarySearch + 1;
        while (end < count && this.hashes[end] == hash) {
            if (Intrinsics.areEqual(key, this.array[end << 1])) {
                return end;
            }
            end++;
        }
        for (int start = binarySearch - 1; start >= 0 && this.hashes[start] == hash; start--) {
            if (Intrinsics.areEqual(key, this.array[start << 1])) {
                return start;
            }
        }
        // For example, if equal hashes fill slots 2 to 4 and none holds the key, end is 5 and the
        // method returns -6.
        return ~end;
    }

    public final int indexOfNull() {
        int count = this.size;
        if (count == 0) {
            return -1;
        }
        // Same scan as indexOf, but it searches hash 0 and compares keys by reference against
        // null.
        int binarySearch = ArrayUtils.binarySearch(count, 0, this.hashes);
        if (binarySearch < 0) {
            return binarySearch;
        }
        if (this.array[binarySearch << 1] == null) {
            return binarySearch;
        }
        int end = binarySearch + 1;
        while (end < count && this.hashes[end] == 0) {
            if (this.array[end << 1] == null) {
                return end;
            }
            end++;
        }
        for (int start = binarySearch - 1; start >= 0 && this.hashes[start] == 0; start--) {
            if (this.array[start << 1] == null) {
                return start;
            }
        }
        return ~end;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only the null-value branches clear this flag, and they return false as soon as it is
        // cleared.
        boolean matches = true;
        if (this == obj) {
            return true;
        }
        try {
            if (obj instanceof SimpleArrayMap) {
                SimpleArrayMap other = (SimpleArrayMap) obj;
                int count = this.size;
                if (count != other.size) {
                    return false;
                }
                for (int i = 0; i < count; i++) {
                    Object[] entries = this.array;
                    int keyIndex = i << 1;
                    Object key = entries[keyIndex];
                    Object value = entries[keyIndex + 1];
                    Object otherValue = other.get2(key);
                    if (value == null) {
                        // A null value matches only if the other map also yields null and actually
                        // contains the key.
                        if (otherValue != null || (key == null ? other.indexOfNull() : other.indexOf(key.hashCode(), key)) < 0) {
                            matches = false;
                        }
                        if (!matches) {
                            return false;
                        }
                    } else if (!Intrinsics.areEqual(value, otherValue)) {
                        return false;
                    }
                }
                return true;
            } else if (obj instanceof Map) {
                if (this.size != ((Map) obj).size()) {
                    return false;
                }
                int count = this.size;
                for (int i = 0; i < count; i++) {
                    Object[] entries = this.array;
                    int keyIndex = i << 1;
                    Object key = entries[keyIndex];
                    Object value = entries[keyIndex + 1];
                    // A plain Map is compared through get and containsKey, so its own key equality
                    // rules decide the match.
                    Object otherValue = ((Map) obj).get(key);
                    if (value == null) {
                        if (otherValue != null || !((Map) obj).containsKey(key)) {
                            matches = false;
                        }
                        if (!matches) {
                            return false;
                        }
                    } else if (!Intrinsics.areEqual(value, otherValue)) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        } catch (NullPointerException | ClassCastException ignored) {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Sums each value's hash XORed with its key hash, so the result does not depend on slot
        // order; for example, key hash 5 and value hash 3 add 6.
        int[] hashes = this.hashes;
        Object[] entries = this.array;
        int count = this.size;
        int valueIndex = 1;
        int i = 0;
        int result = 0;
        while (i < count) {
            Object value = entries[valueIndex];
            result += (value != null ? value.hashCode() : 0) ^ hashes[i];
            i++;
            valueIndex += 2;
        }
        return result;
    }

    @Override
    public final String toString() {
        if (this.size <= 0) {
            return "{}";
        }
        // Sizes the buffer at 28 characters per entry to avoid repeated growth.
        StringBuilder sb = new StringBuilder(this.size * 28);
        sb.append('{');
        int count = this.size;
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            Object key = this.array[i << 1];
            // A key or value that is this map itself is printed as a placeholder; otherwise
            // appending it would call toString again without end.
            if (key != this) {
                sb.append(key);
            } else {
                sb.append("(this Map)");
            }
            sb.append('=');
            Object value = this.array[(i << 1) + 1];
            if (value != this) {
                sb.append(value);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "buffer.toString()");
        return result;
    }
}

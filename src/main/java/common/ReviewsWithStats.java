/*
 * Immutable pair compared by value: equals and hashCode use both slots, and either slot may be
 * null. component1 and component2 let Kotlin destructure it.
 */
package common;

import java.io.Serializable;
import java.util.Objects;

/**
 * Two values travelling together, such as a review and its statistics, or a key and its value.
 */
public final class ReviewsWithStats implements Serializable {
    /**
     * Serializing the pair succeeds only if both held values are themselves Serializable.
     */
    private final Object first;
    private final Object second;

    public ReviewsWithStats(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public Object getFirst() {
        return first;
    }

    public Object getSecond() {
        return second;
    }

    public Object component1() {
        return first;
    }

    public Object component2() {
        return second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReviewsWithStats)) {
            return false;
        }
        ReviewsWithStats that = (ReviewsWithStats) other;
        return Objects.equals(first, that.first) && Objects.equals(second, that.second);
    }

    @Override
    public int hashCode() {
        // Null slots hash as 0, so (null, null) gives 0. For example, if first hashes to 2 and
        // second to 5, the result is 2 * 31 + 5 = 67.
        return (first == null ? 0 : first.hashCode()) * 31 + (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}

/*
 * Describes a review filter screen as an immutable event: a ReviewsTab plus an optional option
 * key, inside key, inside index and position index. A short constructor builds an event from just
 * the tab and the option key and leaves the other three fields null. equals and hashCode cover all
 * five fields, so events built from the same values compare equal and hash alike.
 */
package app.events;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewFilterScreenEvent {
    /**
     * Not null-checked here, yet hashCode dereferences it, so it must be non-null.
     */
    public final ReviewsTab screen;
    public final String optionKey;
    public final String insideKey;
    public final Integer insideIndex;
    public final Integer positionIndex;

    public ReviewFilterScreenEvent(ReviewsTab screen, String optionKey, String insideKey, Integer insideIndex, Integer positionIndex) {
        this.screen = screen;
        this.optionKey = optionKey;
        this.insideKey = insideKey;
        this.insideIndex = insideIndex;
        this.positionIndex = positionIndex;
    }

    // Bit 2 of the mask marks the option key as left out
    public ReviewFilterScreenEvent(ReviewsTab screen, String optionKey, int defaultsMask) {
        // Example: mask 0 or 1 keeps optionKey, while mask 2 or 3 makes (mask & 2) != 0 and stores
        // null. The inside key and both indexes are always null.
        this(screen, (defaultsMask & 2) != 0 ? null : optionKey, null, null, null);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReviewFilterScreenEvent)) {
            return false;
        }

        ReviewFilterScreenEvent other = (ReviewFilterScreenEvent) obj;

        // screen is compared by identity, not with equals.
        if (this.screen != other.screen) {
            return false;
        } else if (!Intrinsics.areEqual(this.optionKey, other.optionKey)) {
            return false;
        } else if (!Intrinsics.areEqual(this.insideKey, other.insideKey)) {
            return false;
        } else if (!Intrinsics.areEqual(this.insideIndex, other.insideIndex)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.positionIndex, other.positionIndex);
        }
    }

    public final int hashCode() {
        int screenHash = this.screen.hashCode();
        int optionKeyHash = this.optionKey == null ? 0 : this.optionKey.hashCode();
        int insideKeyHash;
        if (this.insideKey == null) {
            insideKeyHash = 0;
        } else {
            insideKeyHash = this.insideKey.hashCode();
        }

        int insideIndexHash;
        if (this.insideIndex == null) {
            insideIndexHash = 0;
        } else {
            insideIndexHash = this.insideIndex.hashCode();
        }

        int positionIndexHash = 0;
        if (this.positionIndex != null) {
            positionIndexHash = this.positionIndex.hashCode();
        }

        // An Integer contributes its own int value. With only screen set (hash h), every other
        // term is 0 and the result is h * 31^4 = 923521h.
        return ((((optionKeyHash + screenHash * 31) * 31 + insideKeyHash) * 31 + insideIndexHash) * 31) + positionIndexHash;
    }

    public final String toString() {
        return "ReviewFilterScreenEvent(screen=" + this.screen + ", optionKey=" + this.optionKey + ", insideKey=" + this.insideKey
                + ", insideIndex=" + this.insideIndex + ", positionIndex=" + this.positionIndex + ')';
    }
}

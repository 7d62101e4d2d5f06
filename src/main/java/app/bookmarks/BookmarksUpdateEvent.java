/*
 * Immutable event that pairs a non-null bookmark id with a bookmarked flag. equals, hashCode and
 * toString are all built from both fields, so two events with the same id and flag are
 * interchangeable in sets, maps and distinct checks.
 */
package app.bookmarks;

import kotlin.jvm.internal.Intrinsics;

public final class BookmarksUpdateEvent {
    public final String bookmarkId;
    public final boolean isBookmarked;

    public BookmarksUpdateEvent(String bookmarkId, boolean isBookmarked) {
        // A null id is rejected here because hashCode calls bookmarkId.hashCode() with no null
        // guard.
        Intrinsics.checkNotNullParameter(bookmarkId, "id");
        this.bookmarkId = bookmarkId;
        this.isBookmarked = isBookmarked;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BookmarksUpdateEvent)) {
            return false;
        }
        BookmarksUpdateEvent other = (BookmarksUpdateEvent) o;
        String otherBookmarkId = other.bookmarkId;
        if (!Intrinsics.areEqual(bookmarkId, otherBookmarkId)) {
            return false;
        }
        return isBookmarked == other.isBookmarked;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false; e.g. id "a"
        // (hash 97) bookmarked gives 97 * 31 + 1231 = 4238.
        return bookmarkId.hashCode() * 31 + (isBookmarked ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "BookmarksUpdateEvent(id=" + bookmarkId + ", isBookmarked=" + isBookmarked + ")";
    }
}

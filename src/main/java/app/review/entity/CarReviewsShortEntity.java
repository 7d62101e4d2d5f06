/*
 * Immutable holder for a list of short review entries, their total count and a page descriptor,
 * comparing and hashing all three fields.
 */
package app.review.entity;

import by.dorrinix.ab.repository.model.Page;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class CarReviewsShortEntity {
    public final List<ReviewShortEntity> reviews;
    public final int total;
    public final Page page;

    public CarReviewsShortEntity(ArrayList reviews, int total, Page page) {
        // Only page is null-checked here; the untyped ArrayList is assigned directly as the typed
        // reviews list.
        Intrinsics.checkNotNullParameter(page, "page");
        this.reviews = reviews;
        this.total = total;
        this.page = page;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CarReviewsShortEntity)) {
            return false;
        } else {
            CarReviewsShortEntity that = (CarReviewsShortEntity)other;
            // Fields are compared in the order reviews, total, page, stopping at the first
            // difference.
            if (!Intrinsics.areEqual(this.reviews, that.reviews)) {
                return false;
            } else if (this.total != that.total) {
                return false;
            } else if (!Intrinsics.areEqual(this.page, that.page)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        // An empty ArrayList hashes to 1, so with total 0 and page hash 5 the result is
        // (1*31+0)*31+5 = 966.
        int pageHash = this.page.hashCode();
        return (this.reviews.hashCode() * 31 + this.total) * 31 + pageHash;
    }

    public String toString() {
        return "CarReviewsShortEntity(reviews=" + this.reviews + ", total=" + this.total + ", page=" + this.page + ')';
    }
}

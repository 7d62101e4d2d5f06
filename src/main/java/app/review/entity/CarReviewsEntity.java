/*
 * Immutable result holding a list of reviews, their total count and a page descriptor, with value
 * equality over all three fields.
 */
package app.review.entity;

import by.dorrinix.ab.repository.model.Page;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class CarReviewsEntity {

    public final List reviews;
    public final int total;
    public final Page page;

    public CarReviewsEntity(ArrayList reviews, int total, Page page) {
        // Only page is checked for null; reviews is stored as given.
        Intrinsics.checkNotNullParameter(page, "page");
        this.reviews = reviews;
        this.total = total;
        this.page = page;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CarReviewsEntity)) {
            return false;
        } else {
            CarReviewsEntity that = (CarReviewsEntity)other;
            // areEqual compares null-safely through equals, so two entities with equal lists,
            // totals and pages are equal.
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

    public final int hashCode() {
        // Worked example: reviews hash 1, total 2 and page hash 3 give (1*31+2)*31+3 = 1026.
        int pageHash = this.page.hashCode();
        return (this.reviews.hashCode() * 31 + this.total) * 31 + pageHash;
    }

    public final String toString() {
        return "CarReviewsEntity(reviews=" + this.reviews + ", total=" + this.total + ", page=" + this.page + ')';
    }
}

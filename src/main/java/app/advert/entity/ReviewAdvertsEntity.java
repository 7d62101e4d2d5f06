/*
 * Immutable page of review adverts, holding the list, a total count and the Page; only page is
 * null-checked. equals compares all three fields with null-safe areEqual and ==, and toString
 * prints all three.
 */
package app.advert.entity;

import by.dorrinix.ab.repository.model.Page;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ReviewAdvertsEntity {

    public final List adverts;

    public final int total;

    public final Page page;

    /**
     * Only page is checked, but hashCode dereferences adverts too, so a null list makes hashCode
     * throw.
     */
    public ReviewAdvertsEntity(ArrayList adverts, int total, Page page) {
        Intrinsics.checkNotNullParameter(page, "page");
        this.adverts = adverts;
        this.total = total;
        this.page = page;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReviewAdvertsEntity)) {
            return false;
        }
        ReviewAdvertsEntity other = (ReviewAdvertsEntity) o;
        if (!Intrinsics.areEqual(adverts, other.adverts)) {
            return false;
        }
        if (total != other.total) {
            return false;
        }
        if (!Intrinsics.areEqual(page, other.page)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: an adverts hash A with total 5 gives (A * 31 + 5) * 31, and page's hash is then
        // added with no further multiply.
        int result = (adverts.hashCode() * 31 + total) * 31;
        return page.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "ReviewAdvertsEntity(adverts=" + adverts + ", total=" + total + ", page=" + page + ")";
    }
}

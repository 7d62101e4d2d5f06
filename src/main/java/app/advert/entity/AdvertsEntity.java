/*
 * Immutable page of adverts with an optional profile, a total count and the Page it belongs to;
 * the constructor requires page. The static copy rebuilds an instance through a bit mask: adverts,
 * total and page can come from the arguments, while user is either kept or dropped to null. equals
 * and hashCode cover all four fields.
 */
package app.advert.entity;

import by.dorrinix.ab.activity.profile.ProfileEntity;
import by.dorrinix.ab.repository.model.Page;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class AdvertsEntity {

    public final List adverts;

    public final ProfileEntity user;

    public final int total;

    public final Page page;

    public AdvertsEntity(List adverts, ProfileEntity user, int total, Page page) {
        // Only page is checked here, though hashCode dereferences adverts as well and copy
        // requires it.
        Intrinsics.checkNotNullParameter(page, "page");
        this.adverts = adverts;
        this.user = user;
        this.total = total;
        this.page = page;
    }

    // Each set bit in mask keeps the source entity's value; an unset bit takes the argument or null.
    public static AdvertsEntity copy(AdvertsEntity entity, ArrayList adverts, int total, Page page, int mask) {
        // Bits: 1 adverts, 2 user, 4 total, 8 page. Example: mask 0xE with a new list keeps user,
        // total and page and replaces only the adverts.
        List newAdverts = adverts;
        if ((mask & 1) != 0) {
            newAdverts = entity.adverts;
        }
        // There is no user parameter, so clearing bit 2 drops the user to null.
        ProfileEntity newUser = (mask & 2) != 0 ? entity.user : null;
        if ((mask & 4) != 0) {
            total = entity.total;
        }
        if ((mask & 8) != 0) {
            page = entity.page;
        }
        // Throws if the chosen adverts or page is null, whether it came from the arguments or from
        // the source entity.
        Intrinsics.checkNotNullParameter(newAdverts, "adverts");
        Intrinsics.checkNotNullParameter(page, "page");
        return new AdvertsEntity(newAdverts, newUser, total, page);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AdvertsEntity)) {
            return false;
        }
        AdvertsEntity other = (AdvertsEntity) o;
        if (!Intrinsics.areEqual(adverts, other.adverts)) {
            return false;
        }
        if (!Intrinsics.areEqual(user, other.user)) {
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
        // adverts and page are hashed without null checks; page's hash is added last with no
        // trailing multiply.
        int result = adverts.hashCode() * 31;
        result = ((result + (user == null ? 0 : user.hashCode())) * 31 + total) * 31;
        return page.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "AdvertsEntity(adverts=" + adverts + ", user=" + user + ", total=" + total + ", page=" + page + ")";
    }
}

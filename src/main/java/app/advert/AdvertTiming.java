/*
 * Immutable holder of an advert's view count and its creation and modification dates, each of
 * which may be null. Equality and hashing compare all three fields by value and tolerate nulls, so
 * equal timings hash equally.
 */
package app.advert;

import java.util.Date;
import java.util.Objects;

public final class AdvertTiming {

    public final Integer viewsCount;

    public final Date creationDate;

    public final Date modificationDate;

    public AdvertTiming(Integer viewsCount, Date creationDate, Date modificationDate) {
        this.viewsCount = viewsCount;
        this.creationDate = creationDate;
        this.modificationDate = modificationDate;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AdvertTiming)) return false;
        AdvertTiming timing = (AdvertTiming) other;
        if (!Objects.equals(this.viewsCount, timing.viewsCount)) return false;
        if (!Objects.equals(this.creationDate, timing.creationDate)) return false;
        return Objects.equals(this.modificationDate, timing.modificationDate);
    }

    @Override
    public final int hashCode() {
        int fieldHash = this.viewsCount != null ? this.viewsCount.hashCode() : 0;
        int result = fieldHash * 31;
        fieldHash = this.creationDate != null ? this.creationDate.hashCode() : 0;
        result = (result + fieldHash) * 31;
        fieldHash = this.modificationDate != null ? this.modificationDate.hashCode() : 0;
        return result + fieldHash;
    }

    @Override
    public final String toString() {
        return "AdvertTiming(viewsCounts=" + this.viewsCount + ", creationDate=" + this.creationDate + ", modificationDate=" + this.modificationDate + ")";
    }
}

/*
 * Immutable event carrying the advert that was opened; two events are equal when their adverts are
 * equal.
 */
package event;

import app.advert.entity.AdvertEntity;

import kotlin.jvm.internal.Intrinsics;

public final class AdvertOpenedEvent {
    public final AdvertEntity advert;

    public AdvertOpenedEvent(AdvertEntity advert) {
        this.advert = advert;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AdvertOpenedEvent)) {
            return false;
        }
        AdvertOpenedEvent advertOpenedEvent = (AdvertOpenedEvent) object;
        return Intrinsics.areEqual(this.advert, advertOpenedEvent.advert);
    }

    /**
     * The constructor does not check advert, but this call requires it to be non-null.
     */
    public final int hashCode() {
        return this.advert.hashCode();
    }

    public final String toString() {
        return "AdvertOpenedEvent(resultAdvert=" + this.advert + ")";
    }
}

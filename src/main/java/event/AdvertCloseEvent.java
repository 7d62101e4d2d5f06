/*
 * Immutable event carrying the advert that was closed; two events are equal when their adverts are
 * equal.
 */
package event;

import app.advert.entity.AdvertEntity;

import kotlin.jvm.internal.Intrinsics;

public final class AdvertCloseEvent {
    public final AdvertEntity advert;

    public AdvertCloseEvent(AdvertEntity advert) {
        this.advert = advert;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AdvertCloseEvent)) {
            return false;
        }
        AdvertCloseEvent advertCloseEvent = (AdvertCloseEvent) object;
        return Intrinsics.areEqual(this.advert, advertCloseEvent.advert);
    }

    /**
     * The constructor does not check advert, but this call requires it to be non-null.
     */
    public final int hashCode() {
        return this.advert.hashCode();
    }

    public final String toString() {
        return "AdvertCloseEvent(resultAdvert=" + this.advert + ")";
    }
}

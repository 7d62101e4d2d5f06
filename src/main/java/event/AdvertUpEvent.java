/*
 * Immutable event carrying an advert for the up action; two events are equal when their adverts
 * are equal.
 */
package event;

import app.advert.entity.AdvertEntity;

import kotlin.jvm.internal.Intrinsics;

public final class AdvertUpEvent {
    public final AdvertEntity advert;

    public AdvertUpEvent(AdvertEntity advert) {
        this.advert = advert;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AdvertUpEvent)) {
            return false;
        }
        AdvertUpEvent advertUpEvent = (AdvertUpEvent) object;
        return Intrinsics.areEqual(this.advert, advertUpEvent.advert);
    }

    /**
     * The constructor does not check advert, but this call requires it to be non-null.
     */
    public final int hashCode() {
        return this.advert.hashCode();
    }

    public final String toString() {
        return "AdvertUpEvent(resultAdvert=" + this.advert + ")";
    }
}

/*
 * Immutable event naming the advert to refresh by its id; the id may be null, and two events are
 * equal when their ids match.
 */
package event;

import util.RxUtils;

import kotlin.jvm.internal.Intrinsics;

public final class AdvertUpdateEvent {
    public final String advertId;

    public AdvertUpdateEvent(String advertId) {
        this.advertId = advertId;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AdvertUpdateEvent)) {
            return false;
        }
        AdvertUpdateEvent advertUpdateEvent = (AdvertUpdateEvent) object;
        return Intrinsics.areEqual(this.advertId, advertUpdateEvent.advertId);
    }

    /**
     * A null id hashes to 0, so all events with a null id share one hash value and also compare as
     * equal.
     */
    public final int hashCode() {
        String string = this.advertId;
        return string == null ? 0 : string.hashCode();
    }

    public final String toString() {
        return RxUtils.appendAndBuild(new StringBuilder("AdvertUpdateEvent(advertId="), this.advertId, ")");
    }
}

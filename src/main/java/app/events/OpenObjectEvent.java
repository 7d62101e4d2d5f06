/*
 * Immutable event holding a non-null object id. Equality, hash and text form all derive from that
 * id alone, so two events for the same id compare equal.
 */
package app.events;

import util.RxUtils;

import kotlin.jvm.internal.Intrinsics;

public final class OpenObjectEvent {
    public final String objectId;

    public OpenObjectEvent(String objectId) {
        // A null id fails fast here, since hashCode calls objectId.hashCode() without a null
        // check.
        Intrinsics.checkNotNullParameter(objectId, "id");
        this.objectId = objectId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OpenObjectEvent)) {
            return false;
        }
        OpenObjectEvent other = (OpenObjectEvent) o;
        if (!Intrinsics.areEqual(objectId, other.objectId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return objectId.hashCode();
    }

    @Override
    public final String toString() {
        // The text label says id, not objectId, matching the name used in the null-check message.
        return RxUtils.appendAndBuild(new StringBuilder("OpenObjectEvent(id="), objectId, ")");
    }
}

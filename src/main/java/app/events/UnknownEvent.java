/*
 * Models an event that carries no payload and reports its own class with an empty name; equality,
 * hashing and the string form all derive from the single data field, which is final and set to
 * null.
 */
package app.events;

import util.RxUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * data is always null, so every instance equals every other and hashes to 0.
 */
public final class UnknownEvent implements Event, ChatEvent {
    public final String data = null;

    @Override
    public Class getEventClass() {
        return UnknownEvent.class;
    }

    @Override
    public String getEventName() {
        // Returns an empty name rather than null, so callers always get a non-null string.
        return "";
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UnknownEvent)) return false;
        UnknownEvent that = (UnknownEvent)other;
        // Equality compares only data.
        return Intrinsics.areEqual(this.data, that.data);
    }

    public final int hashCode() {
        String data = this.data;
        return data == null ? 0 : data.hashCode();
    }

    public final String toString() {
        return RxUtils.appendAndBuild(new StringBuilder("UnknownEvent(data="), this.data, ")");
    }
}

/*
 * Immutable value holding one int total: two events are equal exactly when their totals match, the
 * hash code is the total itself, so equal events hash alike, and the string form reads
 * CountersEvent(total=N).
 */
package app.event;

import ui.ObjectStringHelper;

public final class CountersEvent {

    public final int total;

    public CountersEvent(int total) {
        this.total = total;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CountersEvent)) {
            return false;
        } else {
            CountersEvent event = (CountersEvent) other;
            return this.total == event.total;
        }
    }

    @Override
    public final int hashCode() {
        return this.total;
    }

    @Override
    public final String toString() {
        return ObjectStringHelper.appendAndBuild(new StringBuilder("CountersEvent(total="), this.total, ")");
    }
}

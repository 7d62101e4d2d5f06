/*
 * Immutable event holding a single disconnect flag; equality, hash and text form all come from
 * that flag alone.
 */
package app.events;

public final class DisconnectEvent {
    public final boolean disconnect;

    public DisconnectEvent(boolean disconnect) {
        this.disconnect = disconnect;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DisconnectEvent)) {
            return false;
        }
        DisconnectEvent other = (DisconnectEvent) o;
        return disconnect == other.disconnect;
    }

    @Override
    public final int hashCode() {
        // These are the same values Boolean.hashCode returns, so equal events always hash equally.
        return disconnect ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "DisconnectEvent(disconnect=" + disconnect + ")";
    }
}

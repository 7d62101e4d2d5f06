/*
 * Immutable event holding a single isLost flag; equality, hash and text form all come from that
 * flag alone.
 */
package app.events;

public final class InternetEvent {
    public final boolean isLost;

    public InternetEvent(boolean isLost) {
        this.isLost = isLost;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InternetEvent)) {
            return false;
        }
        InternetEvent other = (InternetEvent) o;
        return isLost == other.isLost;
    }

    @Override
    public final int hashCode() {
        // These match Boolean.hashCode for true and false, keeping hash consistent with equals.
        return isLost ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "InternetEvent(isLost=" + isLost + ")";
    }
}

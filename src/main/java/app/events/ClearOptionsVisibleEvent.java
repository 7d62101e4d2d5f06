/*
 * Immutable event that carries one visibility flag, and two events are equal exactly when their
 * flags match.
 */
package app.events;

public final class ClearOptionsVisibleEvent {
    public final boolean isVisible;

    public ClearOptionsVisibleEvent(boolean isVisible) {
        this.isVisible = isVisible;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClearOptionsVisibleEvent)) {
            return false;
        }

        return this.isVisible == ((ClearOptionsVisibleEvent) obj).isVisible;
    }

    public final int hashCode() {
        boolean visible = this.isVisible;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        return visible ? 1231 : 1237;
    }

    public final String toString() {
        return "ClearOptionsVisibleEvent(" + "isVisible=" + this.isVisible + ')';
    }
}

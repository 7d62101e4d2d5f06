/*
 * Equality depends only on the exact runtime class, so any two instances are equal; hashCode and
 * toString come from the class too, which keeps them consistent with equals.
 */
package app.identity;

public final class SingletonObject {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || !SingletonObject.class.equals(obj.getClass())) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return SingletonObject.class.hashCode();
    }

    @Override
    public final String toString() {
        return SingletonObject.class.getSimpleName();
    }
}

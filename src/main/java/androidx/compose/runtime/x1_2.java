/*
 * Key that wraps one string and takes equality and hash only from that string, with toString
 * printing it after "OpaqueKey(key=".
 */
package androidx.compose.runtime;

import ui.ObjectStringHelper;

import kotlin.jvm.internal.Intrinsics;

public final class x1_2 {
    public final String a;

    public x1_2(String a) {
        this.a = a;
    }

    @Override
    public final String toString() {
        return ObjectStringHelper.appendAndBuild(new StringBuilder("OpaqueKey(key="), a, ')');
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof x1_2)) {
            return false;
        }
        x1_2 otherKey = (x1_2) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // string.
        if (!Intrinsics.areEqual(a, otherKey.a)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null a makes this throw NullPointerException, even though equals accepts it.
        return a.hashCode();
    }
}

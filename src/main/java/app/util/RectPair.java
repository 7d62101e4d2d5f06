/*
 * Immutable pair of two Rects, stored as Object. Each part is compared with
 * ApproveRulesHolder.areEqual, and the hash combines both parts.
 */
package app.util;

import android.graphics.Rect;

public final class RectPair {
    public final Object first;
    public final Object second;

    public RectPair(Rect rect, Rect rect2) {
        this.first = rect;
        this.second = rect2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof RectPair)) {
            return false;
        }
        RectPair rectPair = (RectPair) obj;
        return ApproveRulesHolder.areEqual(rectPair.first, this.first) && ApproveRulesHolder.areEqual(rectPair.second, this.second);
    }

    public final int hashCode() {
        Object obj = this.first;
        int i = 0;
        // A null part hashes as 0. XOR makes (a,b) and (b,a) hash alike, and two parts with equal
        // hashes give 0.
        int hashCode = obj == null ? 0 : obj.hashCode();
        Object obj2 = this.second;
        if (obj2 != null) {
            i = obj2.hashCode();
        }
        return hashCode ^ i;
    }

    public final String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}

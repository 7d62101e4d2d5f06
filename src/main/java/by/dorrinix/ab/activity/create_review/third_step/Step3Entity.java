/*
 * Immutable holder for three lists (tenures, ratings and marks) with value-style equality, hashing
 * and text form. copy builds a new instance, taking each list from the source instead of the
 * argument when its mask bit is set.
 */
package by.dorrinix.ab.activity.create_review.third_step;

import util.RxUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class Step3Entity {
    public final List tenuresDictionary;
    public final List ratingsList;
    public final List marksList;

    public Step3Entity(
            List tenuresDictionary,
            List ratingsList,
            List marksList
    ) {
        this.tenuresDictionary = tenuresDictionary;
        this.ratingsList = ratingsList;
        this.marksList = marksList;
    }

    /**
     * Bit 1 keeps the source's tenures, bit 2 its ratings and bit 4 its marks. Example: mask 6
     * uses the passed tenuresDictionary but the source's ratings and marks, and mask 0 uses all
     * three arguments.
     */
    public static Step3Entity copy(Step3Entity step3Entity, List tenuresDictionary, ArrayList ratingsList, ArrayList marksList, int mask) {
        List ratings = ratingsList;
        List marks = marksList;
        if ((mask & 1) != 0) {
            tenuresDictionary = step3Entity.tenuresDictionary;
        }
        if ((mask & 2) != 0) {
            ratings = step3Entity.ratingsList;
        }
        if ((mask & 4) != 0) {
            marks = step3Entity.marksList;
        }
        step3Entity.getClass();
        // After masking, any list that is still null throws. A null argument is therefore accepted
        // only when its mask bit replaces it.
        Intrinsics.checkNotNullParameter(tenuresDictionary, "tenuresDictionary");
        Intrinsics.checkNotNullParameter(ratings, "ratingsList");
        Intrinsics.checkNotNullParameter(marks, "marksList");
        Step3Entity result = new Step3Entity(tenuresDictionary, ratings, marks);
        return result;
    }

    @Override
    public final int hashCode() {
        // The tenures hash times 31 is combined with the ratings list by RxUtils.combineHash, and
        // the marks hash is added last. All three lists feed the hash, matching the three fields
        // compared by equals.
        int tenuresHash = this.tenuresDictionary.hashCode() * 31;
        int combined = RxUtils.combineHash(this.ratingsList, tenuresHash, 31);
        int hashCode = this.marksList.hashCode();
        int result = combined + hashCode;
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Step3Entity)) {
            return false;
        }
        Step3Entity step3Entity = (Step3Entity) obj;
        // The lists are compared with Intrinsics.areEqual, which tolerates null and otherwise uses
        // List.equals, so element order matters.
        if (!Intrinsics.areEqual(this.tenuresDictionary, step3Entity.tenuresDictionary)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ratingsList, step3Entity.ratingsList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.marksList, step3Entity.marksList)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("Step3Entity(tenuresDictionary=");
        stringBuilder.append(this.tenuresDictionary);
        stringBuilder.append(", ratingsList=");
        stringBuilder.append(this.ratingsList);
        stringBuilder.append(", marksList=");
        stringBuilder.append(this.marksList);
        stringBuilder.append(")");
        String result = stringBuilder.toString();
        return result;
    }
}

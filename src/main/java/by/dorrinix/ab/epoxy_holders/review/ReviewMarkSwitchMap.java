/*
 * Maps each ReviewMarkSelectedState ordinal to a switch case number: NONE to 1, PLUS to 2, MINUS
 * to 3. The array is sized to the enum's value count, so any other constant maps to 0. Each store
 * catches NoSuchFieldError, so a missing constant leaves its slot at 0 instead of failing class
 * setup.
 */
package by.dorrinix.ab.epoxy_holders.review;

import by.dorrinix.ab.repository.model.car_review.mark.ReviewMarkSelectedState;

public abstract class ReviewMarkSwitchMap {
    public static final int[] $SwitchMap$by$onliner$ab$repository$model$car_review$mark$ReviewMarkSelectedState;

    static {
        int[] iArr = new int[ReviewMarkSelectedState.values().length];
        try {
            iArr[ReviewMarkSelectedState.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ReviewMarkSelectedState.PLUS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ReviewMarkSelectedState.MINUS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$by$onliner$ab$repository$model$car_review$mark$ReviewMarkSelectedState = iArr;
    }
}

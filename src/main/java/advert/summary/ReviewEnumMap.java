/*
 * Builds two lookup tables from enum ordinals to small case numbers, one for ReviewMark and one
 * for ReviewStatus, so code can branch on plain int values. Any constant not listed keeps the
 * value 0.
 */
package advert.summary;

import by.dorrinix.ab.repository.model.car_review.status.ReviewMark;
import by.dorrinix.ab.repository.model.car_review.status.ReviewStatus;

public abstract class ReviewEnumMap {
    public static final int[] $SwitchMap$by$onliner$ab$repository$model$car_review$status$ReviewMark;
    public static final int[] $SwitchMap$by$onliner$ab$repository$model$car_review$status$ReviewStatus;

    static {
        // The arrays are sized from values().length, so every ordinal has a slot.
        int[] markMap = new int[ReviewMark.values().length];
        try {
            // Each entry is guarded by NoSuchFieldError, so an absent constant leaves its slot at
            // 0 instead of failing class initialization.
            markMap[ReviewMark.LIKE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            markMap[ReviewMark.DISLIKE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$by$onliner$ab$repository$model$car_review$status$ReviewMark = markMap;
        int[] statusMap = new int[ReviewStatus.values().length];
        try {
            statusMap[ReviewStatus.WAITING_MODERATION.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            statusMap[ReviewStatus.ON_MODERATION.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            statusMap[ReviewStatus.CLOSED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$by$onliner$ab$repository$model$car_review$status$ReviewStatus = statusMap;
    }
}

/*
 * Holds three int lookup tables filled once in the static initializer. Each maps an enum position
 * to a case number from 1 up for switches over ReviewMark, ReviewCardStyle and ReviewDisplayMode.
 * Each table is sized to its enum's constant count, and any slot never assigned stays 0. Every
 * assignment sits in its own try block that swallows NoSuchFieldError, so a missing constant
 * leaves only its own slot at 0.
 */
package by.dorrinix.ab.epoxy_holders.review;

import by.dorrinix.ab.repository.model.car_review.status.ReviewMark;

import app.review.entity.ReviewDisplayMode;
import app.review.entity.ReviewCardStyle;

public abstract class ReviewSwitchMaps {
    /**
     * Indexed by ReviewMark.ordinal(). LIKE's slot holds 1, DISLIKE's slot holds 2, and any other
     * constant's slot holds 0.
     */
    public static final int[] $SwitchMap$by$onliner$ab$repository$model$car_review$status$ReviewMark;
    public static final int[] $SwitchMap$reviewdata$ShapeType;
    public static final int[] $SwitchMap$reviewdata$RatingLevel;

    // Lookup tables from enum ordinals to switch case indices.
    static {
        int[] markMap = new int[ReviewMark.values().length];
        try {
            // Example: with LIKE at ordinal 0 and DISLIKE at ordinal 1, markMap becomes {1, 2},
            // followed by zeros for any further constants.
            markMap[ReviewMark.LIKE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            markMap[ReviewMark.DISLIKE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$by$onliner$ab$repository$model$car_review$status$ReviewMark = markMap;
        int[] shapeMap = new int[ReviewCardStyle.values().length];
        try {
            // Slots 0 and 1 are fixed here, not taken from ordinals, so reordering ReviewCardStyle
            // changes which constant gets which case.
            ReviewCardStyle shape = ReviewCardStyle.ROUND;
            // Referencing ROUND is what can raise NoSuchFieldError. The local variable itself is
            // never read.
            shapeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ReviewCardStyle shape = ReviewCardStyle.ROUND;
            shapeMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$reviewdata$ShapeType = shapeMap;
        int[] levelMap = new int[ReviewDisplayMode.values().length];
        // ReviewDisplayMode slots 1, 0, 2, 3 get cases 1 to 4, also at fixed positions.
        try {
            ReviewDisplayMode level = ReviewDisplayMode.WORST;
            // With four constants the table becomes {2, 1, 3, 4}, since slot 1 gets case 1 and
            // slot 0 gets case 2.
            levelMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ReviewDisplayMode level = ReviewDisplayMode.WORST;
            levelMap[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ReviewDisplayMode level = ReviewDisplayMode.WORST;
            levelMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ReviewDisplayMode level = ReviewDisplayMode.WORST;
            levelMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$reviewdata$RatingLevel = levelMap;
    }
}

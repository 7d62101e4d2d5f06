package app.review.entity;

/** How a review card is marked: the model's best, worst or neutral review, or a plain one. */
public enum ReviewDisplayMode {
    NORMAL,
    BEST,
    WORST,
    NEUTRAL
}

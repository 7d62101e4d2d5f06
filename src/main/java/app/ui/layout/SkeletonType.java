package app.ui.layout;

/**
 * The section that a SkeletonModel stands in for while it loads or fails; SkeletonModel and
 * ViewClickListener read the ordinal, so the order is adverts, other reviews, comments.
 */
public enum SkeletonType {
    ADVERTS,
    OTHER_REVIEWS,
    COMMENTS
}

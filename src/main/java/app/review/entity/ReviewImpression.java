package app.review.entity;

/**
 * A reader's mark of a review; the name, lowercased, is the mark sent to the server. The useful
 * row's look and the marked event read the ordinal: 0 like, 1 dislike, 2 none.
 */
public enum ReviewImpression {
    LIKE,
    DISLIKE,
    NONE
}

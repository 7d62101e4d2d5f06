package app.review.entity;

/** A reader's mark of a review; the name, lowercased, is the mark sent to the server. */
public enum ReviewImpression {
    NONE,
    LIKE,
    DISLIKE
}

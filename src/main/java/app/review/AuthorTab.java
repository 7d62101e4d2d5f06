package app.review;

/** The tabs of a review's rating block: the rating itself, the pros and the cons. */
public enum AuthorTab {
    RATING,
    PLUS,
    MINUS
}

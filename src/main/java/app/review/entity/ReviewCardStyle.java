package app.review.entity;

/** A review card's shape: rounded with side margins, or flat across the list. */
public enum ReviewCardStyle {
    ROUND,
    ELEVATED
}

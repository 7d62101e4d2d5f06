package app.advert.reviews;

/**
 * The screen that a stats row's clicks go to (a short review opens its details, "more" loads the
 * next page); the click listener of the row hands the screen itself on.
 */
public interface ReviewShortListener {
}

package app.progress.sized;

/**
 * A review counter as the server sends it: one number, a map of numbers or a map of such maps.
 */
public abstract class BaseReviewCount {
}

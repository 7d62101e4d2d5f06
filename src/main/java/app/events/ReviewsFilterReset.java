package app.events;

/**
 * Event of the reviews filter: the options were applied or reset, so the filter screen closes.
 */
public final class ReviewsFilterReset {
}

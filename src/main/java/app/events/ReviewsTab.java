package app.events;

/** The screens of the reviews filter, as ReviewsFilterActivity shows them and the events name them. */
public enum ReviewsTab {
    MAIN,
    ORDER,
    OBJECT,
    ARRAY,
    ARRAY_DEPEND,
    ARRAY_SEARCH
}

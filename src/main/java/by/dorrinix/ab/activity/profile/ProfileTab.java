package by.dorrinix.ab.activity.profile;

/**
 * The profile's tabs, in pager order: the user's adverts, then their reviews.
 */
public enum ProfileTab {
    ADVERTS,
    REVIEWS
}

package review.model;

/** The kind of a review stat: named among the pros, among the cons, or among both. */
public enum ReviewStatsFilter {
    POSITIVE("positive"),
    NEGATIVE("negative"),
    MOOT("moot");

    private final String value;

    ReviewStatsFilter(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}

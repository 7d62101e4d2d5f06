package mode;

/**
 * What the advert or review editor was opened for. The editors pick their stored drafts by the
 * ordinal: the review modes are 2 and 3.
 */
public enum CreateMode {
    ADVERT_CREATION,
    ADVERT_MODIFICATION,
    REVIEW_CREATION,
    REVIEW_MODIFICATION
}

package review.comment;

/**
 * Has no fields, so one shared instance is enough.
 */
public final class EmptyReviewComment extends ApproveRulesListener {

    public static final EmptyReviewComment INSTANCE = new EmptyReviewComment();
}

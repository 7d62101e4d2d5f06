/*
 * A LoginRequest subtype with no fields, exposing one shared INSTANCE.
 */
package review.comment;

public final class EmptyReviewComment extends LoginRequest {

    public static final EmptyReviewComment INSTANCE = new EmptyReviewComment();
}

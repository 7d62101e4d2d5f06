package review.comment;

/**
 * What the comments screen was doing when it asked the reader to sign in, so that it can go on
 * once signed in: write a comment (EmptyReviewComment) or mark one (ReviewCommentMark).
 */
public abstract class LoginRequest {
}

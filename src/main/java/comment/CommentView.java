package comment;

/**
 * The view side of one comment row (CommentHolder, through CommentUserNameListener): the listener that a comment's
 * name part is given, whose click opens the author's profile as the avatar does.
 */
public interface CommentView {
}

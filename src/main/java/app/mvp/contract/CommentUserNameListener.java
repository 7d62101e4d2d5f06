/*
 * Adds no members; implementers take on CommentView's contract unchanged.
 */
package app.mvp.contract;

import comment.CommentView;

public interface CommentUserNameListener extends CommentView {
}

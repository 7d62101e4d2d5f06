package comment;

import android.view.View;

import by.dorrinix.ab.repository.model.car_review.status.ReviewMark;

/**
 * Sends a mark for one comment. Kind 0 sends LIKE, and every other kind, negative ones included,
 * sends DISLIKE.
 */
public final class ReviewMarkClickListener implements View.OnClickListener {
  public final int kind;

  public final CommentActionListener listener;

  public final Comment comment;

  public ReviewMarkClickListener(
      CommentActionListener commentActionListener, Comment comment, int kind) {
    this.kind = kind;
    this.listener = commentActionListener;
    this.comment = comment;
  }

  @Override
  public final void onClick(View view) {
    int selectedKind = this.kind;
    Comment comment = this.comment;
    CommentActionListener commentActionListener = this.listener;
    switch (selectedKind) {
      case 0:
        com.google.common.base.e_2.l(commentActionListener, "$listener");
        com.google.common.base.e_2.l(comment, "$comment");
        // Only the comment id is passed on, so the listener must resolve the comment itself.
        commentActionListener.onMarkSelected(comment.id, ReviewMark.LIKE);
        break;
      default:
        com.google.common.base.e_2.l(commentActionListener, "$listener");
        com.google.common.base.e_2.l(comment, "$comment");
        commentActionListener.onMarkSelected(comment.id, ReviewMark.DISLIKE);
        break;
    }
  }
}

/*
 * Sends a like or a dislike for one comment to a CommentActionListener when its view is tapped,
 * with kind choosing which mark is sent.
 */
package comment;

import android.view.View;

import by.dorrinix.ab.repository.model.car_review.status.ReviewMark;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewMarkClickListener implements View.OnClickListener {
  /**
   * 0 means LIKE; every other value, negative ones too, means DISLIKE.
   */
  public final int kind;

  public final CommentActionListener listener;

  public final CommentItem comment;

  public ReviewMarkClickListener(
      CommentActionListener commentActionListener, CommentItem comment, int kind) {
    this.kind = kind;
    this.listener = commentActionListener;
    this.comment = comment;
  }

  @Override
  public final void onClick(View view) {
    int selectedKind = this.kind;
    CommentItem comment = this.comment;
    CommentActionListener commentActionListener = this.listener;
    switch (selectedKind) {
      case 0:
        // Throws if the listener or the comment is null, so a mark is sent only when both are
        // present.
        Intrinsics.checkNotNullParameter(commentActionListener, "$listener");
        Intrinsics.checkNotNullParameter(comment, "$comment");
        commentActionListener.onMarkSelected(comment.getId(), ReviewMark.LIKE);
        break;
      default:
        Intrinsics.checkNotNullParameter(commentActionListener, "$listener");
        Intrinsics.checkNotNullParameter(comment, "$comment");
        commentActionListener.onMarkSelected(comment.getId(), ReviewMark.DISLIKE);
        break;
    }
  }
}

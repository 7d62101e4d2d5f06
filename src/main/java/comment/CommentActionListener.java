package comment;

import by.dorrinix.ab.activity.profile.ProfileEntity;
import by.dorrinix.ab.repository.model.car_review.status.ReviewMark;

/**
 * Receives comment actions. The authorName given to onReplySelected may be a comment id.
 */
public interface CommentActionListener {
  void onDismiss();

  void onMarkSelected(String commentId, ReviewMark reviewMark);

  void onReplySelected(String replyToId, int position, String authorName);

  void onUserSelected(ProfileEntity profileEntity);
}

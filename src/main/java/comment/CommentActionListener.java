package comment;

import by.dorrinix.ab.activity.profile.ProfileEntity;
import by.dorrinix.ab.repository.model.car_review.status.ReviewMark;

/**
 * Receives comment actions. onReplySelected gets the author's name and the id of the comment a reply goes under.
 */
public interface CommentActionListener {
  void onDismiss();

  void onMarkSelected(String commentId, ReviewMark reviewMark);

  void onReplySelected(String authorName, int position, String parentId);

  void onUserSelected(ProfileEntity profileEntity);
}

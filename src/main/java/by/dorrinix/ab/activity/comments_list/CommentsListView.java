/*
 * Declares every command the comments presenter can send to its screen; CommentsListViewState
 * implements each one to queue it for replay and forward it to attached views.
 */
package by.dorrinix.ab.activity.comments_list;

import by.dorrinix.ab.repository.model.comments.Comments;

import review.comment.LoginRequest;

import moxy.MvpView;

/**
 * The actions for the 'Comments' presenter which may change the view
 * state and/or screen view.
 */
public interface CommentsListView extends MvpView {
  void clearCommentsAtModeration();

  void markCommentAtModeration(String commentId);

  void showError(Throwable error);

  void showSnackbarError(Integer code, String message);

  void showFooter();

  void showLogin(LoginRequest loginRequest);

  void showFooterError(Throwable error);

  void hideFooter();

  void validateUser(String login);

  void closeSoftKeyboard();

  /**
   * All five values travel together in one SetStateCommand, so a replayed state always carries a
   * matching set.
   */
  void setState(
      Comments comments,
      Long parentId,
      boolean hasMore,
      boolean isModerated,
      String searchQuery);
}

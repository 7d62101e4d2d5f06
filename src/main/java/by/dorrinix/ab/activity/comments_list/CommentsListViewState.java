/*
 * Records each call the comments presenter makes on its view as a Moxy command, then forwards it
 * to every attached view. Each method follows the same order: build the command, let beforeApply
 * run its strategy on the saved queue, stop if no view is attached, call each view, then call
 * afterApply. The strategy and tag chosen in each command's constructor decide what a view
 * attached later receives. State and footer commands keep only the latest per tag, one-shot
 * commands replay once, and skipped commands are lost when no view is present.
 */
package by.dorrinix.ab.activity.comments_list;

import by.dorrinix.ab.repository.model.comments.Comments;

import review.comment.LoginRequest;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/** Moxy `ViewState` for {@link CommentsListView}. */
public class CommentsListViewState extends MvpViewState<CommentsListView>
    implements CommentsListView {
  /**
   * Queued with OneExecutionStateStrategy, so a clear issued while no view is attached still runs
   * once when one attaches.
   */
  @Override
  public void clearCommentsAtModeration() {
    var command = new CommentsListViewState.ClearCommentsAtModerationCommand();
    // beforeApply must come before the view check, because it is the only step that saves the
    // command for views attached later.
    this.viewCommands.beforeApply(command);

    // With no view attached the method ends here, leaving the queued command, if its strategy kept
    // one, for the next attach.
    if (hasNotView()) {
      return;
    }
    for (CommentsListView commentsListView : this.views) commentsListView.clearCommentsAtModeration();
    // afterApply lets the strategy drop a command that should run only once, after every current
    // view has received it.
    this.viewCommands.afterApply(command);
  }

  /**
   * Marks are not grouped by tag, so marking ids a and b while detached queues two commands, and
   * both replay in order.
   */
  @Override
  public void markCommentAtModeration(String commentId) {
    var command = new CommentsListViewState.MarkCommentAtModerationCommand(commentId);
    this.viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }
    for (CommentsListView commentsListView : this.views) commentsListView.markCommentAtModeration(commentId);
    this.viewCommands.afterApply(command);
  }

  /** The command to show an error. */
  public class ShowErrorCommand extends ViewCommand<CommentsListView> {
    public final Throwable error;

    /**
     * The "state" tag is shared with SetStateCommand, so an error and a list state replace each
     * other in the queue; after showError then setState, a reattached view receives only the
     * state.
     */
    public ShowErrorCommand(Throwable error) {
      super("state", AddToEndSingleTagStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(CommentsListView commentsListView) {
      // apply is how the queue replays the stored error to a view that attaches after the call.
      commentsListView.showError(this.error);
    }
  }

  @Override
  public void showError(Throwable error) {
    var command = new CommentsListViewState.ShowErrorCommand(error);
    this.viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }
    for (CommentsListView commentsListView : this.views) commentsListView.showError(error);
    this.viewCommands.afterApply(command);
  }

  /** The command to show a snackbar error. */
  public class ShowSnackbarErrorCommand extends ViewCommand<CommentsListView> {
    public final Integer code;
    public final String message;

    public ShowSnackbarErrorCommand(Integer code, String message) {
      // SkipStrategy never saves the command, so the snackbar reaches only views attached at the
      // time of the call.
      super("showSnackbarError", SkipStrategy.class);
      this.code = code;
      this.message = message;
    }

    @Override
    public void apply(CommentsListView commentsListView) {
      commentsListView.showSnackbarError(this.code, this.message);
    }
  }

  @Override
  public void showSnackbarError(Integer code, String message) {
    var command = new CommentsListViewState.ShowSnackbarErrorCommand(code, message);
    this.viewCommands.beforeApply(command);

    // For the snackbar, returning here drops it entirely, since nothing was queued.
    if (hasNotView()) {
      return;
    }
    for (CommentsListView commentsListView : this.views) commentsListView.showSnackbarError(code, message);
    this.viewCommands.afterApply(command);
  }

  @Override
  public void showFooter() {
    var command = new CommentsListViewState.ShowFooterCommand();
    this.viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }
    for (CommentsListView commentsListView : this.views) commentsListView.showFooter();
    this.viewCommands.afterApply(command);
  }

  /**
   * The login request is queued with OneExecutionStateStrategy, so a later view receives it once.
   */
  @Override
  public void showLogin(LoginRequest loginRequest) {
    var command = new CommentsListViewState.ShowLoginCommand(loginRequest);
    this.viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }
    for (CommentsListView commentsListView : this.views) commentsListView.showLogin(loginRequest);
    this.viewCommands.afterApply(command);
  }

  @Override
  public void showFooterError(Throwable error) {
    var command = new CommentsListViewState.ShowFooterErrorCommand(error);
    this.viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }
    for (CommentsListView commentsListView : this.views) commentsListView.showFooterError(error);
    this.viewCommands.afterApply(command);
  }

  @Override
  public void hideFooter() {
    var command = new CommentsListViewState.HideFooterCommand();
    this.viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }
    for (CommentsListView commentsListView : this.views) commentsListView.hideFooter();
    this.viewCommands.afterApply(command);
  }

  /**
   * Validation is a one-shot command, and the login string is passed through unchanged, null
   * included.
   */
  @Override
  public void validateUser(String login) {
    var command = new CommentsListViewState.ValidateUserCommand(login);
    this.viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }
    for (CommentsListView commentsListView : this.views) commentsListView.validateUser(login);
    this.viewCommands.afterApply(command);
  }

  /**
   * Closing the keyboard uses SkipStrategy, so with no view attached the call has no effect at
   * all.
   */
  @Override
  public void closeSoftKeyboard() {
    var command = new CommentsListViewState.CloseSoftKeyboardCommand();
    this.viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }
    for (CommentsListView commentsListView : this.views) commentsListView.closeSoftKeyboard();
    this.viewCommands.afterApply(command);
  }

  @Override
  public void setState(
      Comments comments,
      Long parentId,
      boolean hasMore,
      boolean isModerated,
      String searchQuery) {
    // All five arguments go into one command so that a replayed state stays consistent with
    // itself.
    var command =
        new CommentsListViewState.SetStateCommand(comments, parentId, hasMore, isModerated, searchQuery);
    this.viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }
    for (CommentsListView commentsListView : this.views)
      commentsListView.setState(comments, parentId, hasMore, isModerated, searchQuery);
    this.viewCommands.afterApply(command);
  }

  /** The `MvpViewState`'s command to set the 'Comments' view. */
  public class SetStateCommand extends ViewCommand<CommentsListView> {
    /**
     * These values are stored so apply can resend them exactly to a view attached later.
     */
    public final Comments comments;
    public final boolean hasMore;
    public final boolean isModerated;
    public final Long parentId;
    public final String searchQuery;

    public SetStateCommand(
        Comments comments,
        Long parentId,
        boolean hasMore,
        boolean isModerated,
        String searchQuery) {
      // This uses the same "state" tag as ShowErrorCommand, so only the newest of either survives
      // in the queue, and a second setState replaces the first.
      super("state", AddToEndSingleTagStrategy.class);
      this.comments = comments;
      this.parentId = parentId;
      this.hasMore = hasMore;
      this.isModerated = isModerated;
      this.searchQuery = searchQuery;
    }

    @Override
    public void apply(CommentsListView commentsListView) {
      commentsListView.setState(this.comments, this.parentId, this.hasMore, this.isModerated, this.searchQuery);
    }
  }

  /** The `MvpViewState`'s command to show a footer. */
  public class ShowFooterCommand extends ViewCommand<CommentsListView> {
    public ShowFooterCommand() {
      // Three commands share the "footer" tag, so showFooter, then showFooterError, then
      // hideFooter while detached leaves only HideFooterCommand to replay.
      super("footer", AddToEndSingleTagStrategy.class);
    }

    @Override
    public void apply(CommentsListView commentsListView) {
      commentsListView.showFooter();
    }
  }

  /** The `MvpViewState`'s command to show a footer error. */
  public class ShowFooterErrorCommand extends ViewCommand<CommentsListView> {
    public final Throwable error;

    public ShowFooterErrorCommand(Throwable error) {
      super("footer", AddToEndSingleTagStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(CommentsListView commentsListView) {
      commentsListView.showFooterError(this.error);
    }
  }

  /** The `MvpViewState`'s command to hide a footer. */
  public class HideFooterCommand extends ViewCommand<CommentsListView> {
    public HideFooterCommand() {
      super("footer", AddToEndSingleTagStrategy.class);
    }

    @Override
    public void apply(CommentsListView commentsListView) {
      commentsListView.hideFooter();
    }
  }

  /** The command to show the login. */
  public class ShowLoginCommand extends ViewCommand<CommentsListView> {
    public final LoginRequest loginRequest;

    public ShowLoginCommand(LoginRequest loginRequest) {
      // OneExecutionStateStrategy removes this command after it is applied, so a view attached
      // afterwards does not see the login again.
      super("showLogin", OneExecutionStateStrategy.class);
      this.loginRequest = loginRequest;
    }

    @Override
    public void apply(CommentsListView commentsListView) {
      commentsListView.showLogin(this.loginRequest);
    }
  }

  /** The `MvpViewState`'s command to validate the user. */
  public class ValidateUserCommand extends ViewCommand<CommentsListView> {
    public final String login;

    public ValidateUserCommand(String login) {
      // This is also one-shot: the login is handed to the next view once and then dropped from the
      // queue.
      super("validateUser", OneExecutionStateStrategy.class);
      this.login = login;
    }

    @Override
    public void apply(CommentsListView commentsListView) {
      commentsListView.validateUser(this.login);
    }
  }

  /** The `MvpViewState`'s command to mark a single comment as "At moderation". */
  public class MarkCommentAtModerationCommand extends ViewCommand<CommentsListView> {
    public final String commentId;

    public MarkCommentAtModerationCommand(String commentId) {
      // Each id gets its own queue entry, and two marks for the same id are queued twice rather
      // than merged.
      super("markCommentAtModeration", OneExecutionStateStrategy.class);
      this.commentId = commentId;
    }

    @Override
    public void apply(CommentsListView commentsListView) {
      commentsListView.markCommentAtModeration(this.commentId);
    }
  }

  /** The `MvpViewState`'s command to clear comments as "At moderation". */
  public class ClearCommentsAtModerationCommand extends ViewCommand<CommentsListView> {
    public ClearCommentsAtModerationCommand() {
      // Queued as a one-shot command at the end of the queue, so a clear followed by new marks
      // replays in that order.
      super("clearCommentsAtModeration", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(CommentsListView commentsListView) {
      commentsListView.clearCommentsAtModeration();
    }
  }

  /** The `MvpViewState`'s command to close the soft keyboard. */
  public class CloseSoftKeyboardCommand extends ViewCommand<CommentsListView> {
    public CloseSoftKeyboardCommand() {
      // Skipped commands are never stored, so there is nothing to replay for the keyboard.
      super("closeSoftKeyboard", SkipStrategy.class);
    }

    @Override
    public void apply(CommentsListView commentsListView) {
      commentsListView.closeSoftKeyboard();
    }
  }
}

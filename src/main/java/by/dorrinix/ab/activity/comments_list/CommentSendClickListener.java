package by.dorrinix.ab.activity.comments_list;

import android.view.View;

import app.mvp.LifecycleEvent;
import app.reviews.CommentActionFunction;

import by.dorrinix.advert.account.AccountModel;
import by.dorrinix.authentication.core.entity.User;

import schedulers.IoSchedulers;

import util.RxUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;

import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn;
import functions.ErrorConsumer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/** Handles clicks on the comments screen, selected by {@code switching_field}. */
public final class CommentSendClickListener implements View.OnClickListener {
  public final CommentsListActivity activity;
  /**
   * 0 sends the typed comment; any other value reloads the comments.
   */
  public final int switching_field;

  @Override
  public final void onClick(View v) {
    switch (switching_field) {
      /* Left out: kind 0 is another version's send click (reads a comment id, author token and result consumer the screen doesn't have); CommentsListActivity sends through CommentsListPresenter.sendComment and nothing constructs this listener.
      case 0:
        {
          var presenter = activity.getPresenter();
          var commentId = ((Number) activity.commentId.getValue()).intValue();
          var text = String.valueOf(activity.getCommentInput().getText());
          var authorToken = activity.authorToken;
          var commentText = StringsKt.trim(text).toString();

          // Empty text never reaches the network; only the view state is updated.
          if (commentText.length() == 0) {
            CommentsListPresenter.updateViewState$default(presenter, true, false, null, 6);
          } else {
            AccountModel account = presenter.accountManager;
            User user = account.currentUser();
            // Posting needs a user whose isSmsValidated is exactly TRUE. A null user or a null or
            // false flag goes to the validation branch.
            if (user != null && Intrinsics.areEqual(user.isSmsValidated, Boolean.TRUE)) {
              var interactor = presenter.commentsInteractor;
              Observable request =
                  interactor
                      .onlinerAccountModule
                      .session()
                      .flatMap(
                          new CommentActionFunction(
                              interactor, commentId, commentText, authorToken, 0));
              Observable mapped =
                  RxUtils.applySchedulers(presenter.commentsRepository, request)
                      .observeOn(IoSchedulers.scheduler())
                      .map(ResponseMapper.REVIEWS_WITH_STATS);
              // The error mapper must pair with REVIEWS_WITH_STATS so that success and failure
              // both give a ReviewsWithStats Result.
              Observable withErrors =
                  new ObservableOnErrorReturn(mapped, ResponseMapper.REVIEWS_WITH_STATS_ERROR);
              // An Empty result is emitted before the server response or the mapped error.
              Observable withStart =
                  withErrors.startWith(
                      new io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable(
                          NetworkResultCallable.PRIMARY));
              io.reactivex.rxjava3.functions.Consumer onError = Functions.ON_ERROR_MISSING;
              var observer =
                  new io.reactivex.rxjava3.internal.observers.LambdaObserver(
                      new CommentsResultConsumer(presenter, 0), onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
              withStart.subscribe(observer);
              // The subscription is disposed when the presenter reaches DESTROY.
              presenter.disposeOn(observer, LifecycleEvent.DESTROY);
            } else {
              var viewState = presenter.getViewState();
              var currentUser = account.currentUser();
              String phone = null;
              // Phone stays null when no user is signed in.
              if (currentUser != null) phone = currentUser.phone;
              viewState.validateUser(phone);
            }
          }
          break;
        }
      */
      default:
        {
          activity.getPresenter().loadComments(null, true);
          break;
        }
    }
  }

  public CommentSendClickListener(CommentsListActivity commentsListActivity, int kind) {
    this.switching_field = kind;
    this.activity = commentsListActivity;
  }
}

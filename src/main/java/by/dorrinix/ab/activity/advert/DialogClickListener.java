/*
 * Runs one of four dialog confirmation actions, chosen by an integer kind, on a target whose type
 * depends on that kind. Kinds 0 and 2 make a single direct call. Kinds 1 and 3 build an RxJava
 * chain that first emits an item from a callable, turns request errors into items and hands every
 * item to a presenter callback. The presenter keeps those subscriptions so it can dispose of them.
 * The clicked button is ignored, so any button runs the same action.
 */
package by.dorrinix.ab.activity.advert;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import by.dorrinix.ab.activity.review.ReviewDetailsActivity;
import by.dorrinix.ab.activity.review.ReviewDetailsCallback;
import by.dorrinix.ab.activity.review.ReviewDetailsPresenter;
import by.dorrinix.ab.activity.review.ReviewNetworkCallable;
import by.dorrinix.ab.activity.review.ReviewResponseMapper;
import by.dorrinix.chat.feature.privateChat.ChatActivity;
import by.dorrinix.chat.feature.privateChat.ChatPresenter;
import by.dorrinix.chat.feature.privateChat.ChatPresenterHandler;
import by.dorrinix.chat.feature.privateChat.ChatRequestCallable;
import by.dorrinix.chat.feature.privateChat.ChatResponseFunction;
import by.dorrinix.ui.custom_dialog.ActionListener;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import app.mvp.LifecycleEvent;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import app.reviews.ReviewMapFunction;
import app.reviews.ReviewStatusFunction;
import app.reviews.ReviewsContext;
import rx.RxErrorTransformer;
import util.RxUtils;
import schedulers.IoSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Selects the branch in onClick, and a value outside 0 to 3 matches no case, so the click does
     * nothing.
     */
    public final int action;
    /**
     * Must be the type that the chosen action casts to, or onClick throws ClassCastException.
     */
    public final Object target;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

        // Serves as the observers' error handler and passes any error that gets past onErrorReturn
        // to RxJava's global error handler.
        final Consumer consumer = Functions.ON_ERROR_MISSING;

        // action selects which screen's dialog confirmation is handled
        switch (action) {

            case 0: {
                AdvertActivity activity = (AdvertActivity) target;
                activity.getPresenter().closeAd();
                return;
            }
            case 1: {
                ReviewDetailsActivity activity = (ReviewDetailsActivity) target;
                ReviewDetailsPresenter presenter = activity.getPresenter();
                Integer reviewId = presenter.getReviewId();
                ReviewsContext context = presenter.getRatingsRepository();
                // Builds the review request from the current user flow: each emission is
                // flat-mapped to the status for this review id, then passed through two mappers.
                Observable mapped = context.accountModel.createUserFlow()
                        .flatMap(new ReviewStatusFunction(context, reviewId, 0))
                        .map(new ReviewMapFunction(context, 0)).map(ReviewResponseMapper.ratingFetchMapper);
                // Any error in the request becomes an item from the alternate mapper and the
                // stream then completes, so the callback receives failures as values.
                Observable transformed = new io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn(mapped,
                        ReviewResponseMapper.ratingFetchMapperAlt);
                // startWith emits the loading state before the request's result.
                Observable recovered = transformed.startWith(
                        new io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable(ReviewNetworkCallable.networkTaskZero));
                // Scheduling is applied with the presenter's schedulers, and results are then
                // observed on the scheduler that IoSchedulers supplies.
                Observable scheduled = RxUtils.applySchedulers(presenter.getMainThreadSchedulers(), recovered)
                        .observeOn(IoSchedulers.scheduler());
                ReviewDetailsCallback callback = new ReviewDetailsCallback(presenter, 0);
                io.reactivex.rxjava3.internal.observers.LambdaObserver observer = new io.reactivex.rxjava3.internal.observers.LambdaObserver(callback,
                        consumer, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                scheduled.subscribe(observer);
                // Tying the observer to the DESTROY event disposes of the request when the screen
                // is destroyed, so the callback stops receiving items after that.
                presenter.disposeOn(observer, LifecycleEvent.DESTROY);
                return;
            }
            case 2: {

                ActionListener actionListener = (ActionListener) target;
                actionListener.onAction();
                return;
            }
            case 3: {
                ChatActivity activity = (ChatActivity) target;
                ChatPresenter presenter = activity.getPresenter();
                // The auth token request runs first, and handler kind 1 turns the token into the
                // follow-up request through flatMap.
                Single request = presenter.onlinerAccountManager.getAuthToken();
                ChatPresenterHandler handler = new ChatPresenterHandler(presenter, 1);
                Single mapped = new io.reactivex.rxjava3.internal.operators.single.SingleFlatMap(request, handler);
                // subscribeOn runs the token request and its flat-mapped request on RxJava's io
                // scheduler, and the result then moves to the IoSchedulers scheduler before the
                // error transformation.
                Single subscribed = mapped.subscribeOn(Schedulers.io());
                Scheduler mainScheduler = IoSchedulers.scheduler();
                Observable results = RxErrorTransformer.transformSingle(
                        new io.reactivex.rxjava3.internal.operators.single.SingleObserveOn(subscribed, mainScheduler),
                        ChatPresenter.backend).toObservable().map(ChatResponseFunction.toggleSuccess);
                // As in the review branch, errors become items through the toggle error mapper, so
                // the chain completes instead of failing.
                Observable transformed = new io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn(results,
                        ChatResponseFunction.toggleError);
                Observable recovered = transformed.startWith(
                        new io.reactivex.rxjava3.internal.operators.single.SingleFromCallable(ChatRequestCallable.requestThird));
                // Uses the same handler class as the flatMap step, but with kind 2 it serves as
                // the onNext receiver for every emitted item.
                ChatPresenterHandler resultHandler = new ChatPresenterHandler(presenter, 2);
                io.reactivex.rxjava3.internal.observers.LambdaObserver observer = new io.reactivex.rxjava3.internal.observers.LambdaObserver(resultHandler,
                        consumer, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                recovered.subscribe(observer);
                // Adding the observer to the presenter's disposables lets the presenter dispose of
                // this request along with its other subscriptions.
                presenter.addDisposable(observer);
                return;
            }
            /* Left out: the Facebook SDK's device login dialog merged into this listener (its kind 4 and up); the SDK's jar runs it and nothing in the app constructs that kind
            default: {
                // The dialog and the request field are each null-checked, and each step is skipped
                // on its own when its value is absent.
                com.facebook.login.i_2 dialogFragment = (com.facebook.login.i_2) target;
                View view = dialogFragment.t5(false);
                Dialog dialog = dialogFragment.H0;
                if (dialog != null) {
                    dialog.setContentView(view);
                }
                com.facebook.login.q_2 loginRequest = dialogFragment.W0;
                if (loginRequest != null) {
                    dialogFragment.A5(loginRequest);
                }
            }
            */
        }
    }

    /**
     * Arguments come target first, then action, which is the reverse of the field order.
     */
    public DialogClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }
}

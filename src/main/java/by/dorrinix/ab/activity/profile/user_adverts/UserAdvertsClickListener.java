/*
 * Handles a click in one of several dialogs. The action is chosen by kind, and target and argument
 * are cast to the types that action needs. Kinds 0 and 2 chain a request onto the account model's
 * user flow, turn errors into result values, emit a starting value first and tie the subscription
 * to the presenter's DESTROY event. Kind 1 asks the adverts presenter to refresh one advert. Any
 * other kind treats target as the dialog's item list and resolves the clicked position to an
 * option id for deleting chat messages.
 */
package by.dorrinix.ab.activity.profile.user_adverts;

import android.content.DialogInterface;

import app.reviews.RequestStepFunction;

import by.dorrinix.ab.activity.profile.user_reviews.EmptyResultCallable;
import by.dorrinix.ab.activity.profile.user_reviews.ReviewsResponseMapper;
import by.dorrinix.ab.activity.profile.user_reviews.UserReviewsFragment;
import by.dorrinix.ab.activity.profile.user_reviews.UserReviewsPresenter;
import by.dorrinix.ab.activity.profile.user_reviews.UserReviewsResultHandler;
import by.dorrinix.chat.feature.dialog.DialogMarker;
import by.dorrinix.chat.feature.messaging.DirectChatActivity;
import by.dorrinix.chat.feature.messaging.MessageIndexAction;
import by.dorrinix.ui.custom_dialog.ChooseItem;

import app.advert.entity.AdvertEntity;

import io.reactivex.rxjava3.internal.functions.Functions;

import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable;

import app.mvp.LifecycleEvent;

import app.reviews.ReviewMapFunction;
import app.reviews.ReviewsContext;
import app.reviews.UserAdvertsSubscriptionModel;
import app.reviews.ReviewStatusFunction;

import io.reactivex.rxjava3.core.Observable;
import schedulers.IoSchedulers;

import advertsubscription.AdvertSubscriptionEntity;

import util.RxUtils;

import java.util.ArrayList;
import java.util.List;

public final class UserAdvertsClickListener implements DialogInterface.OnClickListener {
    // Selects which dialog action this instance performs.
    public final int kind;
    /**
     * What the action runs on: a UserAdvertsFragment for kinds 0 and 1, a UserReviewsFragment for
     * kind 2, and an ArrayList of ChooseItem for any other kind. A mismatch fails with
     * ClassCastException in onClick.
     */
    public final Object target;
    /**
     * Input for each kind: the AdvertEntity (0), an advert id String (1), an Integer selection
     * (2), or, for other kinds, either a Kotlin Function1 that takes the option id or a
     * MessageIndexAction.
     */
    public final Object argument;

    public UserAdvertsClickListener(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * which is read only by the default branch, where it is a position in the target list.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Errors that get past the onErrorReturn mappers reach this consumer, which in RxJava
        // reports them to RxJavaPlugins' error handler as OnErrorNotImplementedException.
        io.reactivex.rxjava3.functions.Consumer errorConsumer = Functions.ON_ERROR_MISSING;
        int kind = this.kind;
        // Stays false unless the chosen option id is 2, and is passed as the second deleteMessages
        // argument.
        boolean optionSelected = false;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                UserAdvertsFragment userAdvertsFragment = (UserAdvertsFragment) target;
                AdvertEntity advertEntity = (AdvertEntity) argument;
                UserAdvertsPresenter presenter = userAdvertsFragment.getPresenter();
                AdvertSubscriptionEntity subscription = advertEntity.premiumSubscription;
                // An advert with no premium subscription passes null as the id to the request
                // step.
                Long subscriptionId = subscription != null ? Long.valueOf(subscription.subscriptionId) : null;
                UserAdvertsSubscriptionModel userAdvertsSubscriptionModel = presenter.advertUpdater;
                // The request step runs only after the user flow emits, because it is attached
                // with flatMap.
                Observable request = userAdvertsSubscriptionModel.accountModel.createUserFlow()
                        .flatMap(new RequestStepFunction(userAdvertsSubscriptionModel, subscriptionId, 15));
                // Here the presenter's schedulers wrap only the bare request; mapping of the
                // results then happens on the IO scheduler.
                Observable mapped = RxUtils
                        .applySchedulers(presenter.schedulerProvider, request)
                        .observeOn(IoSchedulers.scheduler()).map(ResultMapper.INSTANCE_0);
                ResultMapper errorMapper = ResultMapper.INSTANCE_1;
                // onErrorReturn turns a failed request into a single ResultMapper.INSTANCE_1 value
                // and then completes. The consumer therefore gets an error result rather than an
                // onError call.
                Observable handled = new io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn(mapped, errorMapper);
                NetworkResultSupplier fallback = NetworkResultSupplier.INSTANCE_0;
                // startWith emits the value from NetworkResultSupplier.INSTANCE_0 first and
                // subscribes to the request only after that callable has delivered. The consumer
                // sees the starting value before the outcome.
                Observable withFallback = handled.startWith(new ObservableFromCallable(fallback));
                AdvertResultConsumer advertResultConsumer = new AdvertResultConsumer(presenter, advertEntity, 1);
                io.reactivex.rxjava3.internal.observers.LambdaObserver observer = new io.reactivex.rxjava3.internal.observers.LambdaObserver(
                        advertResultConsumer, errorConsumer, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                withFallback.subscribe(observer);
                // Disposing on DESTROY stops results from reaching a presenter that is destroyed
                // while the request is still running.
                presenter.disposeOn(observer, LifecycleEvent.DESTROY);
                return;
            case 1:
                UserAdvertsFragment advertsFragment = (UserAdvertsFragment) target;
                String advertId = (String) argument;
                advertsFragment.getPresenter().refreshAdvert(advertId);
                return;
            case 2:
                UserReviewsFragment userReviewsFragment = (UserReviewsFragment) target;
                // The selection is passed to ReviewStatusFunction as received; a null Integer is
                // not checked here.
                Integer selection = (Integer) argument;
                UserReviewsPresenter reviewsPresenter = userReviewsFragment.getPresenter();
                ReviewsContext reviewsContext = reviewsPresenter.profileRepository;
                // Same shape as kind 0: the status step after the user flow, then two mappings
                // down to review data, with errors mapped by REVIEW_ERROR and
                // EmptyResultCallable's value emitted first.
                Observable reviewsMapped = reviewsContext.accountModel.createUserFlow()
                        .flatMap(new ReviewStatusFunction(reviewsContext, selection, 0))
                        .map(new ReviewMapFunction(reviewsContext, 1)).map(ReviewsResponseMapper.REVIEW_DATA);
                ReviewsResponseMapper reviewsErrorMapper = ReviewsResponseMapper.REVIEW_ERROR;
                Observable reviewsHandled = new io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn(reviewsMapped,
                        reviewsErrorMapper);
                EmptyResultCallable emptyResultCallable = EmptyResultCallable.emptyResult;
                Observable reviewsWithFallback = reviewsHandled.startWith(new ObservableFromCallable(emptyResultCallable));
                // Unlike kind 0, the presenter's schedulers wrap the whole chain, including the
                // starting value and the error mapping, before results move to the IO scheduler.
                Observable reviewsRequest = RxUtils.applySchedulers(reviewsPresenter.source, reviewsWithFallback)
                        .observeOn(IoSchedulers.scheduler());
                UserReviewsResultHandler resultHandler = new UserReviewsResultHandler(reviewsPresenter, 0);
                io.reactivex.rxjava3.internal.observers.LambdaObserver reviewsObserver = new io.reactivex.rxjava3.internal.observers.LambdaObserver(
                        resultHandler, errorConsumer, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                reviewsRequest.subscribe(reviewsObserver);
                reviewsPresenter.disposeOn(reviewsObserver, LifecycleEvent.DESTROY);
                return;
            default:
                // which indexes this list, so it must be the clicked item's position.
                // DialogInterface button constants are negative and would make get throw.
                ArrayList chooseList = (ArrayList) target;
                // The chat screen's delete dialog hands its own listener the chosen option's id.
                if (argument instanceof kotlin.jvm.functions.Function1) {
                    ((kotlin.jvm.functions.Function1) argument).invoke(((ChooseItem) chooseList.get(which)).id);
                    return;
                }
                DialogMarker listener = (DialogMarker) argument;
                int chosenId = ((ChooseItem) chooseList.get(which)).id;
                // Option id 3 returns without deleting. Id 2 deletes with the flag set, and any
                // other id deletes with it cleared. Example: which 1, where that item's id is 2,
                // calls deleteMessages(messages, true).
                if (chosenId != 3) {
                    if (chosenId == 2) {
                        optionSelected = true;
                    }
                    MessageIndexAction messageIndexAction = (MessageIndexAction) listener;
                    int index = messageIndexAction.index;
                    List messages = messageIndexAction.messages;
                    DirectChatActivity directChatActivity = messageIndexAction.activity;
                    // Index 0 passes messages cast to ArrayList, which throws ClassCastException
                    // if the list is another List type; other indexes pass it as a plain List.
                    switch (index) {
                        case 0:
                            directChatActivity.deleteMessages((ArrayList) messages, optionSelected);
                            return;
                        default:
                            directChatActivity.deleteMessages(messages, optionSelected);
                            return;
                    }
                }
                return;
        }
    }
}

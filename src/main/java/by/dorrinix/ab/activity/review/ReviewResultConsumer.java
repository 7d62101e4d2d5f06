/*
 * RxJava consumer that reacts to network Results in one of two ways picked by type, with target,
 * payload, id and extra read differently for each. Type 0 handles a review vote: it turns the
 * toolbar progress on or off, rewrites the presenter's reviewData, sends an analytics event on
 * success and routes errors to login, user validation or a message. Any other type handles loaded
 * model details: it keeps the generations whose ids appear in extra, appends a new car entry to
 * the router presenter's filter and releases a CountDownLatch on Success or Failure.
 */
package by.dorrinix.ab.activity.review;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import advert.AdvertsOptionCar;
import advert.AdvertsOptions;
import analytics.AnalyticsTracker;
import by.dorrinix.advert.R;
import by.dorrinix.ab.repository.model.Dictionary;
import by.dorrinix.ab.repository.model.car_review.stats.ReviewMarks;
import by.dorrinix.ab.repository.model.car_review.status.ReviewMark;
import by.dorrinix.ab.repository.model.generation.Generation;
import by.dorrinix.ab.repository.model.generation.ModelDetails;
import by.dorrinix.ab.router.NavigationRouterPresenter;
import by.dorrinix.authentication.core.entity.User;
import by.dorrinix.core.network.Empty;
import by.dorrinix.core.network.Failure;
import by.dorrinix.core.network.Result;
import by.dorrinix.core.network.Success;
import app.errors.ErrorMessageException;
import by.dorrinix.core.exception.NoInternetException;
import by.dorrinix.core.exception.UnauthorizedException;
import event.ReviewMarkedEvent;
import app.review.entity.ReviewImpression;
import util.ListUtils;
import app.review.ReviewDetailsEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

import moxy.MvpView;
import timber.log.Timber;

public final class ReviewResultConsumer implements io.reactivex.rxjava3.functions.Consumer {
    /**
     * 0 selects the vote branch in handleResult; every other value selects the model-details
     * branch.
     */
    public final int type;

    /**
     * A ReviewDetailsPresenter for type 0, a CountDownLatch otherwise.
     */
    public final Object target;

    /**
     * The requested ReviewImpression for type 0, the NavigationRouterPresenter otherwise.
     */
    public final Object payload;

    /**
     * Sent in ReviewMarkedEvent for type 0; otherwise turned into a string to look up the
     * manufacturer dictionary.
     */
    public final int id;

    /**
     * The previous ReviewImpression for type 0; otherwise a List of Numbers holding the wanted
     * generation ids.
     */
    public final Object extra;

    public ReviewResultConsumer(Object target, Object payload, int id, Object extra, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
        this.id = id;
        this.extra = extra;
    }

    @Override
    public final void accept(Object object) {
        // Both branches do the same thing; an item that is not a Result throws ClassCastException.
        switch (this.type) {
            case 0:
                this.handleResult((Result) object);
                return;
            default:
                this.handleResult((Result) object);
                return;
        }
    }

    public final void handleResult(Result result) {
        int type = this.type;
        int id = this.id;
        Object payload = this.payload;
        Object extra = this.extra;
        Object target = this.target;
        AdvertsOptions noOptions = null;
        String noEmail = null;
        ReviewMark mark = null;
        switch (type) {
            case 0:
                // Result of marking a review.
                if (result instanceof Success) {
                    ReviewDetailsPresenter presenter = (ReviewDetailsPresenter) target;
                    presenter.getViewState().showToolbarProgress(false);
                    // Success carries ReviewMarks; its like and dislike counts feed both
                    // reviewData and the analytics event.
                    ReviewMarks marks = (ReviewMarks) ((Success) result).value;
                    int likes = marks.like;
                    ReviewDetailsEntity reviewData = presenter.reviewData;
                    if (reviewData == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("reviewData");
                        throw null;
                    }
                    ReviewImpression impression = (ReviewImpression) payload;
                    Integer likesCount = likes;
                    int dislikes = marks.dislike;
                    Integer dislikesCount = dislikes;
                    // reviewData is replaced before showReviewData, so the redraw shows the new
                    // impression and counts. The boolean after the triple slot is true here and in
                    // the Failure branch, but false in the Empty branch.
                    presenter.reviewData = ReviewDetailsEntity.copy(reviewData, null, false, null, 0, new kotlin.Triple(impression, likesCount, dislikesCount), null, true,
                            false, null, null, 1004535807);
                    // Ordinal 0 maps to LIKE and 1 to DISLIKE, while ordinal 2 leaves mark null.
                    // Any other ordinal throws after reviewData has been replaced but before the
                    // event and the redraw.
                    int ordinal = impression.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw new NoWhenBranchMatchedException();
                            }
                        } else {
                            mark = ReviewMark.DISLIKE;
                        }
                    } else {
                        mark = ReviewMark.LIKE;
                    }
                    AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                    AnalyticsTracker.track(new ReviewMarkedEvent(id, mark, likes, dislikes));
                    presenter.showReviewData();
                } else if (result instanceof Failure) {
                    Timber.Tree logger = Timber.Forest;
                    Throwable error = ((Failure) result).error;
                    // The error is logged first, whatever its type.
                    logger.e(error);
                    ReviewDetailsPresenter presenter = (ReviewDetailsPresenter) target;
                    presenter.getViewState().showToolbarProgress(false);
                    ReviewDetailsEntity reviewData = presenter.reviewData;
                    if (reviewData == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("reviewData");
                        throw null;
                    }
                    presenter.reviewData = ReviewDetailsEntity.copy(reviewData, null, false, null, 0, null, null, true, false, null, null, 1006632959);
                    presenter.showReviewData();
                    // Only an unauthorized error keeps the requested and previous marks in
                    // pendingVote, for the login to resubmit them. Other errors set no pending vote.
                    if (error instanceof UnauthorizedException) {
                        // Remember the mark so it can be repeated after signing in.
                        ReviewImpression previous = (ReviewImpression) extra;
                        ReviewImpression requested = (ReviewImpression) payload;
                        presenter.setPendingVote(new kotlin.Pair(requested, previous));
                        ReviewView viewState = presenter.getViewState();
                        viewState.showLogin();
                    } else if (error instanceof ErrorMessageException) {
                        // The backend asks for the phone's SMS validation before a vote.
                        User user = presenter.getAccountSession().currentUser();
                        // With no signed-in user, validateUser receives null.
                        presenter.getViewState().validateUser(user != null ? user.phone : null);
                    } else if (error instanceof NoInternetException) {
                        MvpView viewState = presenter.getViewState();
                        ListUtils.showMessage((ReviewView) viewState, R.string.message_error_no_internet_available, null);
                    } else {
                        MvpView viewState = presenter.getViewState();
                        ListUtils.showMessage((ReviewView) viewState, R.string.message_error_general, null);
                    }
                } else if (result instanceof Empty) {
                    // An Empty result, such as the one ReviewNetworkCallable returns, turns the
                    // toolbar progress on; Success and Failure turn it off.
                    ReviewDetailsPresenter presenter = (ReviewDetailsPresenter) target;
                    presenter.getViewState().showToolbarProgress(true);
                    ReviewDetailsEntity reviewData = presenter.reviewData;
                    if (reviewData == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("reviewData");
                        throw null;
                    }
                    presenter.reviewData = ReviewDetailsEntity.copy(reviewData, null, false, null, 0, null, null, false, false, null, null, 1006632959);
                    presenter.showReviewData();
                }
                return;
            // Failure only releases the latch and leaves advertFilter as it was. An Empty result
            // matches neither branch and does not count the latch down.
            default:
                // Result of loading model details; adds the chosen generations to the search options.
                if (result instanceof Failure) {
                    ((CountDownLatch) target).countDown();
                } else if (result instanceof Success) {
                    ModelDetails details = (ModelDetails) ((Success) result).value;
                    // Keeps the generations of details.generations, in their order, whose id
                    // equals the decimal text of some int in extra. Each is added at most once
                    // because the inner loop stops at the first hit. Example: extra [12, 40] and
                    // ids "12", "13", "40" keep the generations 12 and 40.
                    ArrayList list = new ArrayList<>();
                    List generations = details.generations;
                    // A null generations list leaves the selection empty, yet the car is still
                    // added.
                    if (generations != null) {
                        Iterable iterable = (Iterable) generations;
                        List generationIds = (List) extra;
                        for (Generation generation : (Iterable<Generation>) iterable) {
                            int index = 0;
                            for (Number number : (List<Number>) generationIds) {
                                // intValue truncates, so 12.9 in extra matches id "12".
                                if (Intrinsics.areEqual(String.valueOf(number.intValue()), generation.getId())) {
                                    if (index >= 0) {
                                        list.add(generation);
                                    }
                                    break;
                                }
                                index++;
                            }
                        }
                    }
                    // Each added car gets a fresh random id.
                    String uuid = UUID.randomUUID().toString();
                    NavigationRouterPresenter presenter = (NavigationRouterPresenter) payload;
                    Map map = presenter.getOptions();
                    // When the options map is null, manufacturers is null and is still passed to
                    // findDictionaryById.
                    List manufacturers = map != null ? (List) map.get("manufacturer") : null;
                    Dictionary dictionary = NavigationRouterPresenter.findDictionaryById(String.valueOf(id), manufacturers);
                    AdvertsOptionCar car = new AdvertsOptionCar(uuid, dictionary, details, list);
                    // Builds a new list with the existing cars first and the new car last; this
                    // code does not modify the old filter's list.
                    ArrayList cars = new ArrayList<>();
                    AdvertsOptions options = presenter.advertFilter;
                    if (options != null) {
                        List items = options.cars;
                        if (items != null) {
                            cars.addAll((Collection) items);
                        }
                    }
                    cars.add(car);
                    AdvertsOptions current = presenter.advertFilter;
                    // If advertFilter is null it stays null and the new car is dropped; otherwise
                    // the copy takes the new cars list. The latch is counted down only after this
                    // assignment, so a thread returning from await sees the updated filter.
                    presenter.advertFilter = current != null
                            ? AdvertsOptions.copy(current, cars, null, null, null, null, null, null, null, null, null, null, false,
                            false, false, false, false, null, null, null, null, null, null, null, 8388606) : noOptions;
                    ((CountDownLatch) target).countDown();
                }
                return;
        }
    }
}

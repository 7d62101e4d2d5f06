/*
 * Receives a loading Result (Empty, Failure or Success) and updates one of five presenter types,
 * picked by kind: advert bookmark, dictionaries before the adverts list, paged comments, the first
 * review-creation step, or the review listing for any other kind. The refresh flag changes each
 * branch. For the bookmark it is inverted into the new favourite state, and for lists it decides
 * whether the received data replaces or extends what is stored. In most branches Empty shows a
 * loading indicator. Some Success paths start further Rx chains whose items reach the presenter
 * through other consumers, and each such subscription is disposed on the presenter's DESTROY
 * event.
 */
package by.dorrinix.ab.activity.advert;

import by.dorrinix.advert.R;
import by.dorrinix.ab.activity.adverts.AdvertsActivityPresenter;
import by.dorrinix.ab.activity.adverts.DispatchingConsumer;
import by.dorrinix.ab.activity.comments_list.CommentsListPresenter;
import by.dorrinix.ab.activity.create_review.first_step.CreateResultCallable;
import by.dorrinix.ab.activity.create_review.first_step.FirstStepCreatingReviewPresenter;
import by.dorrinix.ab.activity.create_review.first_step.FirstStepReviewCallback;
import by.dorrinix.ab.activity.create_review.first_step.ReviewCarStateEntity;
import by.dorrinix.ab.activity.create_review.first_step.ResultMapper;
import by.dorrinix.ab.activity.review_listing.ApiRequestSupplier;
import by.dorrinix.ab.activity.review_listing.ReviewListingPresenter;
import by.dorrinix.ab.activity.review_listing.ReviewListingView;
import by.dorrinix.ab.activity.review_listing.ReviewsResultMapper;
import by.dorrinix.ab.activity.review_listing.ReviewsStatsCombiner;
import by.dorrinix.ab.moxy.BaseMvpPresenter;
import by.dorrinix.ab.repository.model.Dictionary;
import by.dorrinix.ab.repository.model.Page;
import by.dorrinix.ab.repository.model.comments.Comment;
import by.dorrinix.ab.repository.model.comments.Comments;
import by.dorrinix.ab.repository.model.generation.Generation;
import by.dorrinix.ab.repository.model.generation.ModelDetails;
import by.dorrinix.core.network.Empty;
import by.dorrinix.core.network.Failure;
import by.dorrinix.core.network.Result;
import by.dorrinix.core.network.Success;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import app.errors.KeyedErrorException;
import app.errors.NotFoundException;
import app.errors.ReadFailureException;
import advert.AdvertsOptionCar;
import advert.AdvertsOptions;
import functional.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable;
import review.ReviewListingEntity;
import logging.Logs;
import app.review.mapping.ReviewFormMapper;
import views.BundleDumper;
import app.mvp.LifecycleEvent;
import app.options.ReviewsOptionsNew;
import order.OrderOption;
import app.review.entity.CarReviewsEntity;
import app.reviews.AdvertsFunctions;
import app.reviews.AdvertInfoLoader;
import io.reactivex.rxjava3.core.Observable;
import util.RxUtils;
import schedulers.IoSchedulers;
import app.scheduler.SchedulerProvider;
import kotlin.collections.CollectionsKt;

/**
 * One instance serves one presenter, and the constructor's kind must match the presenter's
 * concrete class, because handleResult casts presenter without a check and a mismatch throws
 * ClassCastException.
 */
public final class PresenterResultConsumer implements Consumer {
    /**
     * Its meaning depends on kind: the bookmark's new favourite state is its negation, the adverts
     * list passes it on to loadAdverts, the comments list clears stored data when it is true, and
     * review creation only reloads when it is true.
     */
    public final boolean refresh;
    public final BaseMvpPresenter presenter;
    /**
     * 0 is the advert, 1 the adverts list, 2 comments, 3 the first review-creation step, and every
     * other value selects the review listing.
     */
    public final int kind;

    public PresenterResultConsumer(BaseMvpPresenter presenter, boolean refresh, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public final void accept(Object it) {
        // Every kind casts the item to Result and delegates in the same way, so a non-Result item
        // throws ClassCastException whatever the kind.
        switch (kind) {
            case 0:
                handleResult((Result) it);
                return;
            case 1:
                handleResult((Result) it);
                return;
            case 2:
                handleResult((Result) it);
                return;
            case 3:
                handleResult((Result) it);
                return;
            default:
                handleResult((Result) it);
                return;
        }
    }

    // Dispatches the result to the presenter selected by kind.
    public final void handleResult(Result value) {
        // Used as the onError handler of the follow-up subscriptions below; their upstream errors
        // are first turned into items by ObservableOnErrorReturn, so ordinary failures arrive
        // through onNext instead.
        io.reactivex.rxjava3.functions.Consumer errorConsumer = Functions.ON_ERROR_MISSING;
        switch (kind) {
            case 0: {
                AdvertPresenter advertPresenter = (AdvertPresenter) presenter;

                if (value instanceof Empty) {
                    // Empty shows loading here; of the branches below, only the no-internet and
                    // generic failure branches hide it explicitly.
                    advertPresenter.getViewState().showLoading();
                } else if (value instanceof Failure) {
                    Logs.logger.e(((Failure) value).error, "Advert bookmark failed.");

                    Throwable throwable = ((Failure) value).error;
                    // KeyedErrorException and NotFoundException are handled like a success: the
                    // favourite state still flips to !refresh, e.g. refresh=true stores false,
                    // without any error message.
                    if (throwable instanceof KeyedErrorException || throwable instanceof NotFoundException) {
                        advertPresenter.updateFavouriteState(!refresh);
                    } else if (throwable instanceof ReadFailureException) {
                        AdvertView target = advertPresenter.getViewState();
                        target.hideLoading();
                        // The no-internet case passes a string resource, while the generic branch
                        // below passes null with a different last argument; both hide loading
                        // first.
                        BundleDumper.showMessage(target, R.string.message_error_no_internet_available, null, 0, 6);
                    } else {
                        AdvertView target = advertPresenter.getViewState();
                        target.hideLoading();
                        BundleDumper.showMessage(target, null, null, 0, 7);
                    }
                } else if (value instanceof Success) {
                    // Success stores the opposite of refresh, the same value the keyed and
                    // not-found failures produce.
                    advertPresenter.updateFavouriteState(!refresh);
                }
                break;
            }

            case 1: {
                AdvertsActivityPresenter activityPresenter = (AdvertsActivityPresenter) presenter;

                // Kind 1 ignores Empty; a failure is logged and shown as a load error, and nothing
                // else is loaded.
                if (value instanceof Failure) {
                    Logs.logger.e(((Failure) value).error, "Dictionaries fetching failed.");
                    activityPresenter.getViewState().showLoadError(((Failure) value).error);
                } else if (value instanceof Success) {
                    // The dictionaries are only a prerequisite here: the Success value is never
                    // read, and the adverts load receives the same refresh flag with false as
                    // second argument.
                    activityPresenter.loadAdverts(refresh, false);
                }
                break;
            }

            case 2: {
                CommentsListPresenter listPresenter = (CommentsListPresenter) presenter;

                if (value instanceof Empty) {
                    // The footer spinner appears only once comments are already stored; before the
                    // first page, Empty changes nothing here.
                    if (listPresenter.comments != null) {
                        listPresenter.getViewState().showFooter();
                    }
                } else if (value instanceof Failure) {
                    // On refresh the stored comments are dropped before choosing how to show the
                    // error, so a failed refresh always reaches the full-screen error instead of
                    // the footer error.
                    if (refresh) {
                        listPresenter.loadedCount = 0;
                        listPresenter.comments = null;
                    }
                    Throwable throwable = ((Failure) value).error;
                    Logs.logger.d(throwable);
                    if (listPresenter.comments == null) {
                        listPresenter.getViewState().hideFooter();
                        listPresenter.getViewState().showError(throwable);
                    } else {
                        listPresenter.getViewState().showFooterError(throwable);
                    }
                } else if (value instanceof Success) {
                    // Refresh resets the count and the stored comments so the received page
                    // becomes the whole list.
                    if (refresh) {
                        listPresenter.loadedCount = 0;
                        listPresenter.comments = null;
                    }
                    Comments data = (Comments) ((Success) value).value;
                    List<Comment> items = data.getComments();

                    // Top-level comments plus their replies
                    int commentsCount = items != null ? items.size() : 0;
                    // Replies count as loaded items too, e.g. 3 top-level comments with 2, 0 and 1
                    // replies give commentsCount 3 + 3 = 6.
                    if (items != null) {
                        for (Comment comment : items) {
                            List<Comment> comments = comment.getReplies();
                            commentsCount += comments != null ? comments.size() : 0;
                        }
                    }
                    // The page is stored only while loadedCount is below getTotal, or when the
                    // total is 0; with total 10 and loadedCount already 10 the page is discarded,
                    // though the view is still updated below.
                    if (listPresenter.loadedCount < data.getTotal() || data.getTotal() == 0) {
                        listPresenter.loadedCount += commentsCount;

                        if (refresh) {
                            listPresenter.comments = data;
                        } else {
                            Comments containerComments = listPresenter.comments;
                            Collection<Comment> containerItems = containerComments != null ? containerComments.getComments() : null;
                            // A missing earlier list counts as empty, so the merge starts from
                            // just the new items.
                            if (containerItems == null) {
                                containerItems = (Collection) kotlin.collections.EmptyList.INSTANCE;
                            }
                            // Earlier comments come first and the new page's follow; pins, ban,
                            // settings, total and page are all taken from the newest response.
                            ArrayList<Comment> mergedComments = new ArrayList<Comment>(containerItems);
                            mergedComments.addAll(items);
                            listPresenter.comments = data.copy(data.getPins(), data.getActiveBan(), data.getSettings(), mergedComments, data.getTotal(), data.getPage());
                        }
                    }
                    // Runs for every Success, including a page that was discarded by the total
                    // check above.
                    listPresenter.updateViewState(false, refresh, null);
                    listPresenter.getViewState().hideFooter();
                }
                break;
            }
            case 3: {
                FirstStepCreatingReviewPresenter creatingReviewPresenter = (FirstStepCreatingReviewPresenter) presenter;

                if (value instanceof Empty) {
                    // Kind 3 treats Empty as a reset of the view state, not as a loading
                    // indicator.
                    creatingReviewPresenter.getViewState().resetState();
                } else if (value instanceof Failure) {
                    // A failure sets restoring to true before the error is shown; Success does not
                    // change it in this branch.
                    creatingReviewPresenter.restoring = true;
                    creatingReviewPresenter.getViewState().showError(((Failure) value).error);
                } else if (value instanceof Success) {
                    ReviewCarStateEntity reviewState = creatingReviewPresenter.reviewState;
                    // On refresh with nothing entered yet, the state is loaded first
                    if (refresh
                            && (reviewState == null
                            || reviewState.getManufacturer() == null
                            && reviewState.getModel() == null
                            && reviewState.getYear() == null
                            && reviewState.getGeneration() == null
                            && reviewState.getSelectedBody() == null
                            && reviewState.getOdometerAmount() == null
                            && reviewState.getSelectedEngineType() == null
                            && reviewState.getHybrid() == null
                            && reviewState.getGas() == null
                            && reviewState.getEngineCapacity() == null
                            && reviewState.getPowerAmount() == null
                            && reviewState.getTorqueAmount() == null
                            && reviewState.getSelectedTransmission() == null
                            && reviewState.getSelectedDrive() == null)) {
                        // The reload starts from createUserFlow, flat-maps through
                        // AdvertsFunctions with kind 1, and maps to a result with
                        // SUCCESS_ADVERT_DETAILS; errors become a result via ERROR_ADVERT_DETAILS,
                        // and RESULT_3 is emitted before either.
                        AdvertInfoLoader modelRepository = creatingReviewPresenter.modelRepository;
                        Observable mapped = modelRepository.accountModel.createUserFlow()
                                .flatMap(new AdvertsFunctions(modelRepository, 1))
                                .map(ResultMapper.SUCCESS_ADVERT_DETAILS);
                        Observable observable = new ObservableOnErrorReturn(mapped, ResultMapper.ERROR_ADVERT_DETAILS)
                                .startWith(new ObservableFromCallable(CreateResultCallable.RESULT_3));

                        // applySchedulers receives the presenter's repository together with the
                        // stream, and items are then observed on IoSchedulers.scheduler().
                        Observable combined = RxUtils.applySchedulers(creatingReviewPresenter.repository, observable)
                                .observeOn(IoSchedulers.scheduler());
                        // FirstStepReviewCallback with kind 2 gets every item of the chain, and
                        // the subscription is tied to DESTROY so it does not outlive the
                        // presenter.
                        LambdaObserver observer = new LambdaObserver(new FirstStepReviewCallback(creatingReviewPresenter, 2), errorConsumer, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                        combined.subscribe(observer);
                        creatingReviewPresenter.disposeOn(observer, LifecycleEvent.DESTROY);
                    } else {
                        // Reached when refresh is false or any field of the state is already set;
                        // the view is redrawn from the existing state without a reload.
                        FirstStepCreatingReviewPresenter.updateView(creatingReviewPresenter);
                    }
                }
                break;
            }
            default: {
                ReviewListingPresenter listingPresenter = (ReviewListingPresenter) presenter;

                if (value instanceof Empty) {
                    // With no reviews loaded, Empty shows the full loading view only when not
                    // refreshing; once reviews exist, a footer spinner is shown instead.
                    if (listingPresenter.listing.reviews.isEmpty()) {
                        if (!refresh) {
                            listingPresenter.getViewState().showLoading();
                        }
                    } else {
                        listingPresenter.getViewState().showFooterLoading();
                    }
                } else if (value instanceof Failure) {
                    Throwable throwable = ((Failure) value).error;
                    Logs.logger.d(throwable);
                    // The error goes full screen only while no review is loaded; otherwise the
                    // list stays visible and the footer shows the error.
                    if (listingPresenter.listing.reviews.isEmpty()) {
                        listingPresenter.getViewState().showError(throwable);
                    } else {
                        listingPresenter.getViewState().showFooterError(throwable);
                    }
                } else if (value instanceof Success) {
                    CarReviewsEntity reviewsEntity = (CarReviewsEntity) ((Success) value).value;
                    List reviews = reviewsEntity.reviews;

                    // An empty page that is both first and last, with nothing loaded yet, means
                    // there are no reviews at all: the list stays empty, loading is hidden, the
                    // count shows 0, and page and total keep their old values.
                    if (reviews.isEmpty() && reviewsEntity.page.isLastPage() && listingPresenter.listing.reviews.isEmpty()
                            && reviewsEntity.page.isFirstPage()) {
                        listingPresenter.listing.reviews.clear();
                        listingPresenter.listing.reviews.addAll((Collection) kotlin.collections.EmptyList.INSTANCE);

                        listingPresenter.getViewState().hideLoading();
                        listingPresenter.getViewState().showReviewsCount(0);
                    } else {
                        // page and total always come from the latest response, and the received
                        // reviews are appended to the existing list.
                        listingPresenter.page = reviewsEntity.page;
                        listingPresenter.total = reviewsEntity.total;

                        boolean isFirstPage = reviewsEntity.page.isFirstPage();
                        listingPresenter.listing.reviews.addAll(reviews);

                        // Extra data is only loaded when options differ from the defaults
                        if (!listingPresenter.options.equals(new ReviewsOptionsNew(new OrderOption(null), new HashMap<>()))) {
                            ReviewsOptionsNew optionsNew = listingPresenter.options;
                            // The labelled block lets a started title request skip the fallback
                            // below; if any check fails, control falls through to the listing copy
                            // and showReviewList at the end of the block.
                            loadTitle:
                            {
                                if (optionsNew != null) {
                                    // A title request needs a first car filter that has models and
                                    // a non-empty generations list; toCarFilters is called again
                                    // for each of these checks.
                                    List<AdvertsOptionCar> filters = optionsNew.toCarFilters();
                                    if (filters != null && !filters.isEmpty()) {
                                        List<AdvertsOptionCar> toCarFilters = optionsNew.toCarFilters();
                                        AdvertsOptionCar advertsOptionCar;
                                        ModelDetails modelDetails;
                                        if (toCarFilters != null && (advertsOptionCar = (AdvertsOptionCar) CollectionsKt.first(toCarFilters)) != null) {
                                            modelDetails = advertsOptionCar.models;
                                        } else {
                                            modelDetails = null;
                                        }

                                        if (modelDetails != null) {
                                            List<AdvertsOptionCar> carFilters = optionsNew.toCarFilters();
                                            if (carFilters != null) {
                                                AdvertsOptionCar firstFilter = (AdvertsOptionCar) CollectionsKt.first(carFilters);
                                                if (firstFilter != null) {
                                                    List<Generation> generations = firstFilter.generations;
                                                    if (generations != null && !generations.isEmpty()) {
                                                        List<AdvertsOptionCar> filters1 = optionsNew.toCarFilters();
                                                        String title;

                                                        if (filters1 != null && !filters1.isEmpty()) {
                                                            AdvertsOptionCar titleCar = (AdvertsOptionCar) CollectionsKt.first(filters1);

                                                            // The title joins the manufacturer, model and
                                                            // generation names with single spaces and skips
                                                            // missing parts, e.g. a null manufacturer with model
                                                            // A and generation B gives "A B".
                                                            StringBuilder stringBuilder = new StringBuilder();
                                                            Dictionary manufacturer = titleCar.manufacturer;
                                                            String manufacturerName;
                                                            if (manufacturer != null) {
                                                                manufacturerName = manufacturer.getName();
                                                            } else {
                                                                manufacturerName = null;
                                                            }
                                                            if (manufacturerName != null) {
                                                                stringBuilder.append(manufacturerName);
                                                            }

                                                            ModelDetails model = titleCar.models;

                                                            String modelName;

                                                            if (model != null) {
                                                                modelName = model.getName();
                                                            } else {
                                                                modelName = null;
                                                            }
                                                            if (modelName != null) {
                                                                if (stringBuilder.length() > 0) {
                                                                    stringBuilder.append(' ');
                                                                }
                                                                stringBuilder.append(modelName);
                                                            }

                                                            String generationName;

                                                            List<Generation> firstGen = titleCar.generations;
                                                            if (!firstGen.isEmpty()) {
                                                                generationName = ((Generation) CollectionsKt.first(firstGen)).getName();
                                                            } else {
                                                                generationName = null;
                                                            }
                                                            // The title is left empty without a generation name
                                                            if (generationName != null) {
                                                                if (stringBuilder.length() > 0) {
                                                                    stringBuilder.append(' ');
                                                                }
                                                                stringBuilder.append(generationName);
                                                                title = stringBuilder.toString();
                                                            } else {
                                                                title = "";
                                                            }
                                                        } else {
                                                            title = "";
                                                        }

                                                        // The filter options become AdvertsOptions, and one
                                                        // page built from (1, 1, 20) is requested; results
                                                        // are mapped by reviewsResultMapper, errors by
                                                        // reviewsErrorMapper, and firstSupplier's value is
                                                        // emitted before either.
                                                        AdvertsOptions advertsOptions = ReviewFormMapper.fromOptionMap(optionsNew);
                                                        Page pageable = new Page(1, 1, 20, null);

                                                        Observable mappedModels = listingPresenter.advertInfoLoader.loadAdvertForPage(advertsOptions, pageable)
                                                                .map(ReviewsResultMapper.reviewsResultMapper);
                                                        Observable modelsObservable = new ObservableOnErrorReturn(mappedModels, ReviewsResultMapper.reviewsErrorMapper)
                                                                .startWith(new ObservableFromCallable(ApiRequestSupplier.firstSupplier))
                                                                .subscribeOn(SchedulerProvider.ioScheduler())
                                                                .observeOn(IoSchedulers.scheduler());

                                                        // DispatchingConsumer with kind 4 receives the built
                                                        // title along with each item, and is disposed on
                                                        // DESTROY like the others.
                                                        LambdaObserver titleObserver = new LambdaObserver(new DispatchingConsumer(listingPresenter, title, 4), errorConsumer, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                                                        modelsObservable.subscribe(titleObserver);
                                                        listingPresenter.disposeOn(titleObserver, LifecycleEvent.DESTROY);

                                                        // Leaving here skips the fallback copy and the
                                                        // immediate showReviewList below, so the list is
                                                        // shown by the stats step instead.
                                                        break loadTitle;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                // Reached only when no title request was started; the list is
                                // shown at once.
                                listingPresenter.listing = ReviewListingEntity.copy(listingPresenter.listing, null, null, null, false, true, 5);

                                ReviewListingView viewState = listingPresenter.getViewState();
                                viewState.showReviewList(listingPresenter.listing, false, false);
                            }

                            // Stats are requested whenever options differ from the defaults,
                            // whether or not a title request was started.
                            ReviewsOptionsNew statsOptions = listingPresenter.options;

                            listingPresenter.listing = ReviewListingEntity.copy(listingPresenter.listing, null, null, null, false, false, 27);

                            // It stays null when there are no options or no filter list, and both
                            // stats loaders then receive null.
                            AdvertsOptionCar advertsOptionCar = null;
                            if (statsOptions != null) {
                                List<AdvertsOptionCar> toCarFilters = statsOptions.toCarFilters();
                                if (toCarFilters != null) {
                                    advertsOptionCar = (AdvertsOptionCar) CollectionsKt.first(toCarFilters);
                                }
                            }

                            // zip pairs each rating-stats item with one review-stats item and
                            // merges them with ReviewsStatsCombiner, so it emits only as many
                            // items as the shorter source.
                            Observable pairObservable = Observable.zip(
                                    listingPresenter.profileSource.loadRatingStats(advertsOptionCar),
                                    listingPresenter.advertsSource.loadReviewStats(advertsOptionCar),
                                    ReviewsStatsCombiner.INSTANCE);

                            ReviewListingView viewState = listingPresenter.getViewState();
                            // The list is shown with the copy just made, before any stats arrive.
                            viewState.showReviewList(listingPresenter.listing, false, false);

                            Observable mappedStats = pairObservable.map(ReviewsResultMapper.tabResultMapper);
                            // thirdSupplier's value comes first, then the mapped stats, or on
                            // error tabErrorMapper's result; DispatchingConsumer with kind 5 also
                            // receives the chosen car filter.
                            Observable statsObservable = new ObservableOnErrorReturn(mappedStats, ReviewsResultMapper.tabErrorMapper)
                                    .startWith(new ObservableFromCallable(ApiRequestSupplier.thirdSupplier))
                                    .subscribeOn(SchedulerProvider.ioScheduler())
                                    .observeOn(IoSchedulers.scheduler());
                            LambdaObserver statsObserver = new LambdaObserver(new DispatchingConsumer(listingPresenter, advertsOptionCar, 5), errorConsumer, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                            statsObservable.subscribe(statsObserver);
                            listingPresenter.disposeOn(statsObserver, LifecycleEvent.DESTROY);
                        } else {
                            // Default options skip both follow-up requests and only copy the
                            // listing.
                            listingPresenter.listing = ReviewListingEntity.copy(listingPresenter.listing, null, null, null, false, false, 25);
                        }

                        if (isFirstPage) {
                            // A first page shows the whole list, with the last flag true until the
                            // KEY_REVIEW_RATING_TUTORIAL preference is stored as true; later pages
                            // hide the footer and show pagination instead.
                            listingPresenter.getViewState().showReviewList(listingPresenter.listing, true, !listingPresenter.preferencesStorage.preferences.getBoolean("KEY_REVIEW_RATING_TUTORIAL", false));
                        } else {
                            listingPresenter.getViewState().hideFooter();
                            listingPresenter.getViewState().showPagination(listingPresenter.listing);
                        }
                        // The count shown is the total from the response, not the number of
                        // reviews loaded so far.
                        listingPresenter.getViewState().showReviewsCount(listingPresenter.total);
                    }
                }
            }
        }
    }
}

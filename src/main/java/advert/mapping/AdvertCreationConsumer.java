/*
 * Routes values from the advert-creation streams to the presenter, choosing the handling by kind.
 * accept handles kinds 2 and 3 itself: a fetched photo list is saved, and a fetch error is shown.
 * Every other kind goes to handleResult. There, kind 0 takes fetched advert details, kind 1 takes
 * the finished advert state, and any remaining kind takes a details-and-equipment pair. Kind 0 and
 * the remaining kinds each start a second stream through the presenter's withLocation and add its
 * observer to the presenter's disposables. Kind 0 subscribes a new instance of this class with
 * kind 1, so its output ends up in the shared storage entry.
 */
package advert.mapping;

import by.dorrinix.advert.activity.AdvertCreationActivity;
import by.dorrinix.ab.activity.adverts.DispatchingConsumer;
import by.dorrinix.ab.contract.ModelContract;
import by.dorrinix.ab.storage.PhotoStorage;
import by.dorrinix.ab.storage.StorageEntry;
import by.dorrinix.core.network.Failure;
import by.dorrinix.core.network.Result;
import by.dorrinix.core.network.Success;

import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import advert.AdvertDetails;
import contracts.ContractActions;
import app.tempstore.MapHolder;
import functional.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import logging.Logger;
import logging.Logs;
import io.reactivex.rxjava3.core.Observable;
import util.RxUtils;
import schedulers.IoSchedulers;
import advert.seller.AdvertState;
import functions.ErrorConsumer;
import mode.CreateMode;
import common.ReviewsWithStats;

import kotlin.jvm.internal.Intrinsics;

public final class AdvertCreationConsumer implements Consumer {
    /**
     * Picks the branch in both accept and handleResult; fixed at construction, so one instance
     * handles one kind of value for its whole life.
     */
    public final int kind;
    /**
     * Presenter supplying the view, stores, data source, scheduler provider and disposables that
     * every branch reads.
     */
    public final AdvertCreationPresenter owner;

    public AdvertCreationConsumer(AdvertCreationPresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object p0) {
        // p0 is cast to the type this kind expects; a value of another type fails with
        // ClassCastException before any handling.
        int kind = this.kind;
        AdvertCreationPresenter owner = this.owner;
        // Kinds 0, 1 and any unlisted kind are Result handlers and share handleResult, which
        // switches on kind again.
        switch (kind) {
            default:
                handleResult((Result) p0);
                return;
            case 1:
                handleResult((Result) p0);
                return;
            case 2:
                {
                    List advertImages = (List) p0;
                    // The list goes to the photo store as received; checkNotNullParameter throws
                    // if the stream delivers null.
                    Intrinsics.checkNotNullParameter(advertImages, "it");
                    PhotoStorage photoStore = owner.photoStore;
                    CreateMode createMode = owner.createMode;
                    // createMode is not set by the presenter's constructor; if photos arrive
                    // before it is assigned, this throws instead of saving with no mode.
                    if (createMode == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("createMode");
                        throw null;
                    }
                    // Photos are saved before the view is told loading has finished.
                    photoStore.savePhotos(advertImages, false, createMode);
                    ModelContract view = owner.view;
                    if (view != null) {
                        ContractActions.onLoaded(view);
                    }
                    return;
                }
            case 3:
                {
                    Throwable t = (Throwable) p0;
                    Intrinsics.checkNotNullParameter(t, "it");
                    // Logged at error level first; with no view attached the failure is only
                    // logged.
                    Logs.logger.e(t, "Photos fetching failed.");
                    ModelContract view = owner.view;
                    if (view != null) {
                        ((AdvertCreationActivity) view).showError(t);
                    }
                    return;
                }
            case 0:
                handleResult((Result) p0);
                return;
        }
    }

    /**
     * Each branch first rejects a null result, then acts only on Success or Failure; any other
     * Result, such as the Empty that NetworkResultCallable places first in each stream, passes
     * with no action.
     */
    public final void handleResult(Result result) {
        // Upstream errors are already turned into Failure items by onErrorReturn, so
        // ON_ERROR_MISSING only handles what fails later, such as an exception thrown inside the
        // consumer.
        io.reactivex.rxjava3.functions.Consumer onError = Functions.ON_ERROR_MISSING;
        int kind = this.kind;
        AdvertCreationPresenter owner = this.owner;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(result, "it");
                if (result instanceof Success) {
                    AdvertDetails advertDetails = (AdvertDetails) ((Success) result).value;
                    String id = advertDetails.id;
                    // An empty id stops here: no location or dictionary data is fetched, and the
                    // view is told loading is done at once.
                    if (Intrinsics.areEqual(id, "")) {
                        ModelContract view = owner.view;
                        if (view != null) {
                            ContractActions.onLoaded(view);
                        }
                    } else {
                        // The dictionaries are combined with the details, then zipped in
                        // withLocation with country and region lookups; variant4 (kind 2) wraps
                        // each zipped value in a Success.
                        Observable mapped = owner.withLocation(advertDetails,
                                owner.dataSource.getDictionaries().flatMap(new AdvertMapper(advertDetails, 1)))
                                .map(AdvertMapper2.variant4);
                        AdvertMapper2 errorMapper = AdvertMapper2.variant5;
                        // variant5 (kind 3) turns an error anywhere upstream into one Failure
                        // item, after which the stream completes instead of failing.
                        Observable withErrors = new ObservableOnErrorReturn(mapped, errorMapper);
                        NetworkResultCallable loading = NetworkResultCallable.instance1;
                        // startWith makes a fresh Empty the first item, so the consumer gets a
                        // loading value before the network answer.
                        Observable withLoading = withErrors.startWith(new ObservableFromCallable(loading));
                        // applySchedulers sets threading from the presenter's scheduler provider;
                        // observeOn then moves delivery to IoSchedulers.scheduler().
                        Observable observed = RxUtils.applySchedulers(owner.locationProvider, withLoading)
                                .observeOn(IoSchedulers.scheduler());
                        // Items of this second stream return through a kind 1 consumer, which
                        // stores the advert state.
                        AdvertCreationConsumer consumer = new AdvertCreationConsumer(owner, 1);
                        io.reactivex.rxjava3.internal.observers.LambdaObserver observer = new io.reactivex.rxjava3.internal.observers.LambdaObserver(
                                consumer, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                        observed.subscribe(observer);
                        // Held in the presenter's disposables so the presenter can cancel it along
                        // with its other subscriptions.
                        owner.disposables.add(observer);
                    }
                } else if (result instanceof Failure) {
                    Logger logger = Logs.logger;
                    Failure failure = (Failure) result;
                    Object[] args = new Object[0];
                    Throwable t = failure.error;
                    // Logged at error level with an empty argument array; the view then shows the
                    // same throwable.
                    logger.e(t, "Advert details fetching failed.", args);
                    ModelContract view = owner.view;
                    if (view != null) {
                        ((AdvertCreationActivity) view).showError(t);
                    }
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(result, "it");
                // Failures of the second stream are logged only at debug level, then shown.
                if (result instanceof Failure) {
                    Logger logger = Logs.logger;
                    Throwable t = ((Failure) result).error;
                    logger.d(t);
                    ModelContract view = owner.view;
                    if (view != null) {
                        ((AdvertCreationActivity) view).showError(t);
                    }
                } else if (result instanceof Success) {
                    StorageEntry storage = owner.storage;
                    // The Success value is a pair whose first element is the advert state built by
                    // withSellerLocation; assigning storage.value makes it the current state for
                    // anyone reading that entry.
                    AdvertState advertState = (AdvertState) ((ReviewsWithStats) ((Success) result).value).getFirst();
                    Intrinsics.checkNotNullParameter(advertState, "advertState");
                    storage.value = advertState;
                    ModelContract view = owner.view;
                    if (view != null) {
                        ContractActions.onLoaded(view);
                    }
                }
                return;
            // Reached from accept for any kind outside 0 to 3, with a pair of advert details and a
            // map of chosen equipment.
            default:
                Intrinsics.checkNotNullParameter(result, "it");
                if (result instanceof Failure) {
                    Logger logger = Logs.logger;
                    Throwable t = ((Failure) result).error;
                    logger.d(t);
                    ModelContract view = owner.view;
                    if (view != null) {
                        ((AdvertCreationActivity) view).showError(t);
                    }
                } else if (result instanceof Success) {
                    MapHolder equipmentStore = owner.equipmentStore;
                    ReviewsWithStats reviewsWithStats = (ReviewsWithStats) ((Success) result).value;
                    Map equipments = (Map) reviewsWithStats.getSecond();
                    Intrinsics.checkNotNullParameter(equipments, "chosenEquipments");
                    HashMap map = equipmentStore.map;
                    // Clearing before putAll replaces the store's contents rather than merging.
                    // Example: old keys {a, b} and new keys {b, c} leave {b, c}.
                    map.clear();
                    map.putAll(equipments);
                    AdvertDetails details = (AdvertDetails) reviewsWithStats.getFirst();
                    // Same pipeline as kind 0, except that the advert mapper gets kind 0 and the
                    // wrappers are variant6 and variant7 (kinds 4 and 5).
                    Observable mapped = owner.withLocation(details,
                            owner.dataSource.getDictionaries().flatMap(new AdvertMapper(details, 0)))
                            .map(AdvertMapper2.variant6);
                    AdvertMapper2 errorMapper = AdvertMapper2.variant7;
                    Observable withErrors = new ObservableOnErrorReturn(mapped, errorMapper);
                    NetworkResultCallable loading = NetworkResultCallable.instance2;
                    Observable withLoading = withErrors.startWith(new ObservableFromCallable(loading));
                    Observable vehicleObservable = RxUtils.applySchedulers(owner.locationProvider, withLoading)
                            .observeOn(IoSchedulers.scheduler());
                    // Items go to a kind 10 DispatchingConsumer holding these details, not back to
                    // this class.
                    DispatchingConsumer fields = new DispatchingConsumer(owner, details, 10);
                    io.reactivex.rxjava3.internal.observers.LambdaObserver observer = new io.reactivex.rxjava3.internal.observers.LambdaObserver(
                            fields, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                    vehicleObservable.subscribe(observer);
                    owner.disposables.add(observer);
                }
                return;
        }
    }
}

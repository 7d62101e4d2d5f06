/*
 * Recounts adverts whenever the search options change and reports the count to a view. Each
 * onChanged call cancels the previous request and shows a progress state on the counter fragment.
 * It then requests adverts using the current filters, turns the response into a count and delivers
 * it, wrapped as a result, to a StreamStep that holds this loader. release ends the cycle: it
 * cancels work, unregisters from the options store and drops the view.
 */
package advert.mapping;

import android.view.View;

import app.reviews.StreamStep;

import by.dorrinix.advert.R;
import by.dorrinix.ab.contract.ContentContract;
import by.dorrinix.ab.repository.model.Adverts;
import by.dorrinix.ab.storage.ChangeListener;
import by.dorrinix.ab.storage.OptionsStore;
import by.dorrinix.abtest.util.ViewFinder;
import by.dorrinix.authentication.core.backend.ApiErrorMapper;

import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable;

import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import advert.AdvertsOptions;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.progress.StripedProgressDrawable;
import rx.RxErrorTransformer;

import adverts.AdvertsCounterFragment;
import io.reactivex.rxjava3.internal.functions.Functions;
import app.util.MiscUtils;
import io.reactivex.rxjava3.core.Observable;
import repository.AdvertsFunctions;
import app.adverts.data.AdvertsComponents;
import util.RxUtils;
import schedulers.IoSchedulers;
import app.scheduler.SchedulerProvider;
import functions.ErrorConsumer;

import kotlin.jvm.internal.Intrinsics;

public final class AdvertsLoader implements ChangeListener {
    /**
     * Assigned from outside and cast to AdvertsCounterFragment in onChanged, so any other
     * ContentContract fails there with ClassCastException.
     */
    public ContentContract view;
    public final AdvertsComponents repository;
    public final OptionsStore cacheStorage;
    public final SchedulerProvider authClient;
    public int lastRetry;
    public final CompositeDisposable disposables;

    public AdvertsLoader(AdvertsComponents repository, OptionsStore cacheStorage, SchedulerProvider authClient) {
        this.repository = repository;
        this.cacheStorage = cacheStorage;
        this.authClient = authClient;
        this.lastRetry = Integer.MIN_VALUE;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public final void onChanged() {
        CompositeDisposable disposables = this.disposables;
        // Clearing first disposes any request still running from an earlier change, so only the
        // newest filters produce a count.
        disposables.clear();
        ContentContract repositoryForUpdates = this.view;
        if (repositoryForUpdates != null) {
            AdvertsCounterFragment fragment = (AdvertsCounterFragment) repositoryForUpdates;
            StripedProgressDrawable drawable = new StripedProgressDrawable(fragment.requireContext());
            View view = fragment.progressView;
            Intrinsics.checkNotNullParameter(view, "view");
            view.setBackground(drawable);
            drawable.start();
            // The counter container is disabled and the progress child shown before any request
            // starts.
            fragment.counterContainer.setEnabled(false);
            new ViewFinder(null, fragment, null, R.id.animator_progress).showChild(R.id.view_progress_dynamic);
        }
        AdvertsOptions advertsOptions = this.cacheStorage.filters;
        AdvertsComponents components = this.repository;
        Intrinsics.checkNotNullParameter(advertsOptions, "advertsOptions");
        // The current filters become a sorted query map, since TreeMap orders its keys.
        TreeMap options = MiscUtils.toQueryMap(advertsOptions);
        Observable<Adverts> adverts = components.advertsApi.getAdverts(options, 1, 1);
        // No cache of the search result stands in the app: only the network result is counted.
        Observable cached = Observable.empty();
        Observable cachedAdverts = Observable.wrap(cached).map(new StreamStep(Adverts.class, 20));
        Objects.requireNonNull(adverts, "source2 is null");
        Observable concatenated = Observable.concat(cachedAdverts, adverts);
        ApiErrorMapper errorMapper = components.errorTransformer;
        // Error mapping runs both before and after toCount, so errors from the request and from
        // counting both go through the API error mapper. Each count is then held back 300 ms on
        // the IO scheduler and wrapped as a Success by kind 10.
        Observable advertsStream = RxErrorTransformer.transformObservable(
                RxErrorTransformer.transformObservable(concatenated, errorMapper).flatMap(AdvertsFunctions.toCount), errorMapper)
                .delay(300L, TimeUnit.MILLISECONDS, IoSchedulers.scheduler()).map(AdvertMapper2.variant12);
        AdvertMapper2 errorWrapper = AdvertMapper2.variant13;
        // Kind 11 turns any error into a Failure item. startWith puts a fresh Empty first, so the
        // StreamStep receives Empty and then Success or Failure items.
        Observable withErrors = new ObservableOnErrorReturn(advertsStream, errorWrapper);
        NetworkResultCallable loading = NetworkResultCallable.instance5;
        Observable withLoading = withErrors.startWith(new ObservableFromCallable(loading));
        Observable work = RxUtils.applySchedulers(this.authClient, withLoading).observeOn(IoSchedulers.scheduler());
        // StreamStep kind 17 receives every item along with this loader.
        StreamStep result = new StreamStep(this, 17);
        io.reactivex.rxjava3.functions.Consumer onError = Functions.ON_ERROR_MISSING;
        io.reactivex.rxjava3.internal.observers.LambdaObserver observer = new io.reactivex.rxjava3.internal.observers.LambdaObserver(result,
                onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        work.subscribe(observer);
        // Kept in disposables so the next onChanged or release can cancel it.
        disposables.add(observer);
    }

    /**
     * Call this when the loader is finished: after removeListener the options store no longer
     * calls onChanged, and with the view null any later onChanged skips the progress display.
     */
    public final void release() {
        this.disposables.clear();
        this.cacheStorage.removeListener(this);
        this.view = null;
    }
}

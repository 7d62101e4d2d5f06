package advert.mapping;

import android.view.View;

import androidx.compose.animation.core.h1_2;

import by.dorrinix.advert.R;
import by.dorrinix.ab.contract.AdvertsReviewsRepository;
import by.dorrinix.ab.repository.model.Adverts;
import by.dorrinix.ab.storage.ChangeListener;
import by.dorrinix.ab.storage.OptionsStore;
import by.dorrinix.abtest.util.ViewFinder;
import by.dorrinix.authentication.core.backend.ApiErrorMapper;

import io.reactivex.rxjava3.internal.operators.observable.d0_2;
import io.reactivex.rxjava3.internal.operators.observable.m0_2;
import io.reactivex.rxjava3.internal.operators.observable.z_2;

import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import advert.AdvertsOptions;
import disposables.DisposableBag;
import app.progress.StripedProgressDrawable;
import errors.ErrorMapping;
import adverts.AdvertsCounterFragment;
import functions.ErrorConsumer;
import handlers.RxFunctions;
import app.util.MiscUtils;
import reactive.RxObservable;
import repository.AdvertsFunctions;
import repository.AdvertsRepository;
import rx.RxUtils;
import schedulers.IoSchedulers;
import app.scheduler.SchedulerProvider;

/**
 * Reloads the adverts count whenever the stored options change. The view may be null, and the UI
 * is only touched while it is set.
 */
public final class AdvertsLoader implements ChangeListener {
    public AdvertsReviewsRepository view;
    public final AdvertsRepository repository;
    public final OptionsStore cacheStorage;
    public final SchedulerProvider authClient;
    public int lastRetry;
    public final DisposableBag disposables;

    public AdvertsLoader(AdvertsRepository repository, OptionsStore cacheStorage, SchedulerProvider authClient) {
        this.repository = repository;
        this.cacheStorage = cacheStorage;
        this.authClient = authClient;
        this.lastRetry = Integer.MIN_VALUE;
        this.disposables = new DisposableBag(0);
    }

    @Override
    public final void onChanged() {
        DisposableBag disposables = this.disposables;
        // Clearing first cancels any reload still running. With rapid changes, only the latest
        // request delivers a result.
        disposables.clear();
        AdvertsReviewsRepository repositoryForUpdates = this.view;
        // The progress animation and the disabled counter are shown only when a view is attached.
        if (repositoryForUpdates != null) {
            AdvertsCounterFragment fragment = (AdvertsCounterFragment) repositoryForUpdates;
            StripedProgressDrawable drawable = new StripedProgressDrawable(fragment.obtainContext());
            View view = fragment.progressView;
            com.google.common.base.e_2.l(view, "view");
            view.setBackground(drawable);
            drawable.start();
            fragment.counterContainer.setEnabled(false);
            new ViewFinder(null, fragment, null, R.id.animator_progress).showChild(R.id.view_progress_dynamic);
        }
        AdvertsOptions advertsOptions = this.cacheStorage.advertsOptions;
        AdvertsRepository components = this.repository;
        com.google.common.base.e_2.l(advertsOptions, "advertsOptions");
        TreeMap options = MiscUtils.toQueryMap(advertsOptions);
        RxObservable<Adverts> adverts = components.api.getAdverts(options, 1, 1);
        RxObservable cached = components.cacheSource.load();
        m0_2 cachedAdverts = new d0_2(cached).map(new h1_2(Adverts.class, 20));
        Objects.requireNonNull(adverts, "source2 is null");
        // The cached source comes before the network source in concat order.
        RxObservable concatenated = RxObservable.concat(cachedAdverts, adverts);
        ApiErrorMapper errorMapper = components.errorMapper;
        // Errors are mapped both before and after the toCount step, so failures from either stage
        // pass through errorMapper.
        m0_2 advertsStream = ErrorMapping.mapErrors(
                ErrorMapping.mapErrors(concatenated, errorMapper).flatMap(AdvertsFunctions.toCount), errorMapper)
                .delay(300L, TimeUnit.MILLISECONDS, IoSchedulers.get()).map(AdvertMapper2.variant12);
        // variant13 (kind 11) turns errors into Integer failure results.
        AdvertMapper2 errorWrapper = AdvertMapper2.variant13;
        RxObservable withErrors = new m0_2(advertsStream, errorWrapper, 3);
        // instance5 supplies an Empty that comes before any count result.
        NetworkResultCallable loading = NetworkResultCallable.instance5;
        RxObservable withLoading = withErrors.startWith(new z_2(loading));
        RxObservable work = RxUtils.applySchedulers(this.authClient, withLoading).observeOn(IoSchedulers.get());
        h1_2 result = new h1_2(this, 17);
        ErrorConsumer onError = RxFunctions.defaultErrorHandler;
        io.reactivex.rxjava3.internal.observers.i_2 observer = new io.reactivex.rxjava3.internal.observers.i_2(result,
                onError);
        work.subscribe(observer);
        // Keeping the observer in disposables lets the next onChanged or release cancel it.
        disposables.add(observer);
    }

    /**
     * Cancels pending work, stops listening for option changes and drops the view. Calling it
     * twice does the same clearing again.
     */
    public final void release() {
        this.disposables.clear();
        this.cacheStorage.removeListener(this);
        this.view = null;
    }
}

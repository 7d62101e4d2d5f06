/*
 * Loads dictionary data and pushes it to a subscriber each time load runs, either on demand or
 * when the options store reports a change through onChanged. The stream first emits one value from
 * NetworkResultCallable.instance10. It then emits the dictionaries from the cache or the
 * repository, mapped by DICTIONARY_SELECTOR, and DICTIONARY_MAPPER turns an upstream error into an
 * item. Subscriptions live in one CompositeDisposable, so release must be called to stop delivery
 * when the presenter is no longer needed.
 */
package advert.mapping;

import app.reviews.StreamStep;

import app.adverts.data.DictionariesRepository;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import schedulers.IoSchedulers;
import util.RxUtils;
import app.scheduler.SchedulerProvider;

import by.dorrinix.ab.contract.RouteContract;
import by.dorrinix.ab.storage.ChangeListener;
import by.dorrinix.ab.storage.OptionsStore;

import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable;

import java.util.Map;
import functions.ErrorConsumer;

public final class OptionsListPresenter implements ChangeListener {
    /**
     * Cleared, not disposed, in both load and release, so the bag stays usable and load can run
     * again after release.
     */
    public final CompositeDisposable disposables;
    public Map cache;
    public RouteContract contract;
    public final DictionariesRepository source;
    public final OptionsStore storage;
    public final SchedulerProvider scheduler;

    public OptionsListPresenter(OptionsStore optionsStore, DictionariesRepository dictionariesRepository, SchedulerProvider schedulerProvider) {
        this.storage = optionsStore;
        this.source = dictionariesRepository;
        this.scheduler = schedulerProvider;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public final void onChanged() {
        load();
    }

    public final void release() {
        this.disposables.clear();
        this.contract = null;
    }

    public final void load() {
        CompositeDisposable disposableBag = this.disposables;
        // Drops the previous subscription first, so two loads never deliver into StreamStep at the
        // same time.
        disposableBag.clear();
        Map map = this.cache;
        // Cached dictionaries are used when present, otherwise they are requested from the source
        Observable selected = (map != null ? Observable.just(map) : this.source.getDictionaries())
                .map(DictionaryFunctions.DICTIONARY_SELECTOR);
        Observable mapped = new ObservableOnErrorReturn(selected, DictionaryFunctions.DICTIONARY_MAPPER);
        Observable withFallback = mapped.startWith(new ObservableFromCallable(NetworkResultCallable.instance10));
        Observable observable = RxUtils.applySchedulers(this.scheduler, withFallback).observeOn(IoSchedulers.scheduler());
        StreamStep onNext = new StreamStep(this, 18);
        // Any error that still reaches the observer goes to RxJavaPlugins' global error handler
        // rather than to a local callback.
        io.reactivex.rxjava3.functions.Consumer onError = Functions.ON_ERROR_MISSING;
        LambdaObserver observer = new LambdaObserver(onNext, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        observable.subscribe(observer);
        // Added after subscribe, so a later clear in load or release disposes this observer too.
        disposableBag.add(observer);
    }
}

/*
 * Lets the user pick a car color and hands it back to the calling activity as a result.
 * onCreateView caches the list, the ViewAnimator and the retry button. onActivityCreated then
 * configures them and calls loadColorOptions, which streams the color dictionary from the
 * presenter's repository to a DispatchingConsumer. The DictionaryView callbacks switch the
 * animator between progress, content and error. showDictionaries installs a DictionaryColorAdapter
 * that gets this fragment as its SelectionListener, and onSelectionChanged returns the chosen
 * color under "advert_car_color" and finishes the activity.
 */
package by.dorrinix.ab.fragment;

import io.reactivex.rxjava3.core.Observable;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.timing.InjectedFragment;

import by.dorrinix.advert.R;
import by.dorrinix.ab.activity.adverts.DispatchingConsumer;
import by.dorrinix.ab.contract.DictionaryView;
import by.dorrinix.ab.epoxy_holders.advert.AdvertClickDispatcher;
import by.dorrinix.ab.presenter.AdvertCreationCarColorPresenter;
import by.dorrinix.ab.repository.model.Dictionary;
import by.dorrinix.abtest.util.ViewFinder;

import io.reactivex.rxjava3.internal.functions.Functions;

import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable;

import java.util.List;

import advert.mapping.AdvertMapper2;
import advert.mapping.NetworkResultCallable;

import moxy.presenter.InjectPresenter;

import app.mvp.LifecycleEvent;

import app.advert.options.DictionaryColorAdapter;
import app.advert.options.SelectionListener;

import errors.ErrorHandler;

import util.RxUtils;

import schedulers.IoSchedulers;

public final class AdvertCreationCarColorFragment extends InjectedFragment implements DictionaryView, SelectionListener {
    public static final int DEFAULT_POSITION;

    /**
     * Filled by Moxy through the generated binder. loadColorOptions uses it for the repository,
     * analytics, view state and disposal.
     */
    @InjectPresenter
    AdvertCreationCarColorPresenter presenter;

    /**
     * Assigned in onCreateView. Every later callback dereferences these, so they must not be used
     * before the view exists.
     */
    public RecyclerView recyclerView;
    public ViewAnimator animator;
    public View retryButton;

    static {
        DEFAULT_POSITION = 0;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setItemAnimator(null);

        animator.setInAnimation(null);
        animator.setOutAnimation(null);

        loadColorOptions();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_option, container, false);

        recyclerView = view.findViewById(R.id.recycler);
        animator = view.findViewById(R.id.animator);
        retryButton = view.findViewById(R.id.retry_btn);

        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        retryButton.setOnClickListener(new AdvertClickDispatcher(this, 9));
    }

    @Override
    public final void onSelectionChanged() {
        final Intent data = new Intent();
        // Assumes showDictionaries has already set a DictionaryColorAdapter. selectedPosition
        // indexes that adapter's dictionaries list.
        final DictionaryColorAdapter adapter = (DictionaryColorAdapter) recyclerView.getAdapter();
        final int selected = adapter.selectedPosition;
        // a negative position means no color is selected
        data.putExtra("advert_car_color", selected < 0 ? null : (Dictionary) adapter.dictionaries.get(selected));
        final Activity activity = requireActivity();
        // RESULT_OK is set even when the extra is null. A back press instead leaves Android's
        // default RESULT_CANCELED.
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    public final void loadColorOptions() {
        final AdvertCreationCarColorPresenter presenter = this.presenter;
        // The color chosen earlier, or null when that argument is absent. It is handed to the
        // DispatchingConsumer.
        final Dictionary color = (Dictionary) requireArguments().getParcelable("advert_car_color");
        presenter.getViewState().showProgress();

        // A missing "color" key yields null, which RxJava's map turns into a NullPointerException
        // error for the next step.
        final Observable colors = presenter.getColorRepository().getDictionaries().map(dictionaries -> ((java.util.Map) dictionaries).get("color")).map(AdvertMapper2.variant16);
        // Any upstream error is turned into the single item produced by AdvertMapper2.variant17,
        // after which the stream completes. Failures therefore arrive as an item rather than
        // through onError.
        final Observable mapped = new ObservableOnErrorReturn(colors, AdvertMapper2.variant17);
        // If the mapped stream fails, onErrorResumeWith continues with the ObservableFromCallable source instead of
        // propagating the error.
        final Observable withFallback = mapped.startWith(new ObservableFromCallable(NetworkResultCallable.instance0));
        // withFallback emits the NetworkResultCallable value first and only then the mapped items.
        // The chain is then wrapped by RxUtils.applySchedulers and subscribed on the IO scheduler.
        final Observable combine = RxUtils.applySchedulers(presenter.getAnalytics(), withFallback).subscribeOn(IoSchedulers.io());
        // Errors that still get through go to Functions.ON_ERROR_MISSING.
        final LambdaObserver observer = new LambdaObserver(new DispatchingConsumer(presenter, color, 11), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        combine.subscribe(observer);
        // Hands the observer to the presenter for disposal on LifecycleEvent.DETACH.
        presenter.disposeOn(observer, LifecycleEvent.DETACH);
    }

    @Override
    public final void showProgress() {
        new ViewFinder(null, this, null, R.id.animator).showChild(R.id.progress);
    }

    @Override
    public final void showContent() {
        new ViewFinder(null, this, null, R.id.animator).showChild(R.id.content);
    }

    @Override
    public final void showDictionaries(List cars, Dictionary selection) {
        // A new adapter replaces the old one on every call, with selection as the preselected
        // color and this fragment as the SelectionListener.
        recyclerView.setAdapter(new DictionaryColorAdapter(requireContext(), this, cars, selection));
    }

    @Override
    public final void showError(Throwable e) {
        new ViewFinder(null, this, null, R.id.animator).showChild(R.id.container_error);
        ErrorHandler.handle(requireActivity(), e);
    }
}

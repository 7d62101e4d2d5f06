/*
 * Loads the values of one advert option, shows them, and writes the chosen values back into the
 * shared filter store. onCreate reads the option from the arguments into the OptionsInteractor,
 * and onActivityCreated configures the list and calls loadOptions. loadOptions zips dictionaries
 * with counters and delivers results to an OptionsResultConsumer on the main thread.
 * applySelection reads the selected positions back from whichever adapter the list holds, builds
 * and stores a filter and, for the multi-list adapter, requests counters for the new filter. Every
 * subscription is added to the interactor's disposables, which are cleared together with the view
 * reference in onDestroyView and onDestroy.
 */
package adverts;

import io.reactivex.rxjava3.core.Observable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import advert.AdvertsOptions;

import app.timing.InjectedFragment;

import by.dorrinix.advert.R;
import by.dorrinix.ab.contract.ResultContract;
import by.dorrinix.ab.contract.TitledItem;
import by.dorrinix.ab.epoxy_holders.advert.AdvertClickDispatcher;
import by.dorrinix.ab.repository.model.AdvertsOption;
import by.dorrinix.ab.repository.model.AdvertsOptionsCounters;
import by.dorrinix.ab.repository.model.Dictionary;
import by.dorrinix.ab.storage.OptionsStore;

import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;

import app.advert.options.AdvertOptionsAdapter;
import app.advert.options.ColorChoiceAdapter;
import app.advert.options.ColorChoiceListener;
import app.advert.options.MultipleChoiceListener;

import advert.mapping.OptionsResultConsumer;
import advert.mapping.NetworkResultCallable;
import presentation.OptionsFunctions;
import advert.mapping.OptionsInteractor;

import util.RxUtils;


/**
 * Screen for a single value-list option, read from the "adverts_option" argument; the chosen
 * values go into OptionsStore in applySelection.
 */
public final class OptionValuesFragment extends InjectedFragment implements ResultContract, TitledItem, ColorChoiceListener, MultipleChoiceListener {

    public static final int DEFAULT_VALUE = 0;

    public OptionsInteractor presenter;
    public RecyclerView recyclerView;
    public View retryButton;
    /**
     * True from onCreateView until onDestroy; applySelection does nothing while it is false.
     */
    public boolean viewCreated;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.view = this;
        recyclerView.setHasFixedSize(true);
        requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setItemAnimator(null);

        loadOptions();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must hold a parcelable AdvertsOption under "adverts_option", because
        // requireArguments throws when no arguments were set; getTitle reads the same key again.
        presenter.option = (AdvertsOption) requireArguments().getParcelable("adverts_option");
        presenter.view = this;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_option, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        retryButton = view.findViewById(R.id.retry_btn);
        viewCreated = true;
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clears the subscriptions that loadOptions and applySelection added, before the view
        // reference is dropped.
        presenter.disposables.clear();
        presenter.view = null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        presenter.disposables.clear();
        presenter.view = null;
        viewCreated = false;
    }

    public final void applySelection() {
        if (viewCreated) {
            // The adapter's type picks the branch; any other adapter, including null before one is
            // set, leaves the filters unchanged because instanceof is false for null.
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter instanceof ColorChoiceAdapter) {
                ColorChoiceAdapter colorAdapter = (ColorChoiceAdapter) recyclerView.getAdapter();
                ArrayList ids = new ArrayList<>();
                // selectedPositions holds indexes into dictionaries, and each index is turned into
                // that entry's id. For example, positions {0, 2} give the ids of entries 0 and 2,
                // in HashSet iteration order, which is not fixed.
                for (Integer position : (HashSet<Integer>) colorAdapter.selectedPositions) {
                    ids.add(((Dictionary) colorAdapter.dictionaries.get(position.intValue())).getId());
                }
                // The color adapter has only one list, so null is passed where the multi-list
                // branch passes its second id list.
                AdvertsOptions filters = presenter.buildFilter(ids, null);
                presenter.storage.setFilters(filters, false);
            } else if (adapter instanceof AdvertOptionsAdapter) {
                AdvertOptionsAdapter optionsAdapter = (AdvertOptionsAdapter) recyclerView.getAdapter();
                ArrayList ids = new ArrayList<>();
                for (Number position : (HashSet<Number>) optionsAdapter.selectedPositions) {
                    ids.add(((Dictionary) optionsAdapter.dictionaries.get(position.intValue())).getId());
                }
                ArrayList otherIds = new ArrayList<>();
                // otherSelectedPositions index into otherDictionaries, a second list in the same
                // adapter; both id lists go into the single filter built below.
                for (Number position : (HashSet<Number>) optionsAdapter.otherSelectedPositions) {
                    otherIds.add(((Dictionary) optionsAdapter.otherDictionaries.get(position.intValue())).getId());
                }
                OptionsInteractor interactor = presenter;
                AdvertsOptions filters = interactor.buildFilter(ids, otherIds);
                OptionsStore storage = interactor.storage;
                storage.setFilters(filters, false);
                // Counts are requested for storage.filters as read back after the write, not for
                // the local filters object.
                AdvertsOptions currentFilters = storage.filters;
                Observable counters = interactor.countsRepository.getCounts(currentFilters).map(OptionsFunctions.COUNTERS_MAPPER);
                // If the counts request fails, COUNTERS_RESULT_MAPPER turns the error into a
                // result value, so the stream does not end with that error.
                io.reactivex.rxjava3.core.Observable mapped = new ObservableOnErrorReturn(counters, OptionsFunctions.COUNTERS_RESULT_MAPPER);
                // startWith emits the value of NetworkResultCallable.instance3 before any counts
                // result, so the consumer always receives that item first.
                io.reactivex.rxjava3.core.Observable recovered = mapped.startWith(new ObservableFromCallable(NetworkResultCallable.instance3));
                // observeOn makes the consumer run on the Android main thread, whatever schedulers
                // applySchedulers set up.
                io.reactivex.rxjava3.core.Observable scheduled = RxUtils.applySchedulers(interactor.schedulers, recovered).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
                io.reactivex.rxjava3.functions.Consumer onError = io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING;
                // The same consumer class is built with 1 here and with 0 in loadOptions.
                LambdaObserver observer = new LambdaObserver(new OptionsResultConsumer(interactor, 1), onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                scheduled.subscribe(observer);
                // Each call adds a new subscription, and all of them stay in disposables until the
                // lifecycle methods clear it.
                interactor.disposables.add(observer);
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        presenter.view = this;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // retryButton was bound in onCreateView, which runs before onViewCreated, so it is set by
        // the time the listener is attached.
        retryButton.setOnClickListener(new AdvertClickDispatcher(this, 10));
    }

    @Override
    public final String getTitle() {
        // Reads the argument directly rather than presenter.option, so the title depends only on
        // the arguments. Options without a case here, such as CAR, PRICE or LOCATION, get a null
        // title.
        switch ((AdvertsOption) requireArguments().getParcelable("adverts_option")) {
            case BODIES:
                return getString(R.string.label_adverts_option_bodies);
            case COLORS:
                return getString(R.string.label_adverts_option_colors);
            case DRIVES:
                return getString(R.string.label_adverts_option_drives);
            case ENGINE_TYPES:
                return getString(R.string.label_adverts_option_fuels);
            case EQUIPMENTS:
                return getString(R.string.subtitle_options);
            case SELLERS:
                return getString(R.string.label_adverts_option_sellers);
            case STATES:
                return getString(R.string.label_adverts_option_states);
            case TRANSMISSIONS:
                return getString(R.string.label_adverts_option_transmissions);
            default:
                return null;
        }
    }

    /**
     * Each source is the interactor's cached value when it is non-null and a repository call
     * otherwise, so once both are cached, a reload issues no repository request.
     */
    public final void loadOptions() {
        OptionsInteractor interactor = presenter;
        Map cachedDictionaries = interactor.options;
        io.reactivex.rxjava3.core.Observable dictionaries = cachedDictionaries != null
                ? io.reactivex.rxjava3.core.Observable.just(cachedDictionaries)
                : interactor.dictionariesRepository.getDictionaries();
        AdvertsOptionsCounters cachedCounters = interactor.counters;
        io.reactivex.rxjava3.core.Observable counters;
        if (cachedCounters != null) {
            counters = io.reactivex.rxjava3.core.Observable.just(cachedCounters);
        } else {
            // Counts are requested for whatever filters the store holds at the moment of the call.
            AdvertsOptions filters = interactor.storage.filters;
            counters = interactor.countsRepository.getCounts(filters);
        }
        // zip pairs the first dictionaries item with the first counters item, and so on; it emits
        // nothing until both sources have produced an item.
        Observable combined = io.reactivex.rxjava3.core.Observable.zip(dictionaries, counters, OptionsFunctions.DICTIONARIES_COUNTERS_ZIPPER)
                .map(OptionsFunctions.OPTIONS_MAPPER);
        // Errors from either source or from the mappers become a result value through
        // OPTIONS_RESULT_MAPPER instead of ending the stream with an error.
        io.reactivex.rxjava3.core.Observable mapped = new ObservableOnErrorReturn(combined, OptionsFunctions.OPTIONS_RESULT_MAPPER);
        // The value of NetworkResultCallable.instance4 reaches the consumer before the zipped
        // result.
        io.reactivex.rxjava3.core.Observable recovered = mapped.startWith(new ObservableFromCallable(NetworkResultCallable.instance4));
        io.reactivex.rxjava3.core.Observable scheduled = RxUtils.applySchedulers(interactor.schedulers, recovered).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
        io.reactivex.rxjava3.functions.Consumer onError = io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING;
        // The consumer is tagged 0 here, and the applySelection counts path uses 1.
        LambdaObserver observer = new LambdaObserver(new OptionsResultConsumer(interactor, 0), onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        scheduled.subscribe(observer);
        interactor.disposables.add(observer);
    }
}

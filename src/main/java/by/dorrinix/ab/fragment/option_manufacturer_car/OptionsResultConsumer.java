/*
 * Reacts to Result values for the manufacturer option screen, with one instance per kind bound to
 * a presenter. Kind 0 takes the combined load. Empty shows loading, and Failure is logged and
 * shown. Success stores both counter sets, sorts the dictionaries, refills the presenter's list
 * and shows the options with manufacturer counters. Any other kind takes a List result and shows
 * or hides the footer.
 */
package by.dorrinix.ab.fragment.option_manufacturer_car;

import by.dorrinix.chat.feature.messaging.NameOrStatusComparator;

import by.dorrinix.ab.repository.model.AdvertsOptionsCarCounters;
import by.dorrinix.ab.repository.model.AdvertsOptionsCounters;
import by.dorrinix.core.network.Empty;
import by.dorrinix.core.network.Failure;
import by.dorrinix.core.network.Result;
import by.dorrinix.core.network.Success;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import advert.AdvertsOptionCar;
import timber.log.Timber;

public final class OptionsResultConsumer implements io.reactivex.rxjava3.functions.Consumer {

    public final int kind;
    public final AdvertsOptionCarManufacturerPresenter presenter;

    public OptionsResultConsumer(AdvertsOptionCarManufacturerPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) {
        // Both branches are the same; the kind matters only inside handleResult.
        switch (kind) {
            case 0: handleResult((Result) o); return;
            default: handleResult((Result) o); return;
        }
    }

    public final void handleResult(Result reviewsWithStatsResult) {
        switch (kind) {
            case 0: handleResultFirst(reviewsWithStatsResult); break;
            default: handleResultSecond(reviewsWithStatsResult); break;
        }
    }

    private void handleResultFirst(Result result) {
        if (result instanceof Empty) {
            presenter.getViewState().showLoading();
        }
        else if (result instanceof Failure) {
            Throwable error = ((Failure) result).error;
            Timber.Tree logger = Timber.Forest;
            logger.e(error);
            presenter.getViewState().showError(error);
        }
        else if (result instanceof Success) {
            // The value has the shape built by CountersCombiner: (dictionaries, (counters,
            // counters without ranges)).
            kotlin.Pair reviews = (kotlin.Pair) ((Success) result).value;
            // The counters are stored first because getCounters and getCountersWithoutRanges are
            // read back below to build the maps.
            presenter.setCounters((AdvertsOptionsCounters) ((kotlin.Pair) reviews.getSecond()).getFirst());
            presenter.setCountersWithoutRanges((AdvertsOptionsCounters) ((kotlin.Pair) reviews.getSecond()).getSecond());
            List list = (List) reviews.getFirst();
            List sorted;
            // A null list becomes an empty list, so showOptions still receives a non-null list.
            if (list == null) {
                sorted = EmptyList.INSTANCE;
            } else {
                // Sorting a copy leaves the list inside the result unchanged.
                ArrayList copy = new ArrayList<>((Collection) list);
                CollectionsKt.sortWith(copy, new NameOrStatusComparator(3));
                sorted = copy;
            }
            // The presenter's list is cleared and refilled in place, so anything holding that same
            // ArrayList sees the new contents.
            ArrayList dictionaries = presenter.getSelectedOptions();
            dictionaries.clear();
            dictionaries.addAll((Collection) sorted);
            ManufacturerOptionView viewState = presenter.getViewState();
            AdvertsOptionsCounters counters = presenter.getCounters();
            AdvertsOptionsCarCounters carCounters;
            Map availableOptions;
            // Null counters or a null car part give a null map. Otherwise the manufacturer map is
            // passed as it is.
            if (counters != null && (carCounters = counters.getCar()) != null) {
                availableOptions = carCounters.getManufacturer();
            } else {
                availableOptions = null;
            }
            AdvertsOptionsCounters countersPure = presenter.getCountersWithoutRanges();
            AdvertsOptionsCarCounters carCountersPure;
            Map availableOptionsPure;
            if (countersPure != null && (carCountersPure = countersPure.getCar()) != null) {
                availableOptionsPure = carCountersPure.getManufacturer();
            } else {
                availableOptionsPure = null;
            }
            AdvertsOptionCar selected = presenter.getSelectedManufacturer();
            // Passes the manufacturer of the presenter's selection, or null when nothing is
            // selected.
            viewState.showOptions(sorted, availableOptions, availableOptionsPure, selected != null ? selected.manufacturer : null);
        }
    }

    private void handleResultSecond(Result result) {
        // Empty and Failure are ignored here; only a Success changes the footer.
        if (result instanceof Success) {
            Object data = ((Success) result).value;
            List list = (List) data;
            if (list.isEmpty()) {
                presenter.getViewState().hideFooter();
            }
            else {
                // Example: with 4 options selected and a list of 4, allItemsSelected is true. With
                // a list of 5, it is false.
                boolean allItemsSelected = (presenter.getSelectedOptions().size() == list.size());
                presenter.getViewState().showFooter((List) data, allItemsSelected);
            }
        }
    }
}

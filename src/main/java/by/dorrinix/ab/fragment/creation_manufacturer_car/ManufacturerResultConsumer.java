/*
 * Turns network results into calls on the presenter's view state. Kind 0 handles the combined
 * dictionaries-and-counters result, and any other kind handles a plain list for the footer. Kind 0
 * rebuilds the presenter's manufacturer list in place. The other kind compares a list's size with
 * that shared list, so its allLoaded flag is only meaningful after kind 0 has filled it.
 */
package by.dorrinix.ab.fragment.creation_manufacturer_car;

import by.dorrinix.chat.feature.messaging.NameOrStatusComparator;

import by.dorrinix.ab.repository.model.AdvertsOptionsCarCounters;
import by.dorrinix.ab.repository.model.AdvertsOptionsCounters;
import by.dorrinix.core.network.Empty;
import by.dorrinix.core.network.Failure;
import by.dorrinix.core.network.Result;
import by.dorrinix.core.network.Success;

import common.ReviewsWithStats;

import functional.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import logging.Logs;

public final class ManufacturerResultConsumer implements Consumer {

    public final int kind;
    /**
     * Shared with every consumer made for the same presenter; both kinds read its view state, and
     * kind 0 also rewrites its manufacturer list.
     */
    public final AdvertCreationCarManufacturerPresenter presenter;

    public ManufacturerResultConsumer(AdvertCreationCarManufacturerPresenter advertCreationCarManufacturerPresenter, int kind) {
        this.kind = kind;
        this.presenter = advertCreationCarManufacturerPresenter;
    }

    @Override
    public final void accept(Object obj) {
        // Both branches cast to Result, so any other object throws ClassCastException; the kind is
        // only read again inside handleResult.
        switch (this.kind) {
            case 0:
                handleResult((Result) obj);
                return;
            default:
                handleResult((Result) obj);
                return;
        }
    }

    public final void handleResult(Result result) {
        int i2 = this.kind;
        AdvertCreationCarManufacturerPresenter advertCreationCarManufacturerPresenter = this.presenter;
        switch (i2) {
            case 0:
                Intrinsics.checkNotNullParameter(result, "it");
                // Empty is handled as the loading state, so the view shows progress until a
                // Success or Failure arrives.
                if (result instanceof Empty) {
                    advertCreationCarManufacturerPresenter.getViewState().showLoading();
                } else if (result instanceof Failure) {
                    Failure failure = (Failure) result;
                    advertCreationCarManufacturerPresenter.getClass();
                    Throwable error = failure.error;
                    // The error is logged at debug level before the view gets it, so failures
                    // leave a trace even when no view is attached.
                    Logs.logger.d(error);
                    advertCreationCarManufacturerPresenter.getViewState().showError(error);
                } else if (result instanceof Success) {
                    ReviewsWithStats data = (ReviewsWithStats) ((Success) result).value;
                    // The combiner builds the pair with the dictionaries map first and the
                    // AdvertsOptionsCounters second, which is the order read here.
                    Map dictionaries = (Map) data.getFirst();
                    AdvertsOptionsCarCounters car = ((AdvertsOptionsCounters) data.getSecond()).getCar();
                    Map manufacturer;
                    // A missing car block or a missing manufacturer map both fall back to an empty
                    // map, so the view always gets non-null counters.
                    if (car == null || (manufacturer = car.getManufacturer()) == null) {
                        manufacturer = MapsKt.emptyMap();
                    }
                    List manufacturerList = advertCreationCarManufacturerPresenter.getManufacturerList();
                    // The presenter's list is cleared and refilled rather than replaced, so every
                    // holder of that list object sees the new contents.
                    manufacturerList.clear();
                    List list = (List) dictionaries.get("manufacturer");
                    Object sortedList;
                    // Without a "manufacturer" key the list is left empty, and the view is still
                    // called with zero manufacturers.
                    if (list == null) {
                        sortedList = CollectionsKt.emptyList();
                    } else {
                        // Sorting a copy leaves the list inside the dictionaries map in its
                        // received order; only the presenter's list is sorted.
                        ArrayList copy = new ArrayList<>((Collection) list);
                        CollectionsKt.sortWith(copy, new NameOrStatusComparator(3));
                        sortedList = copy;
                    }
                    manufacturerList.addAll((Collection) sortedList);
                    advertCreationCarManufacturerPresenter.getViewState().showManufacturers(manufacturerList, manufacturer, advertCreationCarManufacturerPresenter.getSelectedManufacturer());
                }
                return;
            // Only Success is handled here; Empty and Failure results are ignored without any view
            // call.
            default:
                Intrinsics.checkNotNullParameter(result, "it");
                if (result instanceof Success) {
                    Object data2 = ((Success) result).value;
                    // An empty list shows the empty footer and returns before the size comparison.
                    if (((List) data2).isEmpty()) {
                        advertCreationCarManufacturerPresenter.getViewState().showEmpty();
                        return;
                    }
                    // allLoaded is true only when the sizes match exactly. Example: with 40
                    // manufacturers already held, a list of 40 gives true and a list of 12 gives
                    // false.
                    boolean allLoaded = advertCreationCarManufacturerPresenter.getManufacturerList().size() == ((List) data2).size();
                    ManufacturerView viewState2 = advertCreationCarManufacturerPresenter.getViewState();
                    // Kotlin-style non-null assertion; data was already cast and used above, so by
                    // this point it cannot be null.
                    Intrinsics.checkNotNullExpressionValue(data2, "<get-data>(...)");
                    viewState2.showFooter((List) data2, allLoaded);
                    return;
                }
                return;
        }
    }
}

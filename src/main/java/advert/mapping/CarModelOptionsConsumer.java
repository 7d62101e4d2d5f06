/*
 * Feeds the result of loading a manufacturer and its advert counters into
 * AdvertsOptionCarModelPresenter and its ModelDetailsView. Only variant 0 does any work: it shows
 * progress for Empty, logs and shows the error for Failure, and on Success refills the presenter's
 * list, stores the counters and hands the list, per-model counts and model details to showState.
 * Any other variant accepts the result and does nothing with it.
 */
package advert.mapping;

import by.dorrinix.ab.contract.ModelDetailsView;
import by.dorrinix.ab.presenter.AdvertsOptionCarModelPresenter;
import by.dorrinix.ab.repository.model.AdvertsOptionsCarCounters;
import by.dorrinix.ab.repository.model.AdvertsOptionsCounters;
import by.dorrinix.ab.repository.model.Manufacturer;
import by.dorrinix.core.network.Empty;
import by.dorrinix.core.network.Failure;
import by.dorrinix.core.network.Result;
import by.dorrinix.core.network.Success;

import functional.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;

import logging.Logger;
import logging.Logs;

import common.ReviewsWithStats;

public final class CarModelOptionsConsumer implements Consumer {
    public final int variant;
    public final AdvertsOptionCarModelPresenter consumed;

    public CarModelOptionsConsumer(AdvertsOptionCarModelPresenter consumed, int variant) {
        this.variant = variant;
        this.consumed = consumed;
    }

    /**
     * Both cases do the same cast and delegation; the variant is checked again inside handle. A
     * non-Result argument fails with ClassCastException.
     */
    @Override
    public final void accept(Object obj) {
        switch (variant) {
            case 0:
                handle((Result) obj);
                return;
            default:
                handle((Result) obj);
                return;
        }
    }

    public final void handle(Result result) {
        switch (variant) {
            case 0:
                // Manufacturer models together with their counters
                if (result instanceof Empty) {
                    this.consumed.getViewState().showProgress();
                } else if (result instanceof Failure) {
                    // The error is logged first and then passed to the view's showError.
                    Throwable error = ((Failure) result).error;
                    Logger logger = Logs.logger;
                    logger.logError(error);
                    this.consumed.getViewState().showError(error);
                } else if (result instanceof Success) {
                    // The success value is read as a pair: getFirst gives the Manufacturer and
                    // getSecond the counters. A value of any other type throws ClassCastException
                    // here.
                    ReviewsWithStats reviewsWithStats = (ReviewsWithStats) ((Success) result).value;
                    // The presenter's own list is emptied and refilled in place rather than
                    // replaced, so any holder of that list sees the manufacturer's models. A null
                    // models list leaves it empty.
                    ArrayList selectedOptions = this.consumed.getSelectedOptions();
                    selectedOptions.clear();
                    List models = ((Manufacturer) reviewsWithStats.getFirst()).models;
                    selectedOptions.addAll(models != null ? (Collection) models : EmptyList.INSTANCE);
                    // Counters are stored on the presenter and then read back, so showState works
                    // from the same object the presenter keeps.
                    this.consumed.setCounters((AdvertsOptionsCounters) reviewsWithStats.getSecond());
                    ModelDetailsView viewState = this.consumed.getViewState();
                    AdvertsOptionsCounters advertsOptionsCounters = this.consumed.getCounters();
                    AdvertsOptionsCarCounters carCounters;
                    Map modelCounts;
                    // Per-model counts come from counters, then car, then model. A null at any
                    // level becomes an empty map, so showState never receives null counts.
                    if (advertsOptionsCounters != null && (carCounters = advertsOptionsCounters.getCar()) != null) {
                        modelCounts = carCounters.getModel();
                    } else {
                        modelCounts = null;
                    }
                    viewState.showState(selectedOptions, modelCounts == null ? MapsKt.emptyMap() : modelCounts,
                            this.consumed.getModelDetails());
                }
                return;
            default:
                /* Left out: another version's model search results, on view members (showEmpty, showResults) the view does not have; the presenter filters its loaded models itself.
                if (result instanceof Success) {
                    Object data = ((Success) result).value;
                    if (((List) data).isEmpty()) {
                        this.consumed.getViewState().showEmpty();
                    } else {
                        ModelDetailsView viewState = this.consumed.getViewState();
                        viewState.showResults((List) data);
                    }
                }
                */
                return;
        }
    }
}

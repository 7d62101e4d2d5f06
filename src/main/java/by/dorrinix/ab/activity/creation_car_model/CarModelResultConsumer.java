/*
 * Routes wrapped responses to the car model presenter's view. Kind 0 handles the counters
 * response: it shows the empty state, logs and shows an error, or refreshes the presenter's models
 * from the selected manufacturer and shows model details with per-model counters. Any other kind
 * handles the models list and shows either an empty footer or the list. accept only casts its
 * argument and delegates to handleResult, so both entry points behave the same.
 */
package by.dorrinix.ab.activity.creation_car_model;

import by.dorrinix.ab.repository.model.AdvertsOptionsCarCounters;
import by.dorrinix.ab.repository.model.AdvertsOptionsCounters;
import by.dorrinix.ab.repository.model.Manufacturer;
import by.dorrinix.core.network.Empty;
import by.dorrinix.core.network.Failure;
import by.dorrinix.core.network.Result;
import by.dorrinix.core.network.Success;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import functional.Consumer;
import kotlin.collections.MapsKt;
import logging.Logger;
import logging.Logs;
import cache.ResourceProvider;

public final class CarModelResultConsumer implements Consumer {

    /**
     * 0 selects the counters path; every other value selects the list path.
     */
    public final int kind;

    public final AdvertCreationCarModelPresenter presenter;

    public CarModelResultConsumer(AdvertCreationCarModelPresenter advertCreationCarModelPresenter, int kind) {
        this.kind = kind;
        presenter = advertCreationCarModelPresenter;
    }

    @Override
    public final void accept(Object result) {
        switch (kind) {
            case 0: {
                this.handleResult((Result) result);
                return;
            }
            default: {
                this.handleResult((Result) result);
                return;
            }
        }
    }

    // kind 0 handles the counters response, any other kind handles the models list
    public final void handleResult(Result result) {
        int kind = this.kind;
        AdvertCreationCarModelPresenter presenter = this.presenter;
        switch (kind) {
            case 0: {
                // A null result throws NullPointerException here, before any view call.
                Intrinsics.checkNotNullParameter(result, "it");
                if (result instanceof Empty) {
                    presenter.getViewState().showEmptyState();
                } else if (result instanceof Failure) {
                    // The same Throwable is logged through Logs.logger and then passed to the
                    // view.
                    Throwable t = ((Failure) result).error;
                    Logger logger = Logs.logger;
                    logger.error(t);
                    presenter.getViewState().showError(t);
                } else if (result instanceof Success) {
                    AdvertsOptionsCounters response = (AdvertsOptionsCounters) ((Success) result).value;
                    AdvertsOptionsCarCounters carCounters;
                    Map counters;
                    // If any link in response.car.model is missing, the counters fall back to
                    // MapsKt.emptyMap(), so the details are still shown.
                    if (response == null || (carCounters = response.getCar()) == null || (counters = carCounters.getModel()) == null) {
                        counters = MapsKt.emptyMap();
                    }

                    // Manufacturer and model come from this holder, not from the response, so
                    // details reflect the current selection.
                    ResourceProvider selectionHolder = presenter.getSelectionHolder();
                    Manufacturer manufacturer = selectionHolder.manufacturer;
                    if (manufacturer != null) {
                        List models = manufacturer.models;
                        if (models != null) {
                            ArrayList presenterModels = presenter.getModels();
                            // Clearing before addAll replaces the presenter's list rather than
                            // appending to it; with no manufacturer or a null models list, the old
                            // list is kept unchanged.
                            presenterModels.clear();
                            presenterModels.addAll((Collection) models);
                        }
                    }

                    // counters may be an empty map here when the response had no model counters.
                    presenter.getViewState().showModelDetails(selectionHolder.manufacturer, selectionHolder.model, counters);
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(result, "it");
                // On this path only Success reaches the view; Empty and Failure end with no call.
                if (result instanceof Success) {
                    Object result1 = ((Success) result).value;
                    // The value is cast to List, so a non-list value throws ClassCastException. An
                    // empty list shows the footer instead of an empty list.
                    if (((List) result1).isEmpty()) {
                        presenter.getViewState().showEmptyFooter();
                    } else {
                        CarModelView view = presenter.getViewState();
                        Intrinsics.checkNotNullExpressionValue(result1, "<get-data>(...)");
                        view.showModels((List) result1);
                    }
                }
                return;
            }
        }
    }
}

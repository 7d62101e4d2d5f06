/*
 * Applies load results for the option screen to an OptionsInteractor and its OptionValuesFragment.
 * Variant 0 handles a full load: it shows progress while the result is empty, stores the option
 * map and counters from a Pair on success, and shows an error on failure. Any other variant
 * handles a counters-only refresh, and on failure only logs. On each success the whole adapter is
 * rebuilt through the interactor's helpers, which read the fields just written.
 */
package advert.mapping;

import android.util.Pair;

import by.dorrinix.advert.R;
import by.dorrinix.ab.contract.ResultContract;
import by.dorrinix.ab.repository.model.AdvertsOptionsCounters;
import by.dorrinix.abtest.util.ViewFinder;
import by.dorrinix.core.network.Empty;
import by.dorrinix.core.network.Failure;
import by.dorrinix.core.network.Result;
import by.dorrinix.core.network.Success;

import functional.Consumer;

import app.advert.options.AdvertOptionsAdapter;
import app.advert.options.ColorChoiceAdapter;

import adverts.OptionValuesFragment;

import errors.ErrorDisplay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logging.Logger;
import logging.Logs;

public final class OptionsResultConsumer implements Consumer {
    public final int variant;
    public final OptionsInteractor consumed;

    public OptionsResultConsumer(OptionsInteractor consumed, int variant) {
        this.variant = variant;
        this.consumed = consumed;
    }

    /**
     * Both branches do the same cast and call, so the variant matters only inside handle. A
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
                // Option values together with their counters
                if (result instanceof Empty) {
                    // Every view access is guarded by a null check because no view may be attached
                    // when a result arrives. The cast requires the contract to be implemented by
                    // OptionValuesFragment.
                    ResultContract resultContract = this.consumed.view;
                    if (resultContract != null) {
                        OptionValuesFragment optionValuesFragment = (OptionValuesFragment) resultContract;
                        new ViewFinder(null, optionValuesFragment, null, R.id.animator).showChild(R.id.progress);
                    }
                } else if (result instanceof Success) {
                    // The success value must be a Pair whose first element is the option map and
                    // whose second is the counters. Both are stored before any helper runs,
                    // because the helpers read them from the interactor.
                    Pair pair = (Pair) ((Success) result).value;
                    this.consumed.options = (Map) pair.first;
                    this.consumed.counters = (AdvertsOptionsCounters) pair.second;
                    // Mode 3 (engine types) gets AdvertOptionsAdapter with the extra gas and
                    // hybrid rows and their counts; every other mode goes to the else branch.
                    if (OptionsInteractor.layoutMode(this.consumed) == 3) {
                        ResultContract resultContract2 = this.consumed.view;
                        if (resultContract2 != null) {
                            List filterValues = OptionsInteractor.optionFilterValues(this.consumed);
                            Map counts = OptionsInteractor.optionCounts(this.consumed);
                            ArrayList fuelTypes = OptionsInteractor.fuelTypeDictionaries(this.consumed);
                            HashMap fuelCounts = OptionsInteractor.fuelCounters(this.consumed);
                            List values = OptionsInteractor.optionValues(this.consumed);
                            OptionValuesFragment optionValuesFragment = (OptionValuesFragment) resultContract2;
                            optionValuesFragment.recyclerView.setAdapter(new AdvertOptionsAdapter(
                                    optionValuesFragment.requireContext(), optionValuesFragment, filterValues, counts,
                                    fuelTypes, fuelCounts, values));
                            // The content child is shown only after the new adapter is set.
                            new ViewFinder(null, optionValuesFragment, null, R.id.animator).showChild(R.id.content);
                        }
                    } else {
                        ResultContract resultContract2 = this.consumed.view;
                        if (resultContract2 != null) {
                            List filterValues = OptionsInteractor.optionFilterValues(this.consumed);
                            Map counts = OptionsInteractor.optionCounts(this.consumed);
                            List values = OptionsInteractor.optionValues(this.consumed);
                            int layoutMode = OptionsInteractor.layoutMode(this.consumed);
                            OptionValuesFragment optionValuesFragment2 = (OptionValuesFragment) resultContract2;
                            // ColorChoiceAdapter receives 1 for colours and 2 otherwise. It takes
                            // counts before filterValues, the reverse of AdvertOptionsAdapter's
                            // argument order.
                            optionValuesFragment2.recyclerView.setAdapter(new ColorChoiceAdapter(
                                    optionValuesFragment2.requireContext(), optionValuesFragment2,
                                    layoutMode == 1 ? 1 : 2, counts, filterValues, values));
                            new ViewFinder(null, optionValuesFragment2, null, R.id.animator).showChild(R.id.content);
                        }
                    }
                } else if (result instanceof Failure) {
                    Logger logger = Logs.logger;
                    Throwable error = ((Failure) result).error;
                    // The error is logged before the view is checked, so it is recorded even when
                    // no view is attached.
                    logger.logErrorMessage(error, "Options fetching failed.", new Object[0]);
                    ResultContract resultContract3 = this.consumed.view;
                    if (resultContract3 != null) {
                        OptionValuesFragment optionValuesFragment3 = (OptionValuesFragment) resultContract3;
                        new ViewFinder(null, optionValuesFragment3, null, R.id.animator).showChild(R.id.error);
                        ErrorDisplay.showError(optionValuesFragment3, error);
                    }
                }
                return;
            default:
                // Refreshed counters only
                if (result instanceof Success) {
                    // Only counters are replaced here; options keeps whatever a variant-0 result
                    // stored. If none was stored, optionFilterValues passes null to the adapter.
                    this.consumed.counters = (AdvertsOptionsCounters) ((Success) result).value;
                    if (OptionsInteractor.layoutMode(this.consumed) == 3) {
                        ResultContract resultContract2 = this.consumed.view;
                        if (resultContract2 != null) {
                            List filterValues = OptionsInteractor.optionFilterValues(this.consumed);
                            Map counts = OptionsInteractor.optionCounts(this.consumed);
                            ArrayList fuelTypes = OptionsInteractor.fuelTypeDictionaries(this.consumed);
                            HashMap fuelCounts = OptionsInteractor.fuelCounters(this.consumed);
                            List values = OptionsInteractor.optionValues(this.consumed);
                            OptionValuesFragment optionValuesFragment = (OptionValuesFragment) resultContract2;
                            optionValuesFragment.recyclerView.setAdapter(new AdvertOptionsAdapter(
                                    optionValuesFragment.requireContext(), optionValuesFragment, filterValues, counts,
                                    fuelTypes, fuelCounts, values));
                            new ViewFinder(null, optionValuesFragment, null, R.id.animator).showChild(R.id.content);
                        }
                    } else {
                        ResultContract resultContract2 = this.consumed.view;
                        if (resultContract2 != null) {
                            List filterValues = OptionsInteractor.optionFilterValues(this.consumed);
                            Map counts = OptionsInteractor.optionCounts(this.consumed);
                            List values = OptionsInteractor.optionValues(this.consumed);
                            int layoutMode = OptionsInteractor.layoutMode(this.consumed);
                            OptionValuesFragment optionValuesFragment2 = (OptionValuesFragment) resultContract2;
                            optionValuesFragment2.recyclerView.setAdapter(new ColorChoiceAdapter(
                                    optionValuesFragment2.requireContext(), optionValuesFragment2,
                                    layoutMode == 1 ? 1 : 2, counts, filterValues, values));
                            new ViewFinder(null, optionValuesFragment2, null, R.id.animator).showChild(R.id.content);
                        }
                    }
                } else if (result instanceof Failure) {
                    Logger logger = Logs.logger;
                    Throwable error = ((Failure) result).error;
                    logger.logErrorMessage(error, "Options fetching failed.", new Object[0]);
                }
                return;
        }
    }
}

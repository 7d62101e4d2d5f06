/*
 * Takes the combined result of the manufacturer loads and turns it into one call to
 * presenter.showNavigationLink with a dictionary, model details and a generation list. The
 * dictionary comes from the manufacturers map and the details from the Manufacturer. The list
 * holds the model's generations, kept only if the deeplink names them. Positions not loaded for
 * the mode are passed as null. Any Result that is not a Success is ignored, so no link is shown
 * for it.
 */
package by.dorrinix.ab.router;

import by.dorrinix.ab.repository.model.AdvertOptionCarDeeplink;
import by.dorrinix.ab.repository.model.Dictionary;
import by.dorrinix.ab.repository.model.Manufacturer;
import by.dorrinix.ab.repository.model.generation.Generation;
import by.dorrinix.ab.repository.model.generation.ModelDetails;
import by.dorrinix.core.network.Result;
import by.dorrinix.core.network.Success;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns a manufacturer/model load result into a navigation link. The payload's shape depends on
 * mode: a Map for 0, a kotlin.Pair for 1, and a kotlin.Triple otherwise. Each must match what
 * ResultTupleFactory built.
 */
public final class ModelResultCallback implements io.reactivex.rxjava3.functions.Consumer {

    public final int mode;
    public final NavigationRouterPresenter presenter;
    /**
     * Supplies the ids that the presenter lookups and the generation filter match against.
     */
    public final AdvertOptionCarDeeplink deeplink;

    public ModelResultCallback(NavigationRouterPresenter presenter, AdvertOptionCarDeeplink deeplink, int mode) {
        this.mode = mode;
        this.presenter = presenter;
        this.deeplink = deeplink;
    }

    @Override
    public final void accept(Object value) {
        // All cases are identical; the payload shape is decided in applyModelResult.
        switch (mode) {
            case 0:
                applyModelResult((Result) value);
                return;
            case 1:
                applyModelResult((Result) value);
                return;
            default:
                applyModelResult((Result) value);
                return;
        }
    }

    // Mode 0: manufacturers only, 1: manufacturers with manufacturer, other: with model and its generations
    public final void applyModelResult(Result it) {
        // Left null unless the model carries a generations list, so the third argument can be
        // null, empty or filled.
        ArrayList filtered = null;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(it, "it");
                if (it instanceof Success) {
                    Object data = ((Success) it).value;
                    // Throws if a Success carries a null value.
                    Intrinsics.checkNotNullExpressionValue(data, "<get-data>(...)");
                    presenter.showNavigationLink(
                        NavigationRouterPresenter.findDictionary(presenter, (Map) data, deeplink), null, null);
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(it, "it");
                if (it instanceof Success) {
                    // The manufacturers map comes first and the manufacturer second, as
                    // ResultTupleFactory packs them. A payload of any other shape fails here with
                    // ClassCastException.
                    kotlin.Pair pair = (kotlin.Pair) ((Success) it).value;
                    presenter.showNavigationLink(
                        NavigationRouterPresenter.findDictionary(presenter, (Map) pair.getFirst(), deeplink),
                        NavigationRouterPresenter.findModelDetails(presenter, (Manufacturer) pair.getSecond(), deeplink),
                        null);
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                if (it instanceof Success) {
                    kotlin.Triple triple = (kotlin.Triple) ((Success) it).value;
                    Dictionary dictionary = NavigationRouterPresenter.findDictionary(presenter, (Map) triple.getFirst(), deeplink);
                    ModelDetails details = NavigationRouterPresenter.findModelDetails(presenter, (Manufacturer) triple.getSecond(), deeplink);
                    // Filters the generations of the triple's own ModelDetails, not those of the
                    // details returned by findModelDetails.
                    List generations = ((ModelDetails) triple.getThird()).generations;
                    if (generations != null) {
                        Iterable generationIterable = (Iterable) generations;
                        filtered = new ArrayList<>();
                        // Keep only the generations whose id is listed in the deeplink
                        for (Object element : generationIterable) {
                            Generation generation = (Generation) element;
                            List deeplinkGenerations = deeplink.getGenerations();
                            // With no generations in the deeplink nothing is added, so an empty
                            // list is sent rather than null.
                            if (deeplinkGenerations != null) {
                                Iterable idIterable = (Iterable) deeplinkGenerations;
                                // Rebuilt for each generation. Every deeplink id is cut to its int
                                // and written in decimal, so 12 becomes "12" and 7.9 becomes "7".
                                // The result is then matched with equals against the generation
                                // id.
                                ArrayList ids = new ArrayList<>(collections.CollectionUtils.sizeOrDefault(idIterable));
                                for (Number number : (Iterable<Number>) idIterable) {
                                    ids.add(String.valueOf(number.intValue()));
                                }
                                if (ids.contains(generation.getId())) {
                                    filtered.add(element);
                                }
                            }
                        }
                    }
                    // Called with dictionary and details even when filtered is null or empty.
                    presenter.showNavigationLink(dictionary, details, filtered);
                }
                return;
        }
    }
}

/*
 * Holds the state of one option-picking screen: the chosen AdvertsOption, the option lists and
 * counters loaded for it, and the attached view. From that state it derives what the screen lists
 * and the filter the screen produces. The static helpers take the interactor as an argument and
 * read these fields; OptionsResultConsumer writes options and counters from load results and then
 * calls the helpers to build the list adapter. optionValues, optionFilterValues, optionCounts and
 * buildFilter each throw UnsupportedOptionException when option is null or has no case in them.
 */
package advert.mapping;

import by.dorrinix.ab.contract.ResultContract;
import by.dorrinix.ab.repository.model.AdvertsOption;
import by.dorrinix.ab.repository.model.AdvertsOptionsCounters;
import by.dorrinix.ab.repository.model.Dictionary;
import by.dorrinix.ab.storage.OptionsStore;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import app.advert.error.UnsupportedOptionException;

import advert.AdvertsOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adverts.data.AdvertsOptionsCountsRepository;
import app.adverts.data.DictionariesRepository;

import app.scheduler.SchedulerProvider;

public final class OptionsInteractor {
    /**
     * Selects which option the screen edits. Every switch below keys on it, and layoutMode
     * compares it against COLORS and ENGINE_TYPES.
     */
    public AdvertsOption option;
    /**
     * Holds option lists keyed by strings such as "state" or "engine_type". It is null until a
     * load result is stored, and while it is null optionFilterValues returns null.
     */
    public Map options;
    /**
     * Holds per-value advert counts and is null until loaded. Every reader here treats null as no
     * counts: the map getters return null, and gas and hybrid read as 0.
     */
    public AdvertsOptionsCounters counters;
    /**
     * The screen, which the result consumer casts to OptionValuesFragment. It is null when no
     * screen is attached, and the consumer skips all view work in that case.
     */
    public ResultContract view;
    public final AdvertsOptionsCountsRepository countsRepository;
    public final OptionsStore storage;
    public final DictionariesRepository dictionariesRepository;
    public final SchedulerProvider schedulers;
    public final CompositeDisposable disposables;

    public OptionsInteractor(AdvertsOptionsCountsRepository countsRepository, OptionsStore storage,
            DictionariesRepository dictionariesRepository, SchedulerProvider schedulers) {
        this.countsRepository = countsRepository;
        this.storage = storage;
        this.dictionariesRepository = dictionariesRepository;
        this.schedulers = schedulers;
        this.disposables = new CompositeDisposable();
    }

    /**
     * Returns a new list on each call holding two fixed entries. Their ids, hybrid and gas, match
     * the keys that fuelCounters fills.
     */
    public static final ArrayList<Dictionary> fuelTypeDictionaries(OptionsInteractor interactor) {
        ArrayList<Dictionary> arrayList = new ArrayList<>();
        arrayList.add(new Dictionary("hybrid", "Гибрид", null));
        arrayList.add(new Dictionary("gas", "Газобаллонное оборудование", null));
        return arrayList;
    }

    /**
     * Always puts both keys: a missing counters object or a null count becomes 0. For example,
     * counters with hybrid 12 and gas null give {hybrid=12, gas=0}.
     */
    public static final HashMap<String, Integer> fuelCounters(OptionsInteractor interactor) {
        HashMap<String, Integer> hashMap = new HashMap<>();
        AdvertsOptionsCounters advertsOptionsCounters = interactor.counters;
        Integer hybrid = advertsOptionsCounters != null ? advertsOptionsCounters.getHybrid() : null;
        hashMap.put("hybrid", hybrid != null ? hybrid : 0);
        advertsOptionsCounters = interactor.counters;
        Integer gas = advertsOptionsCounters != null ? advertsOptionsCounters.getGas() : null;
        hashMap.put("gas", gas != null ? gas : 0);
        return hashMap;
    }

    /**
     * Returns the values currently chosen in the stored filters for the option; the adapters
     * receive these as their last argument. EQUIPMENTS, and any other option without a case,
     * throws here.
     */
    public static final List optionValues(OptionsInteractor interactor) {
        AdvertsOptions activeFilters = interactor.storage.filters;
        // Switching on a null enum would throw NullPointerException. This check reports null
        // through the same UnsupportedOptionException used for an unhandled option.
        if (interactor.option == null) {
            throw new UnsupportedOptionException(interactor.option);
        }
        switch (interactor.option) {
            case STATES:
                return activeFilters.states;
            case DRIVES:
                return activeFilters.drives;
            case TRANSMISSIONS:
                return activeFilters.transmissions;
            case BODIES:
                return activeFilters.bodies;
            case COLORS:
                return activeFilters.colors;
            case ENGINE_TYPES:
                // Gas and hybrid are separate flags in the filter but are shown as engine types
                ArrayList arrayList = new ArrayList();
                // For example, engineType [diesel] with gas true and hybrid null gives [diesel,
                // gas]. A null engineType still yields a list, so this case never returns null.
                List engineType = activeFilters.engineType;
                if (engineType != null) {
                    arrayList.addAll(engineType);
                }
                if (Boolean.TRUE.equals(activeFilters.gas)) {
                    arrayList.add("gas");
                }
                if (Boolean.TRUE.equals(activeFilters.hybrid)) {
                    arrayList.add("hybrid");
                }
                return arrayList;
            case SELLERS:
                return activeFilters.sellers;
            default:
                throw new UnsupportedOptionException(interactor.option);
        }
    }

    /**
     * Looks up the loaded option list under the option's key; for example, DRIVES reads
     * "drivetrain" and SELLERS reads "seller_type". It returns null when nothing is loaded or the
     * key is absent, and it throws for EQUIPMENTS and other options without a case.
     */
    public static final List optionFilterValues(OptionsInteractor interactor) {
        if (interactor.option == null) {
            throw new UnsupportedOptionException(interactor.option);
        }
        switch (interactor.option) {
            case STATES:
                Map map = interactor.options;
                if (map != null) {
                    return (List) map.get("state");
                }
                return null;
            case DRIVES:
                map = interactor.options;
                if (map != null) {
                    return (List) map.get("drivetrain");
                }
                return null;
            case TRANSMISSIONS:
                map = interactor.options;
                if (map != null) {
                    return (List) map.get("transmission");
                }
                return null;
            case BODIES:
                map = interactor.options;
                if (map != null) {
                    return (List) map.get("body_type");
                }
                return null;
            case COLORS:
                map = interactor.options;
                if (map != null) {
                    return (List) map.get("color");
                }
                return null;
            case ENGINE_TYPES:
                map = interactor.options;
                if (map != null) {
                    return (List) map.get("engine_type");
                }
                return null;
            case SELLERS:
                map = interactor.options;
                if (map != null) {
                    return (List) map.get("seller_type");
                }
                return null;
            default:
                throw new UnsupportedOptionException(interactor.option);
        }
    }

    /**
     * Picks the counter map matching the option from the loaded counters, or returns null before
     * any load. Unlike the two helpers above, this one covers EQUIPMENTS, through getEquipment.
     */
    public static final Map optionCounts(OptionsInteractor interactor) {
        if (interactor.option == null) {
            throw new UnsupportedOptionException(interactor.option);
        }
        switch (interactor.option) {
            case STATES:
                AdvertsOptionsCounters advertsOptionsCounters = interactor.counters;
                if (advertsOptionsCounters != null) {
                    return advertsOptionsCounters.getStates();
                }
                return null;
            case DRIVES:
                advertsOptionsCounters = interactor.counters;
                if (advertsOptionsCounters != null) {
                    return advertsOptionsCounters.getDrives();
                }
                return null;
            case TRANSMISSIONS:
                advertsOptionsCounters = interactor.counters;
                if (advertsOptionsCounters != null) {
                    return advertsOptionsCounters.getTransmissions();
                }
                return null;
            case BODIES:
                advertsOptionsCounters = interactor.counters;
                if (advertsOptionsCounters != null) {
                    return advertsOptionsCounters.getBodies();
                }
                return null;
            case COLORS:
                advertsOptionsCounters = interactor.counters;
                if (advertsOptionsCounters != null) {
                    return advertsOptionsCounters.getColors();
                }
                return null;
            case ENGINE_TYPES:
                advertsOptionsCounters = interactor.counters;
                if (advertsOptionsCounters != null) {
                    return advertsOptionsCounters.getEngineTypes();
                }
                return null;
            case EQUIPMENTS:
                advertsOptionsCounters = interactor.counters;
                if (advertsOptionsCounters != null) {
                    return advertsOptionsCounters.getEquipment();
                }
                return null;
            case SELLERS:
                advertsOptionsCounters = interactor.counters;
                if (advertsOptionsCounters != null) {
                    return advertsOptionsCounters.getSellers();
                }
                return null;
            default:
                throw new UnsupportedOptionException(interactor.option);
        }
    }

    // 1: colours, 3: engine types with the gas/hybrid extras, 2: any other option
    public static final int layoutMode(OptionsInteractor interactor) {
        // A null option falls through to 2 without throwing, unlike the helpers above.
        AdvertsOption advertsOption = interactor.option;
        if (advertsOption == AdvertsOption.COLORS) {
            return 1;
        }
        return advertsOption == AdvertsOption.ENGINE_TYPES ? 3 : 2;
    }

    /**
     * Returns the stored filters with the option's selection replaced by arrayList; the second
     * argument is read only for ENGINE_TYPES. Both the base and the result come from
     * AdvertsOptions.copy, and storage.filters is not reassigned here, so the caller decides
     * whether to keep the result.
     */
    public final AdvertsOptions buildFilter(ArrayList arrayList, List list) {
        AdvertsOptions copy = AdvertsOptions.copy(this.storage.filters, null, null, null, null, null, null,
                null, null, null, null, null, false, false, false, false, false, null, null, null, null, null, null,
                null, 8388607);
        if (this.option == null) {
            throw new UnsupportedOptionException(this.option);
        }
        switch (this.option) {
            case STATES:
                return AdvertsOptions.copy(copy, null, null, null, null, null, null, null, null, arrayList,
                        null, null, false, false, false, false, false, null, null, null, null, null, null, null,
                        8388351);
            case DRIVES:
                return AdvertsOptions.copy(copy, null, null, null, arrayList, null, null, null, null, null,
                        null, null, false, false, false, false, false, null, null, null, null, null, null, null,
                        8388599);
            case TRANSMISSIONS:
                return AdvertsOptions.copy(copy, null, null, null, null, null, null, null, null, null,
                        arrayList, null, false, false, false, false, false, null, null, null, null, null, null, null,
                        8388095);
            case BODIES:
                return AdvertsOptions.copy(copy, null, arrayList, null, null, null, null, null, null, null,
                        null, null, false, false, false, false, false, null, null, null, null, null, null, null,
                        8388605);
            case COLORS:
                return AdvertsOptions.copy(copy, null, null, arrayList, null, null, null, null, null, null,
                        null, null, false, false, false, false, false, null, null, null, null, null, null, null,
                        8388603);
            // The gas and hybrid flags come from list, not arrayList. A list of [gas] sets gas
            // true and hybrid false, while a null list passes null for both.
            case ENGINE_TYPES:
                return AdvertsOptions.copy(copy, null, null, null, null, arrayList,
                        list != null ? Boolean.valueOf(list.contains("gas")) : null,
                        list != null ? Boolean.valueOf(list.contains("hybrid")) : null, null, null, null, null,
                        false, false, false, false, false, null, null, null, null, null, null, null, 8388495);
            case SELLERS:
                return AdvertsOptions.copy(copy, null, null, null, null, null, null, null, arrayList, null,
                        null, null, false, false, false, false, false, null, null, null, null, null, null, null,
                        8388479);
            default:
                throw new UnsupportedOptionException(this.option);
        }
    }
}

/*
 * Turns an advert search's options into flat query parameters with bracketed nested keys, plus
 * small helpers for screen results, the Koin scope and Timber logging. buildSearchParams walks
 * each option group and hands it to a put helper, and those helpers skip null or unset values, so
 * only chosen options become parameters; carDetailsToParams and formatKey2 build the nested keys.
 * toQueryMap wraps the same result in a key-sorted map. No state is kept between calls; every call
 * fills a fresh HashMap.
 */
package app.util;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.Intent;
import android.os.Parcelable;

import androidx.activity.result.ActivityResultLauncher;

import advert.AdvertsOptionCar;
import advert.AdvertsOptionLocation;
import advert.AdvertsOptions;
import advert.equipment.EquipmentListValue;
import advert.equipment.FilterValue;

import by.dorrinix.ab.repository.model.AdvertsOptionRange;
import by.dorrinix.ab.repository.model.Dictionary;
import by.dorrinix.ab.repository.model.generation.Generation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.scope.Scope;

import timber.log.Timber;

/**
 * The app's small helpers: the query of an advert search, screen results and log lines.
 */
public final class MiscUtils {
    private MiscUtils() {
    }

    /**
     * The search's query parameters, nested keys in brackets: car[0][manufacturer], body_type[0],
     * price[from], location[city], equipment[abs], order[field] ... Unset options send nothing.
     */
    public static Map<String, String> buildSearchParams(AdvertsOptions options) {
        // A HashMap, so the parameter order is unspecified; toQueryMap sorts it.
        Map<String, String> params = new HashMap<>();
        // No options (the creation's manufacturer list counts all adverts): no parameters.
        if (options == null) {
            return params;
        }
        // Each car is numbered by its position in the list, starting at car[0].
        if (options.cars != null) {
            params.putAll(carDetailsToParams(options.cars));
        }
        putList(params, "body_type", options.bodies);
        putList(params, "color", options.colors);
        putList(params, "drivetrain", options.drives);
        putList(params, "engine_type", options.engineType);
        putList(params, "seller_type", options.sellers);
        putList(params, "state", options.states);
        putList(params, "transmission", options.transmissions);
        // gas and hybrid are nullable Booleans: null sends nothing, while an explicit false is
        // sent as "0", unlike the putFlag options, where false sends nothing.
        if (options.gas != null) {
            params.put("gas", options.gas ? "1" : "0");
        }
        if (options.hybrid != null) {
            params.put("hybrid", options.hybrid ? "1" : "0");
        }
        putFlag(params, "customs_clearance", options.customsClearanceActive);
        putFlag(params, "warranty", options.warranty);
        putFlag(params, "manual_control", options.manualControl);
        putFlag(params, "include_vat", options.ndsIncluded);
        putFlag(params, "exchange", options.exchangeActive);
        AdvertsOptionLocation location = options.location;
        if (location != null) {
            putId(params, "location[country]", location.country);
            putId(params, "location[region]", location.region);
            putId(params, "location[city]", location.city);
        }
        if (options.order != null) {
            putValue(params, "order[field]", options.order.field);
            putValue(params, "order[direction]", options.order.direction);
        }
        // Prices go through number, so a from of 2000.0 is sent as price[from]=2000.
        if (options.price != null) {
            putValue(params, "price[from]", number(options.price.from));
            putValue(params, "price[to]", number(options.price.till));
            putValue(params, "price[currency]", options.price.currency);
        }
        putRange(params, "engine_capacity", options.engineCapacity);
        putRange(params, "odometer", options.odometerAmount);
        putRange(params, "year", options.year);
        putEquipment(params, options.equipments);
        // Runs last with no outer name, so each non-null entry of otherVariable goes in under its
        // own key as a string and replaces any earlier parameter with the same key.
        putMap(params, null, options.otherVariable);
        return params;
    }

    /** The search's query parameters in key order. */
    public static TreeMap<String, String> toQueryMap(AdvertsOptions options) {
        // The same parameters sorted by the keys' natural string order, e.g.
        // "car[0][manufacturer]" before "price[from]".
        return new TreeMap<>(buildSearchParams(options));
    }

    /** The cars of a search: car[i][manufacturer], car[i][model] and car[i][generation][j]. */
    public static Map<String, String> carDetailsToParams(List<AdvertsOptionCar> cars) {
        Map<String, String> params = new HashMap<>();
        // For two cars, the second with two generations, the second car gives
        // car[1][manufacturer], car[1][model], car[1][generation][0] and car[1][generation][1]
        // when those are set.
        for (int i = 0; i < cars.size(); i++) {
            AdvertsOptionCar car = cars.get(i);
            String prefix = formatKey2("car", String.valueOf(i));
            putId(params, formatKey2(prefix, "manufacturer"), car.manufacturer);
            if (car.models != null) {
                params.put(formatKey2(prefix, "model"), car.models.getId());
            }
            if (car.generations != null) {
                for (int j = 0; j < car.generations.size(); j++) {
                    // The generations list is read as raw items and cast, so each item must be a
                    // Generation.
                    Generation generation = (Generation) car.generations.get(j);
                    params.put(formatKey2(formatKey2(prefix, "generation"), String.valueOf(j)), generation.getId());
                }
            }
        }
        return params;
    }

    /** "name[key]" */
    public static String formatKey2(String name, String key) {
        // Nesting calls builds deeper keys: formatKey2(formatKey2("car", "0"), "model") gives
        // car[0][model].
        return name + "[" + key + "]";
    }

    /** Closes the screen's work with the code, the user (may be null) under "user". */
    public static void setResultWithCode(int resultCode, Activity activity, Parcelable user) {
        Intent data = new Intent();
        // The extra is put even when user is null.
        data.putExtra("user", user);
        activity.setResult(resultCode, data);
    }

    /** Starts the screen through the launcher, whose callback gets its result. */
    public static void launchWithResultCode(ActivityResultLauncher launcher, Intent intent, int requestCode) {
        launcher.launch(intent);
    }

    /** The Koin scope of the screen. */
    public static Scope getKoinScope(ComponentCallbacks owner) {
        // Resolves the scope through Koin's Android extension for the given component.
        return AndroidKoinScopeExtKt.getKoinScope(owner);
    }

    public static void logVerbose(String message) {
        Timber.Forest.v(message);
    }

    public static void logWarning(String message) {
        Timber.Forest.w(message);
    }

    /**
     * body_type with ["sedan", "coupe"] becomes body_type[0]=sedan and body_type[1]=coupe; a null
     * list adds nothing.
     */
    private static void putList(Map<String, String> params, String name, List<String> values) {
        if (values != null) {
            for (int i = 0; i < values.size(); i++) {
                params.put(formatKey2(name, String.valueOf(i)), values.get(i));
            }
        }
    }

    /** An option ticked as equipment[abs]=1; one chosen from a list as equipment[interior][0]=leather. */
    private static void putEquipment(Map<String, String> params, Map<String, FilterValue> values) {
        if (values != null) {
            for (Map.Entry<String, FilterValue> entry : values.entrySet()) {
                String name = formatKey2("equipment", entry.getKey());
                // A list value writes one indexed key per chosen dictionary's id; any other
                // non-null value is a plain tick sent as 1, and a null value adds nothing.
                if (entry.getValue() instanceof EquipmentListValue) {
                    List<Dictionary> chosen = ((EquipmentListValue) entry.getValue()).value();
                    for (int i = 0; i < chosen.size(); i++) {
                        params.put(formatKey2(name, String.valueOf(i)), chosen.get(i).getId());
                    }
                } else if (entry.getValue() != null) {
                    params.put(name, "1");
                }
            }
        }
    }

    /**
     * Only true is sent, as 1; false leaves the key out rather than sending 0.
     */
    private static void putFlag(Map<String, String> params, String name, boolean value) {
        if (value) {
            params.put(name, "1");
        }
    }

    private static void putId(Map<String, String> params, String name, Dictionary value) {
        if (value != null) {
            params.put(name, value.getId());
        }
    }

    public static void putValue(Map<String, String> params, String name, String value) {
        if (value != null) {
            params.put(name, value);
        }
    }

    /**
     * engine_capacity from 1.6 till 2.0 becomes engine_capacity[from]=1.6 and
     * engine_capacity[to]=2; a null end is left out.
     */
    public static void putRange(Map<String, String> params, String name, AdvertsOptionRange range) {
        if (range != null) {
            putValue(params, formatKey2(name, "from"), number(range.from));
            putValue(params, formatKey2(name, "to"), number(range.till));
        }
    }

    private static void putMap(Map<String, String> params, String name, Map<String, ?> values) {
        if (values != null) {
            for (Map.Entry<String, ?> entry : values.entrySet()) {
                if (entry.getValue() != null) {
                    // With a name the key nests as name[key]; values are turned to text with
                    // String.valueOf.
                    params.put(name == null ? entry.getKey() : formatKey2(name, entry.getKey()), String.valueOf(entry.getValue()));
                }
            }
        }
    }

    /** A whole number without a fraction ("2000", not "2000.0"). */
    private static String number(Double value) {
        if (value == null) {
            return null;
        }
        // Whole finite values drop the fraction through longValue: 2000.0 gives "2000", 1.5 stays
        // "1.5". Infinities are excluded from that and keep their Double text.
        return value == Math.rint(value) && !Double.isInfinite(value) ? String.valueOf(value.longValue()) : String.valueOf(value);
    }
}

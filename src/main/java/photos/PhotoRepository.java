package photos;

import android.content.Context;

import by.dorrinix.ab.repository.model.AdvertsOptionRange;
import by.dorrinix.ab.repository.model.Dictionary;
import by.dorrinix.ab.repository.model.generation.Generation;
import by.dorrinix.ab.storage.CarReviewStorage;
import by.dorrinix.advert.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The car step of writing a review: the units its mileage and power are given in, and the
 * generations of a model that were built in a given year. Holds the review draft storage the step
 * saves the car into.
 */
public final class PhotoRepository {
    public final Context context;

    public final CarReviewStorage carReviewStorage;

    public PhotoRepository(Context context, CarReviewStorage carReviewStorage) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(carReviewStorage, "carReviewStorage");
        this.context = context;
        this.carReviewStorage = carReviewStorage;
    }

    /** Kilometres first, then miles; "km" is the draft's default unit. */
    public final List<Dictionary> getOdometerUnits() {
        return Arrays.asList(
                new Dictionary("km", context.getString(R.string.label_odometer_unit_kilometer), null),
                new Dictionary("mi", context.getString(R.string.label_odometer_unit_mile), null));
    }

    /** Horsepower first, then kilowatts; "horse" is the draft's default unit. */
    public final List<Dictionary> getPowerUnits() {
        return Arrays.asList(
                new Dictionary("horse", context.getString(R.string.label_power_unit_hp), null),
                new Dictionary("kw", context.getString(R.string.label_power_unit_kw), null));
    }

    /**
     * The generations built in the given year: those whose years start no later and end no
     * earlier, an open end counting as still built. Without generations the list is empty.
     */
    public static List<Generation> selectByIndex(int year, List<Generation> generations) {
        List<Generation> selected = new ArrayList<>();
        if (generations == null) {
            return selected;
        }
        for (Generation generation : generations) {
            AdvertsOptionRange years = generation.advertsOptionRange;
            if (years == null) {
                continue;
            }
            boolean started = years.from == null || years.from <= year;
            boolean notEnded = years.till == null || years.till >= year;
            if (started && notEnded) {
                selected.add(generation);
            }
        }
        return selected;
    }
}
